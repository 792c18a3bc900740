/*
 * Wraps a single product identifier string as its only field.
 */
package com.common.randomchat.model

data class Product(
    var productId: String
)
