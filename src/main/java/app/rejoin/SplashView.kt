package app.rejoin

import app.presenter.base.MvpView

/**
 * Implemented by SplashActivity; both the login and signup callbacks report through onLoadResult.
 */
interface SplashView : MvpView {
    /**
     * Handle the login or signup result
     *
     * @param success load result
     */
    fun onLoadResult(success: Boolean)

    /**
     * Called after the welcome animation has finished
     */
    fun onSplashFinished()

    /**
     * Show message
     */
    fun showMessage(message: String)

    /**
     * Init the views
     */
    fun initViews()

}
