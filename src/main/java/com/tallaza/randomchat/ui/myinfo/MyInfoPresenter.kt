/*
 * Presenter contract that adds a user-load request to view binding.
 */
package com.tallaza.randomchat.ui.myinfo

import app.base2.Binder

interface MyInfoPresenter : Binder<MyInfoView> {

    fun loadUser()

}
