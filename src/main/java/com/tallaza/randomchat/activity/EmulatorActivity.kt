/*
 * Shows only the emulator layout. Its intent starts the screen in a new task and clears the
 * existing task, so there are no earlier screens in that task to go back to.
 */
package com.tallaza.randomchat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base2.BaseActivity
import com.tallaza.randomchat.R

class EmulatorActivity : BaseActivity() {
    companion object Navigator {
        fun createIntent(context: Context): Intent {
            return Intent(context, EmulatorActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.emulator_activity)
    }
}
