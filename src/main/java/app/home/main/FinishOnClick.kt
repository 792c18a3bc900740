/*
 * Dialog button listener that finishes the activity, whichever dialog or button fired it.
 */
package app.home.main

import android.content.DialogInterface

internal class FinishOnClick(private val activity: MainActivity2) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, i: Int) {
        activity.finish()
    }
}
