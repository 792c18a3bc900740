package app.presenter.base

import app.base2.Binder
import io.reactivex.disposables.CompositeDisposable

/**
 * <p>
 * Base class which implements the basic functions of [Binder]
 * </p>
 */
abstract class BasePresenter<V : MvpView> : Binder<V> {
    /**
     * Null outside bind/unbind; getView() is protected, so only subclasses read it.
     */
    private var view: V? = null
    private val subscriptions = CompositeDisposable()

    /**
     * Returns the attached view, or null if none is attached.
     */
    protected fun getView(): V? {
        return this.view
    }

    /**
     * Binds the passed view to this presenter.
     */
    override fun bind(view: V) {
        // Binding again replaces the view and leaves subscriptions untouched.
        this.view = view
    }

    /**
     * @see Binder.unbind
     */
    override fun unbind() {
        subscriptions.clear()
        view = null
    }
}
