/*
 * Turns a SkuDetails callback into a PointActivity.purchaseSku call; invoke and handleSku do the
 * same thing.
 */
package com.tallaza.randomchat.activity

import com.anjlab.android.iab.v3.SkuDetails

class PointSkuDetailsHandler(private val activity: PointActivity) : (SkuDetails) -> Unit {
    fun handleSku(it: SkuDetails) {
        activity.purchaseSku(it)
    }

    override fun invoke(it: SkuDetails) {
        handleSku(it)
    }
}
