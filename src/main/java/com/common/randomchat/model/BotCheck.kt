/*
 * Reports a check result; the one-argument constructor uses Gender.Anyone.value.
 */
package com.common.randomchat.model

class BotCheck(val gender: String?, val isSuccess: Boolean) : BaseModel() {
    constructor(isSuccess: Boolean) : this(Gender.Anyone.value, isSuccess)
}
