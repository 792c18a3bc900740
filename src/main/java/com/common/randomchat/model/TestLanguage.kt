/*
 * Pairs a code with a Locale; as a data class, its equality and hashCode use both values.
 */
package com.common.randomchat.model

import java.util.Locale

data class TestLanguage(
    val code : String,
    val locale : Locale,
)
