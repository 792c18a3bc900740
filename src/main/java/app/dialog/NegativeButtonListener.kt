/*
 * Handles clicks on the negative button. It dismisses the dialog first when the builder's
 * dismissOnClick is set, then calls the stored callback with BUTTON_NEGATIVE.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AppCompatDialog

internal class NegativeButtonListener(private val builder : AlertBuilder, private val dialog : AppCompatDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (builder.dismissOnClick)
            dialog.dismiss()
        builder.negativeButton?.let { it.listener?.invoke(dialog, DialogInterface.BUTTON_NEGATIVE) }
    }
}
