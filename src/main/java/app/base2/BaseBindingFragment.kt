/*
 * Base fragment that inflates the layout from getLayoutId, binds it with data binding once the
 * view exists, and logs each lifecycle event to Crashlytics. Subscriptions added through
 * addDisposable last until the view is destroyed. onDestroyView then clears them, closes the
 * progress dialog and calls onViewDestroyed for subclass cleanup.
 */
package app.base2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseBindingFragment<B: ViewDataBinding> : RxFragment() {

    internal val tag: String = javaClass.simpleName
    private val disposables = CompositeDisposable()
    private var progressDialog: Dialog? = null
    /**
     * Null before onViewCreated, and it stays set after onDestroyView.
     */
    var binding : B? = null
        private set

    fun addDisposable(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    fun dismissDialog() {
        if (progressDialog != null && progressDialog?.isShowing == true)
            progressDialog?.dismiss()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int
    open fun onViewDestroyed() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(getLayoutId(), container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The logging subscription sits in disposables too, so clearing them in onDestroyView also
        // ends it.
        addDisposable(lifecycle().subscribe(BindingFragmentLogConsumer(this), ErrorLogConsumer))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses can read binding only from this point on.
        binding = DataBindingUtil.bind(view)
    }

    override fun onDestroyView() {
        // Subscriptions end with the view; the container stays open for the next view.
        disposables.clear()
        dismissDialog()
        super.onDestroyView()
        // Runs after super.onDestroyView and after the subscriptions are cleared.
        onViewDestroyed()
    }
}
