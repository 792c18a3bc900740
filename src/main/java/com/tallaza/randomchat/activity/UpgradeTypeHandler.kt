/*
 * Applies the response's force-update type to the activity. LINK_MODIFY stores the response url as
 * the reason, and USE_SEVER_MESSAGE also shows the server message as the title.
 * NORMAL_FORCE_UPDATE, any other type and null change nothing.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.model.UpgradeResponse

class UpgradeTypeHandler(private val parent: UpgradeObserver) : (UpgradeResponse) -> Unit {
    override fun invoke(response: UpgradeResponse) {
        val type = response.forceUpdateType
        if (type != null) when (type) {
            "NORMAL_FORCE_UPDATE" -> { }
            "LINK_MODIFY" -> UpgradeRequiredActivity.setReason(parent.activity, response.url)
            "USE_SEVER_MESSAGE" -> {
                UpgradeRequiredActivity.setReason(parent.activity, response.url)
                UpgradeRequiredActivity.getBinding(parent.activity)?.titleText?.setText(response.message)
            }
        }
    }
}
