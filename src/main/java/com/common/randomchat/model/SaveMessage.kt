/*
 * Holds an opponent token and a first and second message to be saved.
 */
package com.common.randomchat.model

import android.text.TextUtils

class SaveMessage : BaseModel {
    val oppenentToken: String?

    private val firstMessage: String?

    private val secondMessage: String

    constructor(oppenentToken: String?, firstMessage: String?, secondMessage: String) {
        this.oppenentToken = oppenentToken
        this.secondMessage = secondMessage
        // A null or empty firstMessage is stored as "hi", so after construction it is never null
        // or empty; secondMessage is kept as given.
        this.firstMessage = if (TextUtils.isEmpty(firstMessage)) "hi" else firstMessage
    }
}
