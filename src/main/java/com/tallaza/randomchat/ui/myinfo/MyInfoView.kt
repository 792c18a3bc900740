package com.tallaza.randomchat.ui.myinfo

import app.chat.core.base.BaseView
import com.common.randomchat.model.User

interface MyInfoView : BaseView {
    /**
     * Null means no cached user; the toolbar is still set up.
     */
    fun showUser(user: User?)
}
