/*
 * On a thrown error during purchase validation, closes the loading dialog, logs a
 * ValidationFailException, records the purchase as invalid in preferences and shows the error
 * dialog.
 */
package com.tallaza.randomchat.activity

import app.pref.AppPreferences
import com.common.randomchat.exception.ValidationFailException
import com.crashlytics.android.Crashlytics

internal class PurchaseValidationFailureHandler(private val parent: PurchaseValidationRequestCallback) : (Throwable) -> Boolean {
  override fun invoke(throwable: Throwable): Boolean {
    parent.activity.dismissLoadingDialog()
    //Purchase validation fails exception
    Crashlytics.logException(ValidationFailException())
    AppPreferences.addInvalidProduct(parent.purchaseData)
    parent.activity.showErrorDialog()

    return true
  }
}
