/*
 * Releases the gender dialog's data binding whenever that dialog is dismissed.
 */
package app.rejoin

import android.content.DialogInterface
import app.ui.binding.GenderChoiceBase

internal class GenderDialogDismissListener(protected val binding: GenderChoiceBase) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        binding.unbind()
    }
}
