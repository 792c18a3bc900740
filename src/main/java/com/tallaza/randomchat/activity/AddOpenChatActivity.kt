/*
 * Subclass of AddOpenChatActivity2 that takes its adlib key from AppKeys.instance; createIntent
 * builds an explicit Intent naming this subclass rather than the base screen.
 */
package com.tallaza.randomchat.activity

import android.content.Context
import android.content.Intent
import app.openchat.AddOpenChatActivity2
import com.tallaza.randomchat.a.AppKeys

class AddOpenChatActivity : AddOpenChatActivity2() {
    override fun getAdlibKey(): String {
        return AppKeys.instance.key
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AddOpenChatActivity::class.java)
        }
    }
}
