/*
 * View contract that receives a user, possibly null, to display.
 */
package com.tallaza.randomchat.ui.myinfo

import app.presenter.base.MvpView
import com.common.randomchat.model.User

interface MyInfoView : MvpView {
    fun showUser(user: User?)
}
