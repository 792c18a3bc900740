package app.presenter.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * <p>
 * Base class which implements the basic functions of {@link Presenter}
 * </p>
 */
open class BaseMvpPresenter<V : MvpView> : Presenter<V> {
    /**
     * Null whenever no view is attached, so callers must null-check view.
     */
    var view: V? = null
        private set
    private val subscriptions = CompositeDisposable()

    /**
     * Binds this subscription to the lifecycle of the presenter and returns it.
     */
    fun Disposable.bind(): Disposable {
        // The receiver is returned so this can be chained right after the call that creates it.
        subscriptions.add(this)
        return this
    }

    /**
     * These lifecycle hooks are empty here; subclasses override only the ones they need.
     */
    open fun onStart() {
    }

    open fun onStop() {
    }

    open fun onCreate() {
    }

    open fun onDestroy() {
    }

    /**
     * Replaces any previously attached view and leaves subscriptions untouched.
     */
    override fun attachView(view: V) {
        this.view = view
    }

    /**
     * @see Presenter.detachView
     */
    override fun detachView() {
        subscriptions.clear()
        view = null
    }
}
