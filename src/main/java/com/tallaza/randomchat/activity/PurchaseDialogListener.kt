/*
 * Confirm-dialog callback that starts the language purchase for the chosen property; a null
 * property makes it do nothing.
 */
package com.tallaza.randomchat.activity

import android.content.DialogInterface
import com.common.randomchat.model.PointProperty

internal class PurchaseDialogListener(private val activity: LanguagePointActivity, private val property:
PointProperty?): (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        property?.let { activity.purchaseLanguage(it) }
    }
}
