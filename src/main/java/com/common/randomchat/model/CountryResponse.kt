/*
 * Plain holder for a country list, a default language code and a purchase flag, each with a
 * default value.
 */
package com.common.randomchat.model

data class CountryResponse(
    var list: List<String> = emptyList(),
    var me: List<String>? = null,
    var defaultLanguage: String = "EN",
    var purchased: Boolean = false
)
