/*
 * After a successful purchase validation, closes the loading dialog, consumes the purchase, logs a
 * ValidationSuccessExeption, shows the returned point total and runs the request's optional
 * callback.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.model.PointValidationResponse
import com.crashlytics.android.Crashlytics
import com.common.randomchat.exception.ValidationSuccessExeption

internal class PurchaseValidationSuccessHandler(private val parent: PurchaseValidationRequestCallback) : (PointValidationResponse) -> Unit {
  override fun invoke(response: PointValidationResponse) {
    onValidationSuccess(response)
  }

  fun onValidationSuccess(response: PointValidationResponse) {
    parent.activity.dismissLoadingDialog()
    val processor = parent.activity.billingProcessor
    // Skipped when the billing processor is null; the product ID comes from the validated purchase
    // data.
    processor?.consumePurchase(parent.purchaseData.productId)
    //Purchase validation success exception
    Crashlytics.logException(ValidationSuccessExeption())
    parent.activity.updatePointText(response.point)
    parent.callback?.invoke()
  }
}
