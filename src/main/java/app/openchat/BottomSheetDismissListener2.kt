/*
 * Dismiss listener that unbinds a bottom-sheet list binding when its dialog closes.
 */
package app.openchat

import android.content.DialogInterface
import app.ui.binding.RecyclerListBinding

internal class BottomSheetDismissListener2(private val binding: RecyclerListBinding) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        binding.unbind()
    }
}
