/*
 * Shows toasts from any thread by sending the message through an Rx Observable onto the main
 * thread, where ToastConsumer replaces the shared toast. It also builds a progress dialog that the
 * user cannot cancel.
 */
package app.util

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import app.base.AppRuntime
import app.base.AppStyles
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object ToastHelper {
    /**
     * Shared with ToastConsumer, which cancels and replaces it, so only the latest toast stays on
     * screen.
     */
    var toast: Toast? = null
    fun showToastRes(resId: Int) {
        showToast(AppRuntime.instance.getString(resId))
    }

    fun showToast(message: CharSequence) {
        // Empty messages show nothing.
        if (TextUtils.isEmpty(message)) {
            return
        }
        // 在主线程显示 Toast
        Observable.just(message)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ToastConsumer(message),
                CrashLogConsumer
            )
    }

    fun createProgressDialog(context: Context): Dialog {
        val dialog = Dialog(context, AppStyles.ProgressDialog)
        dialog.setCancelable(false)
        dialog.addContentView(
            ProgressBar(context), LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // The dialog is already showing when returned and cannot be cancelled by the user, so the
        // caller must dismiss it.
        dialog.show()
        return dialog
    }
}
