/*
 * Binding at once shows the user cached in preferences. loadUser then fetches the user on an IO
 * thread and delivers it on the main thread. LoadUserRequest handles the result, and its callback
 * updates both the cache and the view.
 */
package com.tallaza.randomchat.ui.myinfo

import app.pref.AppPreferences
import app.presenter.base.BasePresenter
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyInfoPresenterImpl : BasePresenter<MyInfoView>(), MyInfoPresenter {

    override fun loadUser() {

        val observable = ApiProvider.service
            .getUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeApi(init = LoadUserRequest(this))

    }

    override fun bind(view: MyInfoView) {
        super.bind(view)
        view.showUser(AppPreferences.user)
    }

    companion object {
        fun MyInfoPresenterImpl.getView(): MyInfoView? = this.getView()
    }

}
