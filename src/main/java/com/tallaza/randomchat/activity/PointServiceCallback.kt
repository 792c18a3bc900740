/*
 * Tnk service callback that passes a returned point count on to PointActivity.purchaseItem.
 */
package com.tallaza.randomchat.activity

import android.content.Context
import com.tnkfactory.ad.ServiceCallback

class PointServiceCallback(private val activity: PointActivity) : ServiceCallback() {
    override fun onReturn(context: Context, result: Any) {
        // The result must be an Int; any other type makes this cast throw ClassCastException.
        val point = result as Int
        activity.purchaseItem(point)
    }
}
