package com.common.randomchat.model

import android.text.TextUtils

class SaveMessage : BaseModel {
    val oppenentToken: String?

    private val firstMessage: String?

    private val secondMessage: String

    constructor(oppenentToken: String?, FirstMessage: String?, secondMessage: String) {
        this.oppenentToken = oppenentToken
        this.secondMessage = secondMessage
        // A null or empty first message is sent as "hi"; the second message must not be null.
        firstMessage = if (TextUtils.isEmpty(FirstMessage)) "hi" else FirstMessage
    }
}
