/*
 * Presenter contract for account recovery; recoverAccount takes the code the user entered.
 */
package com.common.randomchat.ui.recoveraccount

import app.base2.Binder

interface RecoverAccountPresenter:Binder<RecoverAccountView> {
    fun recoverAccount(code:String)
}
