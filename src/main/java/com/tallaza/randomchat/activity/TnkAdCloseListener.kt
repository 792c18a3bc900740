/*
 * Tnk ad list listener: any close, whatever its code, re-queries Tnk points through the holder's
 * activity, and a failure shows a load-failure toast; show and load do nothing.
 */
package com.tallaza.randomchat.activity

import com.tallaza.randomchat.R
import com.tallaza.randomchat.messages.ToastHelper
import com.tnkfactory.ad.TnkAdListener

internal class TnkAdCloseListener(private val adHolder: ShowAdListAction) : TnkAdListener {
    override fun onClose(case: Int) {
        adHolder.activity.queryTnkPoint()
    }

    override fun onShow() {

    }

    override fun onFailure(errorCode: Int) {
        ToastHelper.showMessage(R.string.installation_load_fail)
    }

    override fun onLoad() {

    }
}
