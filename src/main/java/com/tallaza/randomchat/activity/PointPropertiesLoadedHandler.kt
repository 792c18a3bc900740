/*
 * Saves a loaded list of point properties into the shared PointProperties singleton, picks out the
 * friend and chat-room entries for ItemActivity, then binds its click listeners.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty

internal class PointPropertiesLoadedHandler(private val parent: PointPropertiesRequestCallback) : (List<PointProperty>) -> Unit {
  override fun invoke(list: List<PointProperty>) {
    onPointPropertiesLoaded(list)
  }

  fun onPointPropertiesLoaded(list: List<PointProperty>) {
    // Stored first because the two lookups below query the singleton.
    PointProperties.instance.setPointPropertiesList(list)
    parent.activity.friendProperty = PointProperties.instance.getPointProperty(PointProperty.Status.IncreaseFriend)
    parent.activity.chatRoomProperty = PointProperties.instance.getPointProperty(PointProperty.Status.IncreaseChatRoom)
    parent.activity.bindClickListener()
  }
}
