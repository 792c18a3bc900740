/*
 * Screen that shows the account recovery code fetched by its presenter and lets the user copy it.
 * onCreate inflates the layout before binding, because binding calls initViews and then starts the
 * fetch that ends in showRecoveryCode.
 */
package com.common.randomchat.ui.makerecoverycode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.base.LayoutIds
import app.base.ResourceIds
import app.base2.BaseActivity
import app.ui.util.copyText
import app.ui.util.onClick

class MakeRecoverCodeActivity: BaseActivity(), MakeRecoverCodeView {
    private var presenter: MakeRecoverCodePresenter? = null
    companion object Launcher{
        fun createIntent(context: Context):Intent{
            return Intent(context, MakeRecoverCodeActivity::class.java)
        }
    }
    private fun setupToolbar(){
        val toolBar = findViewById<Toolbar>(ResourceIds.toolbar)
        toolBar.setNavigationOnClickListener {
            finish()
        }
    }


    override fun showRecoveryCode(code: String) {
        val textView = findViewById<TextView>(ResourceIds.recovery_code)
        textView.text = code
    }

    /**
     * Called by the presenter during bind, so the layout must already be set.
     */
    override fun initViews() {
        setupToolbar()
        val copyButton = findViewById<TextView>(ResourceIds.copy)
        // The text is read when tapped, so a tap before the code arrives copies whatever the view
        // holds at that moment.
        copyButton.onClick {
            val codeView = findViewById<TextView>(ResourceIds.recovery_code)
            copyText(codeView.text.toString().trim())
        }

    }

    /**
     * setContentView has to come before bind: bind calls initViews, and its findViewById calls
     * would return null without the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_make_recover_code)
        presenter = MakeRecoverCodePresenterImpl()
        presenter?.bind(this)
    }

    /**
     * Unbinding before super.onDestroy stops a late API result from reaching this activity through
     * the presenter.
     */
    override fun onDestroy() {
        presenter?.unbind()
        super.onDestroy()

    }
}
