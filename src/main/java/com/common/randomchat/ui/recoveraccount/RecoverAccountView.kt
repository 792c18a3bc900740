package com.common.randomchat.ui.recoveraccount

import app.core.common.base2.BaseView

interface RecoverAccountView:BaseView{
    /**
     * showDialog and dismissDialog bracket one recovery request.
     */
    fun dismissDialog()
    fun showDialog()
    fun initViews()
    fun showInvalidCodeError()
    fun onRecoverSuccess()
}
