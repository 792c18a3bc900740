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
    val processor = PointActivity.getBillingProcessor(parent.activity)
    // The purchase is consumed on an API error too, the same as on success.
    processor?.consumePurchase(parent.purchaseData.productId)
    //Purchase validation fails exception
    Crashlytics.logException(ValidationFailException())
    // The error dialog is shown only for the HttpStatus.status code. Any other code, or a null
    // error, shows nothing.
    if (error?.httpCode == HttpStatus.status.code()) {
      PointActivity.showErrorDialogFor(parent.activity)
    }
    // Returns true for every API error.
    return true
  }
}
