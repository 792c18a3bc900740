/*
 * Handles API errors from a disconnect call by reporting failure to the view of the registrar's
 * presenter.
 */
package app.chat.room

import com.common.randomchat.model.ApiError

class DisconnectApiErrorHandler(private val parent: DisconnectRegistrar) {

    /**
     * Any API error, even null, reports the disconnect failed and returns true.
     */
    fun reportFailed(error: ApiError?): Boolean {
        parent.presenter.view?.onDisconnectResult(false)
        return true
    }
}
