/*
 * Click action that opens the name editor in Me mode and asks for a result under MyInfoActivity's
 * shared request code, so the nickname refreshes afterwards.
 */
package com.tallaza.randomchat.ui.myinfo

import com.tallaza.randomchat.activity.ModifyNameActivity

class OpenModifyNameAction(private val activity: MyInfoActivity) : () -> Unit {
    override fun invoke() {
        launchModifyName()
    }

    private fun launchModifyName() {
        activity.startActivityForResult(
            ModifyNameActivity.createIntent(
                activity,
                ModifyNameActivity.ModificationMode.Me
            ), MyInfoActivity.requestCode
        )
    }

}
