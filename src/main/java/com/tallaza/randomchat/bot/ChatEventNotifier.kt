/*
 * Turns chat events into push-style string maps and handles them locally. onChatEvent picks a
 * builder by packet type, and each builder fills PushKeys entries and calls sendPush. sendPush
 * hands the map to PushHandler.handlePush and then calls showNotification, which posts a system
 * notification only when the app is not in the foreground and AppPreferences.isNotiEnable is set.
 * A Connect event carries no partner data, so a new id, nickname and token are generated, pushed,
 * and passed to AlarmScheduler.scheduleChatAlarm.
 */
package com.tallaza.randomchat.bot

import app.base.AppRuntime
import app.chat.model.ChatRequest
import app.pref.AppPreferences
import app.push.PushHandler
import app.push.PushKeys
import app.util.NotificationHelper
import com.tallaza.randomchat.R
import com.tallaza.randomchat.RCApplication
import com.tallaza.randomchat.activity.MainActivity
import java.util.HashMap
import java.util.Random

object ChatEventNotifier {

    /**
     * Picks one entry uniformly from the bad_nick_name_list string array resource.
     */
    private fun randomNickName(): String {
        val stringArray = RCApplication.instance.resources.getStringArray(R.array.bad_nick_name_list)
        // nextInt needs a positive bound, so the array must hold at least one name.
        return stringArray[Random().nextInt(stringArray.size)]
    }

    /**
     * Typing payloads reach the push handler but never show a notification, because
     * showNotification has no typing branch.
     */
    private fun pushDisconnectEvent(event: ChatRequest) {
        val pushData = HashMap<String, String?>()
        pushData[PushKeys.userIdKey] = event.friendId
        pushData[PushKeys.nickNameKey] = event.nickName
        pushData[PushKeys.meTokenKey] = event.token
        pushData[PushKeys.pushTypeKey] = PushKeys.disconnectType
        sendPush(pushData)
    }

    private fun pushTypingEvent(event: ChatRequest) {
        val pushData = HashMap<String, String?>()
        pushData[PushKeys.userIdKey] = event.friendId
        pushData[PushKeys.nickNameKey] = event.nickName
        pushData[PushKeys.meTokenKey] = event.token
        pushData[PushKeys.pushTypeKey] = PushKeys.typingType
        sendPush(pushData)
    }

    /**
     * Any packet type other than these four falls into the empty else, and no push is built.
     */
    fun onChatEvent(event: ChatRequest) {
        val packetType = event.type
        when (packetType) {
            ChatRequest.PacketType.Connect -> pushConnectEvent()
            ChatRequest.PacketType.Disconnect -> pushDisconnectEvent(event)
            ChatRequest.PacketType.Chat -> pushChatEvent(event)
            ChatRequest.PacketType.Type -> pushTypingEvent(event)
            else -> {
            }
        }
    }

    /**
     * Only chat payloads carry the message text; if chatMessage is null, showNotification returns
     * without notifying.
     */
    private fun pushChatEvent(event: ChatRequest) {
        val pushData = HashMap<String, String?>()
        pushData[PushKeys.genderKey] = "MALE"
        pushData[PushKeys.userIdKey] = event.friendId
        pushData[PushKeys.nickNameKey] = event.nickName
        pushData[PushKeys.meTokenKey] = event.token
        pushData[PushKeys.messageKey] = event.chatMessage
        pushData[PushKeys.pushTypeKey] = PushKeys.chatType
        sendPush(pushData)
    }

    private fun pushConnectEvent() {
        // The current epoch time in milliseconds, as a decimal string, becomes the new partner's
        // user id.
        val id = System.currentTimeMillis().toString()
        val nickName = randomNickName()
        val token = randomString()

        val connPush = HashMap<String, String?>()
        connPush[PushKeys.genderKey] = "MALE"
        connPush[PushKeys.userIdKey] = id
        connPush[PushKeys.nickNameKey] = nickName
        connPush[PushKeys.meTokenKey] = token
        connPush[PushKeys.pushTypeKey] = PushKeys.connectType
        sendPush(connPush)

        // Runs after the connect push has been handled, with the same id, nickname and token that
        // the push carried.
        AlarmScheduler.scheduleChatAlarm(id, nickName, token, true)
    }


    // 60 random characters with codes from 32 to 127
    private fun randomString(): String {
        val random = Random()
        val sb = StringBuilder()
        for (j in 0..59) {
            sb.append((random.nextInt(96) + 32).toChar())
        }

        return sb.toString()
    }

    private fun showNotification(data: Map<String, String?>) {
        // While the app is in the foreground no notification is posted, though the push handler
        // has already run.
        if (RCApplication.instance.getScreenState() == AppRuntime.ScreenState.APP_ON_FG) {
            return
        }

        val pushType = data[PushKeys.pushTypeKey]
        val fromId = data[PushKeys.userIdKey]
        if (fromId == null) {
            return
        }

        //メッセージタイプによって通知メッセージを構成
        when {
            pushType == PushKeys.connectType -> showChatNotification(RCApplication.instance.getString(R.string.chat_with_new_partner)!!, fromId)
            // Any exception thrown while showing the chat notification is caught here and ignored.
            pushType == PushKeys.chatType -> try {
                val chatMessage = data[PushKeys.messageKey]
                if (chatMessage == null) {
                    return
                } else {
                    showChatNotification(chatMessage, fromId)
                }
            } catch (e: Exception) {
            }

            // None of this object's builders produce image, audio or video types; for those types
            // the label is wrapped in parentheses, so label X shows as (X).
            pushType == PushKeys.imageType -> showChatNotification("(${RCApplication.instance.getString(R.string.photo)})", fromId)
            pushType == PushKeys.disconnectType -> showChatNotification(RCApplication.instance.getString(R.string.chat_end)!!, fromId)
            pushType == PushKeys.audioType -> showChatNotification("(${RCApplication.instance.getString(R.string.voice)})", fromId)
            pushType == PushKeys.videoType -> showChatNotification("(${RCApplication.instance.getString(R.string.video)})", fromId)
        }

    }

    /**
     * Null values are dropped before the unchecked cast, so the handler gets only present entries,
     * while showNotification reads the original map with its nulls.
     */
    private fun sendPush(data: Map<String, String?>) {
        // The push handler always gets the data first, as a real push does; the notification is
        // conditional and may be skipped.
        @Suppress("UNCHECKED_CAST")
        PushHandler.handlePush(data.filterValues { it != null } as Map<String, String>)
        showNotification(data)
    }


    private fun showChatNotification(str: String, fromId: String) {
        // This switch is checked last, so turning it off suppresses every notification type.
        if (!AppPreferences.isNotiEnable) {
            return
        }
        NotificationHelper.showNotification(str, MainActivity.intentFor(fromId), R.mipmap.ic_launcher)
    }
}
