/*
 * Holds the state of one purchase validation request: the activity, the purchase data, and an
 * optional callback run on success. When invoked it registers success, API-error and throwable
 * handlers that each read these fields.
 */
package com.tallaza.randomchat.activity

import com.anjlab.android.iab.v3.PurchaseData
import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.PointValidationResponse

internal class PurchaseValidationRequestCallback(
    val activity: PointActivity,
    val purchaseData: PurchaseData,
    val callback: (() -> Unit)?) : (NextCallbackBuilder<PointValidationResponse>) -> Unit {
  override fun invoke(receiver: NextCallbackBuilder<PointValidationResponse>) {
    requestPurchaseValidation(receiver)
  }

  fun requestPurchaseValidation(receiver: NextCallbackBuilder<PointValidationResponse>) {
    receiver.onNext(PurchaseValidationSuccessHandler(this))
    receiver.onApiError(PurchaseValidationErrorHandler(this))
    receiver.onThrowable(PurchaseValidationFailureHandler(this))
  }
}
