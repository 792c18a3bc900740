package com.tallaza.randomchat.activity

import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty

internal class PointPropertiesLoadedHandler(private val parent: PointPropertiesRequestCallback) : (List<PointProperty>) -> Unit {
  override fun invoke(list: List<PointProperty>) {
    onPointPropertiesLoaded(list)
  }

  fun onPointPropertiesLoaded(list: List<PointProperty>) {
    // The list must be stored first, because both lookups below read from the shared
    // PointProperties instance.
    PointProperties.instance.setPointPropertiesList(list)
    ItemActivity.setFriendProperty(parent.activity, PointProperties.instance.getPointProperty(PointProperty.Status.IncreaseFriend))
    ItemActivity.setChatRoomProperty(parent.activity, PointProperties.instance.getPointProperty(PointProperty.Status.IncreaseChatRoom))
    // Cost views are refreshed only after both the friend and chat-room properties are set.
    ItemActivity.updateCostViews(parent.activity)
  }
}
