/*
 * Turns the server's product list into billing-library listings for PointActivity. The product IDs
 * are looked up through the billing processor; with no listings the purchase section is hidden,
 * otherwise it is shown, sorted with TitleComparator and fed to the adapter, and any listing
 * already owned is re-sent for validation. The star-plus event check runs in either case.
 */
package com.tallaza.randomchat.activity

import android.view.View
import android.widget.LinearLayout
import com.common.randomchat.model.Product
import com.tallaza.randomchat.ViewIds
import java.util.ArrayList
import java.util.Collections

internal class ProductListLoadedHandler(private val parent: ProductListRequestCallback) : (List<Product>) -> Unit {
  override fun invoke(products: List<Product>) {
    onProductsLoaded(products)
  }

  fun onProductsLoaded(products: List<Product>) {
    val productIds: ArrayList<String?> = ArrayList()
    (0 until products.size)
        .forEach { productIds.add(products[it].productId) }
    // A null processor yields null, which counts as empty and hides the section.
    val skuDetails = parent.parent.activity.billingProcessor?.getPurchaseListingDetails(productIds)
    if (skuDetails.isNullOrEmpty()) {
      val layout = parent.parent.activity.findViewById<LinearLayout>(ViewIds.purchase_wrapper)
      layout.visibility = View.GONE

    } else {
      val layout = parent.parent.activity.findViewById<LinearLayout>(ViewIds.purchase_wrapper)
      layout.visibility = View.VISIBLE

      Collections.sort(skuDetails, PointActivity.TitleComparator())
      parent.parent.activity.adapter?.setSkuDetails(skuDetails)

      skuDetails.forEach {
        if (parent.parent.activity.billingProcessor?.isPurchased(it.productId) == true) {
          val purchaseInfo = parent.parent.activity.billingProcessor?.getPurchaseTransactionDetails(it.productId)?.purchaseInfo
          purchaseInfo?.purchaseData?.let {
            parent.parent.activity.validatePurchase(it, null)
          }
        }
      }
    }
    parent.parent.activity.checkStarPlusEvent()
  }
}
