/*
 * Receives billing-library callbacks for PointActivity. Once billing initializes it marks billing
 * available and fetches the server's product list, handled by ProductListRequestCallback; each
 * purchase is logged to Answers and sent to the activity for validation. Errors other than user
 * cancellation are logged and shown as a toast.
 */
package com.tallaza.randomchat.activity

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.Constants
import com.anjlab.android.iab.v3.TransactionDetails
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.PurchaseEvent
import com.tallaza.randomchat.R
import com.tallaza.randomchat.messages.ToastHelper
import io.reactivex.android.schedulers.AndroidSchedulers

class PointBillingHandler(
    val activity: PointActivity
) : BillingProcessor.IBillingHandler {

  override fun onProductPurchased(productId: String, details: TransactionDetails?) {
    // Nothing happens when details or their purchase data are null, so no event is logged and no
    // validation runs.
    details?.purchaseInfo?.purchaseData?.let {
      try {
        val purchaseEvent = PurchaseEvent()
            .putItemType("star")
            .putItemId(it.productId)
            .putSuccess(true)
        Answers.getInstance().logPurchase(purchaseEvent)
      } catch (exception: Exception) {
        Crashlytics.logException(exception)
      }
      // Validation runs even if logging the event threw, since the try block only covers the
      // analytics call.
      activity.validatePurchase(it, null)
    }
  }

  override fun onBillingInitialized() {
    activity.billingAvailable = true
    activity.addDisposable(
        ApiProvider.service.getProductList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeApi(init = ProductListRequestCallback(this)))
  }

  @Suppress("EmptyFunctionBlock")
  override fun onPurchaseHistoryRestored() {}

  override fun onBillingError(errorCode: Int, error: Throwable?) {
    when (errorCode) {
      Constants.BILLING_RESPONSE_RESULT_USER_CANCELED -> { return }
      else -> {}
    }
    Crashlytics.logException(error)
    ToastHelper.showMessage(R.string.point_in_app_error)
  }
}
