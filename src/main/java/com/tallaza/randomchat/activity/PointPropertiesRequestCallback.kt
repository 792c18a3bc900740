/*
 * Registers, on a point-property request's callback builder, a success handler that fills
 * ItemActivity's friend and chat-room properties; no API-error or throwable handler is set here.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.PointProperty

internal class PointPropertiesRequestCallback(val activity: ItemActivity) : (NextCallbackBuilder<List<PointProperty>>) -> Unit {
  override fun invoke(receiver: NextCallbackBuilder<List<PointProperty>>) {
    requestPointProperties(receiver)
  }

  fun requestPointProperties(receiver: NextCallbackBuilder<List<PointProperty>>) {
    receiver.onNext(PointPropertiesLoadedHandler(this))
  }
}
