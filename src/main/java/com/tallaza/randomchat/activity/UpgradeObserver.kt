/*
 * Sets up the upgrade request's callbacks: responses go to UpgradeTypeHandler, and API errors go
 * to ErrorPredicate, which returns true for every error.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.UpgradeResponse

class UpgradeObserver(
    val activity: UpgradeRequiredActivity
) : (NextCallbackBuilder<UpgradeResponse>) -> Unit {
    override fun invoke(builder: NextCallbackBuilder<UpgradeResponse>) {
        builder.onNext(UpgradeTypeHandler(this))
        builder.onApiError(ErrorPredicate)
    }
}
