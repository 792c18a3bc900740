/*
 * Wires a point-property request for LanguagePointActivity: when invoked on a callback builder it
 * registers only a success handler, which is handed this object to reach the activity.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.PointProperty

internal class LanguagePointPropertiesRequestCallback(val activity: LanguagePointActivity) : (NextCallbackBuilder<List<PointProperty>>) -> Unit {
  override fun invoke(receiver: NextCallbackBuilder<List<PointProperty>>) {
    requestLanguageProperties(receiver)
  }

  fun requestLanguageProperties(receiver: NextCallbackBuilder<List<PointProperty>>) {
    receiver.onNext(LanguagePointPropertiesLoadedHandler(this))
  }
}
