/*
 * Handles a save-point response by resetting the locally stored point count to 0 and showing the
 * server's returned total.
 */
package com.tallaza.randomchat.activity

import app.pref.AppPreferences
import com.common.randomchat.model.SavePointResponse

internal class SavePointResponseHandler(private val parent: SavePointRequestCallback) : (SavePointResponse) -> Unit {
  override fun invoke(response: SavePointResponse) {
    onSavePointLoaded(response)
  }

  fun onSavePointLoaded(response: SavePointResponse) {
    AppPreferences.point = 0
    parent.activity.updatePointText(response.point)
  }
}
