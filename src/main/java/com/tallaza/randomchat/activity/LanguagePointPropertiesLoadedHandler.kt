/*
 * Stores a loaded list of point properties in the shared PointProperties singleton, then copies
 * the one-day and seven-day language entries onto the activity and redraws its prices.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty

internal class LanguagePointPropertiesLoadedHandler(private val parent: LanguagePointPropertiesRequestCallback) : (List<PointProperty>) -> Unit {
  override fun invoke(list: List<PointProperty>) {
    onLanguagePropertiesLoaded(list)
  }

  fun onLanguagePropertiesLoaded(list: List<PointProperty>) {
    // The list must be stored first, because the two lookups below read from the singleton, not
    // from this list.
    PointProperties.instance.setPointPropertiesList(list)
    parent.activity.firstProperty = PointProperties.instance.getPointProperty(PointProperty.Status.LanguageOneDay)
    parent.activity.secondProperty = PointProperties.instance.getPointProperty(PointProperty.Status.LanguageSevenDay)
    parent.activity.bindPriceViews()
  }
}
