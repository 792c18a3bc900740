/*
 * Registers a success handler for the product-list request started by PointBillingHandler; the
 * handler reaches the activity through this object's parent.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.Product

internal class ProductListRequestCallback(val parent: PointBillingHandler) : (NextCallbackBuilder<List<Product>>) -> Unit {
  override fun invoke(receiver: NextCallbackBuilder<List<Product>>) {
    requestProducts(receiver)
  }

  fun requestProducts(receiver: NextCallbackBuilder<List<Product>>) {
    receiver.onNext(ProductListLoadedHandler(this))
  }
}
