/*
 * Callbacks the recovery code presenter uses to set up and fill its screen.
 */
package com.common.randomchat.ui.makerecoverycode

import app.presenter.base.MvpView

interface MakeRecoverCodeView:MvpView{
    fun showRecoveryCode(code:String)
    fun initViews()
}
