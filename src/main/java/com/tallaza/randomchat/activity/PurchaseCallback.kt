/*
 * Handles the TNK purchase reply: when the second element of the returned long array is zero or
 * more, it reports the spent amount as TNK points.
 */
package com.tallaza.randomchat.activity

import android.content.Context

import com.common.randomchat.model.PointInfo
import com.tnkfactory.ad.ServiceCallback

class PurchaseCallback(private val activity: PointActivity, private val amount: Int?) : ServiceCallback() {

    override fun onReturn(context: Context, result: Any) {
        val response = result as LongArray
        if (response[1] >= 0L) {
            activity.savePointInfo(amount!!, PointInfo.TNK)
        }
    }
}
