/*
 * Callbacks the recovery presenter uses for progress, setup, an invalid code and a successful
 * recovery.
 */
package com.common.randomchat.ui.recoveraccount

import app.presenter.base.MvpView

interface RecoverAccountView:MvpView{
    fun dismissDialog()
    fun showDialog()
    fun initViews()
    fun showInvalidCodeError()
    fun onRecoverSuccess()
}
