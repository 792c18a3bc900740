/*
 * On a save point response, sets the locally stored point to zero and asks the callback's
 * presenter to fetch the user again.
 */
package app.home.main

import app.pref.AppPreferences
import com.common.randomchat.model.SavePointResponse

internal class SavePointHandler(private val callback : SavePointCallback) : (SavePointResponse) -> Unit {
    override fun invoke(response: SavePointResponse) {
        AppPreferences.point = 0
        callback.presenter.fetchUser()
    }
}
