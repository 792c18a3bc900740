/*
 * Base fragment without data binding. It logs lifecycle events through BaseFragmentLogConsumer and
 * keeps subscriptions from addDisposable until the view is destroyed. It then closes its dialog
 * and calls onViewDestroyed.
 */
package app.base2

import android.app.Dialog
import android.os.Bundle
import app.ui.util.dismissSafely
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragment: RxFragment() {

    internal val tag: String = javaClass.simpleName
    private val disposables = CompositeDisposable()
    private var dialog: Dialog? = null

    fun addDisposable(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    open fun onViewDestroyed() {}

    fun dismissDialog() {
        dialog?.dismissSafely()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This subscription is held in disposables, so the first onDestroyView also stops the
        // logging.
        addDisposable(lifecycle().subscribe(BaseFragmentLogConsumer(this), LifecycleErrorConsumer))
    }

    override fun onDestroyView() {
        // Cleared, not disposed, so subscriptions added for a recreated view still run.
        disposables.clear()
        dismissDialog()
        super.onDestroyView()
        onViewDestroyed()
    }
}
