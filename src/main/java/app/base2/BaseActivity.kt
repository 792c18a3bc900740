/*
 * Base activity that ties RxJava subscriptions, a progress dialog and a click throttle to the
 * activity's lifecycle. onCreate subscribes ResumePauseConsumer to lifecycle events, which reports
 * resume and pause as foreground state. Subscriptions registered with addDisposable are disposed
 * together in onDestroy. throttle and ResetThrottleTask share the throttled flag: the first call
 * sets it and a reset runs 300 ms later.
 */
package app.base2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import app.ui.util.dismissSafely
import app.ui.util.showProgressDialog
import app.util.LanguageStore
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseActivity : RxAppCompatActivity() {

    internal val tag: String = javaClass.simpleName
    /**
     * Disposed, not cleared, in onDestroy, so a disposable added after that is disposed at once.
     */
    private val disposables = CompositeDisposable()
    internal var throttled = false
    private var destroyed = false
    private val delayMillis = 300L
    private var dialog: Dialog? = null

    fun addDisposable(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    fun showDialog() {
        // Avoids a second dialog while one is showing; a dismissed dialog is replaced on the next
        // call.
        if (dialog?.isShowing == true)
            return
        dialog = showProgressDialog(this)
    }

    fun dismissDialog() {
        dialog?.also {
            it.dismissSafely()
        }
    }

    fun wasDestroyed() = destroyed

    // Returns true while a previous call is still inside the delay window.
    fun throttle(): Boolean {
        if (throttled)
            return true
        throttled = true
        // Handler() uses the calling thread's looper, so throttle must run on a thread that has
        // one, such as the main thread.
        Handler().postDelayed(ResetThrottleTask(this), delayMillis)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription is itself held in disposables, so it ends in onDestroy.
        addDisposable(lifecycle().subscribe(
            ResumePauseConsumer(this),
            SubscriptionErrorConsumer
        ))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageStore.wrap(newBase))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun setContentView(layoutResId: Int) {
        super.setContentView(layoutResId)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
    }

    override fun setContentView(
        view: View,
        params: ViewGroup.LayoutParams
    ) {
        super.setContentView(view, params)
    }

    override fun onDestroy() {
        // Set before disposing, so wasDestroyed already returns true while subscriptions are torn
        // down.
        destroyed = true
        disposables.dispose()
        super.onDestroy()
    }
}
