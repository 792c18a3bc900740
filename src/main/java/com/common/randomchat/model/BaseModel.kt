/*
 * Gives every subclass a clientType, falling back to 0 when lookup fails.
 */
package com.common.randomchat.model

import app.base.AppRuntime

open abstract class BaseModel {
    var clientType: Int = try {
        AppRuntime.getComponent()?.getClientType() ?: 0
    } catch (e: Exception) {
        0
    }
}
