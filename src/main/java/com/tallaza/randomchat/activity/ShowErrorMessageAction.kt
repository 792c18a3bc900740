/*
 * Shows the generic error-message toast on PointActivity when run as a no-argument action.
 */
package com.tallaza.randomchat.activity

import app.ui.util.toast
import com.tallaza.randomchat.R

internal class ShowErrorMessageAction(private val activity: PointActivity) : () -> Unit {
  override fun invoke() {
    showErrorMessage()
  }

  fun showErrorMessage() {
    activity.toast(R.string.error_message)
  }
}
