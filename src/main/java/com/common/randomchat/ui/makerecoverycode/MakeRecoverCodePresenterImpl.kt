/*
 * Presenter that prepares its view and fetches the recovery code once, on each bind. The request
 * runs on the IO scheduler and its result is delivered on the main thread to the bound view.
 */
package com.common.randomchat.ui.makerecoverycode

import app.presenter.base.BasePresenter
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MakeRecoverCodePresenterImpl:  BasePresenter<MakeRecoverCodeView>(), MakeRecoverCodePresenter {
    /**
     * super.bind must run first so that getView in the callback can reach this view.
     */
    override fun bind(view: MakeRecoverCodeView) {
        super.bind(view)
        view.initViews()
        loadRecoveryCode()
    }

    private fun loadRecoveryCode() {

        ApiProvider
                .service
                .getRecoveryCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi {
                    // getView is null-safe, so a result that arrives after unbind is dropped.
                    onNext { recoveryCode ->
                        getView()?.showRecoveryCode(recoveryCode.code)
                    }
                }

    }
}
