/*
 * Dialog button listener that asks the activity to request storage permission, whatever the button
 * index.
 */
package app.home.main

import android.content.DialogInterface

internal class ConfirmListener(private val activity: MainActivity2) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, i: Int) {
        activity.requestStoragePermission()
    }
}
