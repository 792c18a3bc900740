package com.tallaza.randomchat.activity

import com.common.randomchat.api.HttpStatus
import com.common.randomchat.exception.ValidationFailException
import com.common.randomchat.model.ApiError
import com.crashlytics.android.Crashlytics

internal class PurchaseValidationErrorHandler(private val parent: PurchaseValidationRequestCallback) : (ApiError?) -> Boolean {
  override fun invoke(error: ApiError?): Boolean {
    return onValidationError(error)
  }

  fun onValidationError(error: ApiError?): Boolean {
    parent.activity.dismissLoadingDialog()
    val processor = parent.activity.billingProcessor
    // The purchase is consumed on an API error too, the same as on success.
    processor?.consumePurchase(parent.purchaseData.productId)
    //Purchase validation fails exception
    Crashlytics.logException(ValidationFailException())
    // The error dialog is shown only for a 400 (the server refused the purchase). Any other code, or a null
    // error, shows nothing.
    if (error?.httpCode == HttpStatus.badRequest) {
      parent.activity.showErrorDialog()
    }
    // Returns true for every API error.
    return true
  }
}
