/*
 * Shows the constructor's message as a short toast after cancelling the previous
 * ToastHelper.toast; the emitted value itself is ignored.
 */
package app.util

import android.widget.Toast
import app.base.AppRuntime
import io.reactivex.functions.Consumer

internal class ToastConsumer internal constructor(private val message: CharSequence?) : Consumer<CharSequence> {
    override fun accept(s: CharSequence?) {
        ToastHelper.toast?.cancel()
        ToastHelper.toast = Toast.makeText(AppRuntime.instance, message, Toast.LENGTH_SHORT)
        ToastHelper.toast?.show()
    }
}
