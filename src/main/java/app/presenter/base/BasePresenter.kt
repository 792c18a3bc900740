package app.presenter.base

import app.base2.Binder
import com.app.core.contract.BaseView

/**
 * <p>
 * Base class which implements the basic functions of [Binder]
 * </p>
 */
abstract class BasePresenter<V : BaseView> : Binder<V> {
    /**
     * Null outside bind/unbind; getView() is protected, so only subclasses read it.
     */
    private var view: V? = null
    private val subscriptions = d.a.b.a()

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
        subscriptions.a()
        view = null
    }
}
