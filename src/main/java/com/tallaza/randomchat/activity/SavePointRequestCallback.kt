/*
 * Registers SavePointResponseHandler as the success handler for a save-point request from
 * PointActivity; no error handlers are set, and the handler reaches the activity through this
 * object.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.SavePointResponse

internal class SavePointRequestCallback(val activity: PointActivity) : (NextCallbackBuilder<SavePointResponse>) -> Unit {
  override fun invoke(receiver: NextCallbackBuilder<SavePointResponse>) {
    requestSavePoint(receiver)
  }

  fun requestSavePoint(receiver: NextCallbackBuilder<SavePointResponse>) {
    receiver.onNext(SavePointResponseHandler(this))
  }
}
