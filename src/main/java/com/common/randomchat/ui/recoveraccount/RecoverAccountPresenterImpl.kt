/*
 * Presenter that sends a recovery code to the API and, once recovery is confirmed, reloads the
 * user into preferences before telling the view. A progress dialog is shown when the request
 * starts, and the onComplete argument of subscribeApi dismisses it. A not-found reply is reported
 * as an invalid code. A precondition-failed reply follows the same user reload path as success.
 */
package com.common.randomchat.ui.recoveraccount

import app.pref.AppPreferences
import app.presenter.base.BasePresenter
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.HttpStatus
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.RequestRecovery
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RecoverAccountPresenterImpl: BasePresenter<RecoverAccountView>(), RecoverAccountPresenter {
    override fun bind(view: RecoverAccountView) {
        super.bind(view)
        view.initViews()
    }

    /**
     * The request runs on the IO scheduler and its result arrives on the main thread, where the
     * view calls are made.
     */
    override fun recoverAccount(code: String) {
        getView()?.showDialog()

        val completable = ApiProvider
                .service
                .recoverAccount(RequestRecovery(code = code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        completable.subscribeApi(
                onComplete = {
                    getView()?.dismissDialog()
                }
        ) {

            // On success the user is fetched again, and the stored firstMessage is cleared.
            onComplete {
                loadUser()
                AppPreferences.firstMessage = null
            }

            // Only NOT_FOUND and PRECONDITION_FAILED return true. Any other code, or a null error
            // whose httpCode is therefore null, falls through and returns false.
            onApiError { e ->
                when (e?.httpCode) {
                    HttpStatus.NOT_FOUND -> {
                        getView()?.showInvalidCodeError()
                        return@onApiError true
                    }
                    HttpStatus.PRECONDITION_FAILED -> {
                        loadUser()
                        return@onApiError true
                    }

                }
                return@onApiError false
            }

        }
    }

    /**
     * The user is stored before onRecoverSuccess runs, so it is already in preferences when the
     * screen finishes. This call sets no subscribeOn, unlike the recovery request.
     */
    private fun loadUser() {
        ApiProvider.service.getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi {
                    onNext { user ->
                        AppPreferences.user = user
                        getView()?.onRecoverSuccess()
                    }
                }
    }

}
