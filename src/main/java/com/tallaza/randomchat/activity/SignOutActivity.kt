/*
 * Runs account sign-out: the user picks a reason in a bottom sheet, confirms it in a dialog, and
 * the choice is sent to the server. onCreate wires the toolbar and two clickable views to helper
 * actions. The chosen SignOutReason is kept in reason, which both showSignOutDialog and
 * submitSignOut require. The confirm button goes to SignOutDialogListener, and the API result goes
 * to SignOutRequestHandler. Helper classes reach the internal state through the companion
 * functions.
 */
package com.tallaza.randomchat.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity
import app.dialog.AlertBuilder
import app.chat.util.SignOutReasonAdapter
import app.pref.AppPreferences
import app.ui.binding.RecyclerListBinding
import app.ui.util.onClick
import app.ui.util.onTextChanged
import app.util.ToastHelper
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.SignOutReason
import com.tallaza.randomchat.R
import com.tallaza.randomchat.databinding.EditReasonToolbarBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers

class SignOutActivity : BaseActivity() {
    /**
     * Null until onCreate inflates it, so every use goes through safe calls.
     */
    internal var binding: EditReasonToolbarBaseBinding? = null
    /**
     * Null until a reason is picked; while it is null, showSignOutDialog shows a toast and
     * submitSignOut returns without sending anything.
     */
    internal var reason: SignOutReason? = null
    private var dialog: Dialog? = null

    private fun setupToolbar() {
        binding?.toolbar?.setNavigationOnClickListener(SignOutCloseListener(this))
    }

    internal fun showSignOutDialog() {
        if (reason == null) {
            ToastHelper.showToastRes(R.string.sign_out_need_select_reason)
            return
        }
        // Closes any dialog still open from an earlier call before the reference is replaced, so
        // at most one confirm dialog is tracked.
        dismissConfirmDialog()
        val user = AppPreferences.user
        // Falls back to 0 when no user is stored.
        val blockCount = user?.blockCount ?: 0
        val builder = AlertBuilder(this)
        builder.setIcon(R.drawable.ic_error_outline_white)
        builder.setTitle(R.string.sign_out)
        builder.setMessage(R.string.sign_out_confirm_msg)
        // Only a count of exactly 1 uses the singular string; a count of 0 or 3, for example, uses
        // the plural one, and the count fills the format placeholder.
        builder.setSubMessage(String.format(getString(if (blockCount == 1) R.string.sign_out_re_join_day else R.string.sign_out_re_join_days), blockCount))
        builder.setPositiveButton(R.string.confirm, SignOutDialogListener(this))
        builder.setNegativeButton(R.string.cancel, null)
        // Kept so dismissConfirmDialog can close it when the dialog is shown again and in
        // onDestroy.
        dialog = builder.show()
    }

    internal fun showReasonSheet() {
        // A new sheet and adapter are built on each call, so the list carries no state between
        // openings except through reason.
        val sheet = BottomSheetDialog(this)
        val listBinding = DataBindingUtil.inflate<RecyclerListBinding>(LayoutInflater.from(this), R.layout.bottom_list_dialog, null, false)
        val signOutReasonAdapter = SignOutReasonAdapter(this)
        // Pre-selects the current reason so that reopening the sheet shows the earlier choice.
        reason?.let { signOutReasonAdapter.setSelectedReason(it) }
        signOutReasonAdapter.setOnReasonSelected(SignOutReasonHandler(this, signOutReasonAdapter, sheet))
        listBinding.list.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        listBinding.list.setAdapter(signOutReasonAdapter)
        sheet.setContentView(listBinding.root)
        sheet.setOnDismissListener(DismissForwarder(listBinding))
        sheet.show()
    }

    internal fun submitSignOut() {
        val selectedReason = reason ?: return
        // This local shadows the reason field; from here on, reason is the text sent to the
        // server.
        var reason = selectedReason.reasonString
        // For the "other" type, the typed text is appended, e.g. "Other - too many ads"; every
        // other type sends reasonString unchanged.
        if (selectedReason.type == SignOutReason.ETC_TYPE) reason = "$reason - ${binding?.editReason?.text}"
        // bindUntilEvent ends the subscription at onDestroy, so SignOutRequestHandler is not
        // called on a destroyed activity, and observeOn delivers the result on the main thread for
        // UI work.
        val single = ApiProvider.service.signOut(selectedReason.type, reason)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
        single.subscribeApi(init = SignOutRequestHandler(this))
    }

    private fun dismissConfirmDialog() {
        // Only a dialog that is still showing is dismissed; a null or already closed dialog is
        // left alone.
        if (dialog != null && dialog!!.isShowing()) {
            dialog!!.dismiss()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_sign_out, null, false)
        setContentView(binding?.root)
        setupToolbar()
        binding?.deleteButton?.onTextChanged(ButtonActivatedUpdater(this))
        binding?.deleteButton?.onClick(listener = ShowReasonSheetAction(this))
        binding?.selectReasonText?.onClick(listener = SignOutAction(this))
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its activity
        // window.
        dismissConfirmDialog()
        super.onDestroy()
    }

    /**
     * These wrappers let helper classes such as the listeners call the internal methods and read
     * or set the binding and reason fields.
     */
    companion object {
        fun callShowSignOutDialog(activity: SignOutActivity) = activity.showSignOutDialog()

        fun callSubmitSignOut(activity: SignOutActivity) = activity.submitSignOut()

        fun setReason(activity: SignOutActivity, reason: SignOutReason) {
            activity.reason = reason
        }

        fun getBinding(activity: SignOutActivity): EditReasonToolbarBaseBinding? = activity.binding
    }
}
