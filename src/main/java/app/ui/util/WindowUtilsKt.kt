/*
 * Shows and dismisses dialogs only while their host activity is alive, and opens or closes the
 * soft keyboard for a view. Both dialog guards resolve the dialog context to an Activity through
 * findActivity, then skip the call when none is found or the activity is destroyed, checked with
 * isDestroyed on API 17 and up and with BaseActivity.wasDestroyed below that.
 */
package app.ui.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.base2.BaseActivity

@SuppressLint("NewApi")
fun Dialog.dismissSafely() {
    val context = this.context
    val activity = findActivity(context)
    // Below API 17 an activity that is not a BaseActivity passes the check, and a dialog whose
    // context has no Activity underneath is never dismissed here.
    if (activity == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && activity is BaseActivity && activity.wasDestroyed()) return
    dismiss()
}

@SuppressLint("NewApi")
fun Dialog.showSafely() {
    val context = this.context
    val activity = findActivity(context)
    // Same guard as dismissSafely, so a dialog without an Activity context is never shown.
    if (activity == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && activity is BaseActivity && activity.wasDestroyed()) return
    show()
}

/**
 * Unwraps recursively; a theme wrapper around an Activity returns that Activity, while an
 * application context yields null.
 */
fun findActivity(c: Context): Activity? {
    return when (c) {
        is Activity -> c
        is ContextWrapper -> findActivity(c.baseContext)
        else -> null
    }
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The view normally needs focus for the keyboard to appear, and SHOW_IMPLICIT marks the
    // request as not user-initiated.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // A detached view has a null window token, so nothing is hidden; HIDE_NOT_ALWAYS leaves open a
    // keyboard the user forced open.
    imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}
