package com.tallaza.randomchat.activity

import com.tallaza.randomchat.R
import com.tallaza.randomchat.util.ToastUtil
import com.tnkfactory.ad.TnkAdListener

class TnkAdCloseListener(private val adHolder: ShowAdListAction) : TnkAdListener {
    override fun onClose(case: Int) {
        // Points are re-queried on every close, whatever the case code.
        PointActivity.queryTnkPointFor(adHolder.activity)
    }

    override fun onShow() {

    }

    override fun onFailure(errorCode: Int) {
        // Load failures only show a toast, and no retry is made.
        ToastUtil.instance.showMessage(R.string.installation_load_fail)
    }

    override fun onLoad() {

    }
}
