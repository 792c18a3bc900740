package app.rejoin

internal class LoginThrowableCallback(private val presenter: LoginRequestBuilder) : (Throwable) -> Boolean {

    /**
     * Every throwable becomes onLoadResult(false), and the result is always true.
     */
    override fun invoke(throwable: Throwable): Boolean {
        (presenter.presenter?.view as SplashView?)?.onLoadResult(false)
        return true
    }
}
