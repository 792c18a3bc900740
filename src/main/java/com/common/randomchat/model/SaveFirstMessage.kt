/*
 * Pairs a message text with a mutable count.
 */
package com.common.randomchat.model

class SaveFirstMessage(
    var message: String,
    var count: Int
)
