package com.tallaza.randomchat.activity

import android.view.View

/**
 * クリックされた時に [PhotoActivity] を終了するリスナー。
 */
class PhotoCloseListener(private val activity: PhotoActivity) : View.OnClickListener {
    /**
     * クリックのハンドラ、アクティビティを終了する
     *
     * @param view クリックされた [View]
     */
    override fun onClick(view: View) {
        // Any click closes the activity; the clicked view is not used.
        activity.finish()
    }
}
