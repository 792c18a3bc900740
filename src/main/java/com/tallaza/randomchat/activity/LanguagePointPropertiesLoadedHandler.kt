package com.tallaza.randomchat.activity

import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty

internal class LanguagePointPropertiesLoadedHandler(private val parent: LanguagePointPropertiesRequestCallback) : (List<PointProperty>) -> Unit {
  override fun invoke(list: List<PointProperty>) {
    onLanguagePropertiesLoaded(list)
  }

  fun onLanguagePropertiesLoaded(list: List<PointProperty>) {
    // The list is stored first, because both lookups below read the shared PointProperties
    // instance.
    PointProperties.instance.setPointPropertiesList(list)
    LanguagePointActivity.setFirstProperty(parent.activity, PointProperties.instance.getPointProperty(PointProperty.Status.LanguageOneDay))
    LanguagePointActivity.setSecondProperty(parent.activity, PointProperties.instance.getPointProperty(PointProperty.Status.LanguageSevenDay))
    // Price views are refreshed only after the one-day and seven-day properties are set.
    LanguagePointActivity.updatePriceViews(parent.activity)
  }
}
