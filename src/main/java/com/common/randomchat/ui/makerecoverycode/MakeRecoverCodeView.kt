package com.common.randomchat.ui.makerecoverycode

import app.core.common.base2.BaseView

interface MakeRecoverCodeView:BaseView{
    /**
     * Called on the main thread with the code from the server.
     */
    fun showRecoveryCode(code:String)
    fun initViews()
}
