/*
 * Drives the random screen through three API calls: a bot check, a random-code lookup and a
 * disconnect. Each call delivers its results on the Android main thread, and small callback
 * objects read the view back from this presenter. Only the random-code lookup shows a loading
 * indicator, and its doFinally hides it after success, error or disposal.
 */
package app.random.presenter

import app.presenter.base.BaseMvpPresenter
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.MatchApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.BotCheck
import com.common.randomchat.model.Disconnect
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RandomPresenter<V : RandomView> : BaseMvpPresenter<V>(), RandomContract<V> {

    fun sendBotCheck(fragment: RxFragment, botCheck: BotCheck) {
        // BotCheckSubscriber marks the view verified or unverified by the outcome.
        ApiProvider.service.sendBotCheck(botCheck)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = BotCheckSubscriber(this))
    }

    fun loadRandomCode() {
        // Returns early without a view, so no request starts and no loading indicator is shown.
        if (view == null) return
        view?.showLoading()
        ApiProvider.service.getShowRandomCode()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(DismissLoadingAction(this))
                .subscribeApi(init = RandomCodeSubscriber(this))
    }

    fun hideLoading() {
        if (view != null) view?.hideLoading()
    }

    /**
     * Results go through BotCheckConfigurer, so completion does nothing and every error gets true
     * back.
     */
    fun disconnect(disconnect: Disconnect) {
        MatchApiProvider.service.disconnect(disconnect)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = BotCheckConfigurer)
    }
}
