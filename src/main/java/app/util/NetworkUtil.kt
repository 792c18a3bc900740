/*
 * Stateless connectivity helper. A null active network also yields false, because the safe-call
 * chain ends in a comparison with true.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /**
     * True while the active network is connected; no connectivity service counts as offline.
     */
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
