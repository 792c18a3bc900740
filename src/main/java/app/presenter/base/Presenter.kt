package app.presenter.base

/**
 * The view type is limited to implementations of the MvpView marker.
 */
interface Presenter<V : MvpView> {
    /**
     * Binds the passed view to this presenter.
     */
    fun attachView(view: V)

    /**
     * Unbinds the view from this presenter.
     */
    fun detachView()
}
