/*
 * Screen where the user enters a recovery code to restore an account. The recover button opens a
 * warning dialog, and only its confirm button passes the trimmed code to the presenter. The
 * presenter reports back through showInvalidCodeError or onRecoverSuccess, and the latter closes
 * the screen.
 */
package com.common.randomchat.ui.recoveraccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.base.DrawableIds
import app.base.LayoutIds
import app.base.ResourceIds
import app.base.StringIds
import app.base2.BaseActivity
import app.dialog.AlertBuilder
import app.ui.util.onClick
import app.ui.util.toast

class RecoverAccountActivity : BaseActivity(), RecoverAccountView {
    private var presenter: RecoverAccountPresenter? = null


    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, RecoverAccountActivity::class.java)
        }
    }

    private fun setupToolbar() {
        val toolBar = findViewById<Toolbar>(ResourceIds.toolbar)
        toolBar?.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        setupToolbar()
        val recoverButton = findViewById<TextView>(ResourceIds.recover_account)
        recoverButton.onClick {
            showWarningDialog()
        }

    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user has to choose confirm or
     * cancel. Cancel only closes it.
     */
    private fun showWarningDialog() {
        val alertBuilder = AlertBuilder(this)
        alertBuilder.setMessage(StringIds.recover_account_warn)
        alertBuilder.setIcon(DrawableIds.ic_error_outline_white)
        alertBuilder.setCancelable(false)
        // The field is read when confirm is pressed, not when the dialog opens, and surrounding
        // spaces are trimmed, so " abc " is sent as "abc".
        alertBuilder.setPositiveButton(StringIds.confirm, listener = { _, _ ->
            presenter?.recoverAccount(findViewById<EditText>(ResourceIds.recovery_code).text.toString().trim())
        })
        alertBuilder.setNegativeButton(StringIds.cancel, null)
        alertBuilder.show()
    }

    override fun showInvalidCodeError() {
        toast(StringIds.recover_account_invalid_code)
    }

    /**
     * The layout is set before bind because bind calls initViews, which looks up views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_recover_account)
        presenter = RecoverAccountPresenterImpl()
        presenter?.bind(this)
    }

    override fun onDestroy() {
        presenter?.unbind()
        super.onDestroy()
    }

    /**
     * Called once the refreshed user has been stored; the screen then closes.
     */
    override fun onRecoverSuccess() {
        toast(StringIds.recover_account_success)
        finish()
    }
}
