/*
 * Handles any non-API signup failure by reporting failure to the view and returning true.
 */
package app.rejoin

internal class SignupThrowableCallback(private val requestBuilder: SignupRequestBuilder) : (Throwable) -> Boolean {

    override fun invoke(throwable: Throwable): Boolean {
        requestBuilder.presenter?.view?.onLoadResult(false)
        return true
    }
}
