/*
 * Extension helpers for everyday view tasks: toasts, layout inflation, visibility toggling,
 * listener wiring through RxBinding, a blocking progress dialog and clipboard copying. The
 * listener helpers return nothing, so the subscription handle from each subscribe call is
 * discarded and callers cannot dispose it.
 */
package app.ui.util

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.base.AppStyles
import app.base.StringIds
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.longClicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import java.util.concurrent.TimeUnit

fun Context.toast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

fun Context.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resId, duration).show()
}

/**
 * The cast is unchecked, so a wrong T fails only where the caller uses the result; with
 * attachToRoot true, inflate returns this group rather than the inflated view.
 */
fun <T : View> ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): T {
    @Suppress("UNCHECKED_CAST")
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot) as T
}

fun View.visible(visible: Boolean) {
    // false means GONE rather than INVISIBLE, so the view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * throttleFirst lets the first click through and drops the rest for delay ms; with 500, clicks at
 * 0, 200 and 600 ms run the listener at 0 and 600.
 */
fun View.onClick(delay: Long = 500L, listener: () -> Unit) {
    clicks()
    .throttleFirst(delay, TimeUnit.MILLISECONDS)
    .subscribe { listener() }
}

/**
 * afterTextChangeEvents emits the current state on subscribe, so the listener also runs once
 * immediately, then after every edit, including programmatic setText.
 */
fun TextView.onTextChanged(listener: () -> Unit) {
    afterTextChangeEvents()
    .subscribe { listener() }
}

/**
 * RxBinding's default long-click handler reports the event as handled, so the long press is
 * consumed.
 */
fun View.onLongClick(listener: () -> Unit) {
    longClicks()
    .subscribe { listener() }
}

/**
 * Returns null for a null context; otherwise the dialog is already shown, cannot be cancelled by
 * back or outside taps, and the caller must dismiss it.
 */
fun showProgressDialog(context: Context?): Dialog? {
    context?.let {
        val loadingDialog = Dialog(context, AppStyles.ProgressDialog)
        loadingDialog.setCancelable(false)
        // The spinner is added as content at its own wrapped size.
        loadingDialog.addContentView(ProgressBar(context), LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        loadingDialog.show()
        return loadingDialog
    }
    return null
}

/**
 * The clip label is the fixed text "label", and the text may be null; a confirmation toast follows
 * the copy.
 */
fun Context.copyText(text: String?) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("label", text))
    toast(StringIds.text_copied)
}
