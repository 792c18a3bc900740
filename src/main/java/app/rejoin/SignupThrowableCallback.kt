package app.rejoin

internal class SignupThrowableCallback(private val presenter: SignupRequestBuilder) : (Throwable) -> Boolean {

    /**
     * Every throwable becomes onLoadResult(false), and the result is always true.
     */
    override fun invoke(throwable: Throwable): Boolean {
        (presenter.presenter?.view as SplashView?)?.onLoadResult(false)
        return true
    }
}
