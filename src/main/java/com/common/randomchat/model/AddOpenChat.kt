/*
 * Holds a chat's title, country, profile details and optional locale.
 */
package com.common.randomchat.model

data class AddOpenChat(var title: String, var country: String, var profileUrl: String?, var profileId: Int, var locale: String?)
