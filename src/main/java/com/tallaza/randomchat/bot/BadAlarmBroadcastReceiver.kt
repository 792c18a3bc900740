/*
 * Receives the alarms set by AlarmScheduler and turns each into a ChatRequest posted on EventBus,
 * then schedules the next alarm. Starting from a first chat alarm, the steps run as a first
 * message, a typing event, a later message, then a disconnect, which schedules nothing further.
 * The type extra selects the step, and unknown types are ignored. Message text is picked at random
 * from string arrays on each use.
 */
package com.tallaza.randomchat.bot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.chat.model.ChatRequest
import app.chat.model.EventBus
import app.push.PushKeys
import com.tallaza.randomchat.R
import com.tallaza.randomchat.RCApplication
import java.util.Random

class BadAlarmBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != null) {
            val intentAction = intent.action
            // Only the alarm action is handled, compared without regard to case.
            if (intentAction == null || intentAction.equals(
                    alarmAction, ignoreCase = true
                )
            ) {
                val type = intent.getStringExtra(AlarmScheduler.keyType)
                val friendId = intent.getStringExtra(AlarmScheduler.keyFriendId)
                val nickName = intent.getStringExtra(AlarmScheduler.keyFriendName)
                val token = intent.getStringExtra(AlarmScheduler.keyFriendToken)
                // isFirst defaults to false when absent, as in typing and disconnect alarms, which
                // never set it.
                val isFirst = intent.getBooleanExtra(AlarmScheduler.keyIsFirst, false)
                dispatchAlarm(type, friendId, nickName, token, isFirst)
            }
        }
    }

    private fun dispatchAlarm(type: String,
                              friendId: String, nickName: String,
                              token: String, isFirst: Boolean) {
        if (type == PushKeys.chatType) {
            handleChatAlarm(friendId, nickName, token, isFirst)
        } else if (type == PushKeys.typingType) {
            handleTypeAlarm(friendId, nickName, token)
        } else if (type == PushKeys.audioType) {
            handleDisconnectAlarm(friendId, nickName, token)
        }
    }

    /**
     * Posts a typing event with empty text, then schedules the follow-up chat alarm as not first,
     * so it arrives 10 to 39 seconds later.
     */
    private fun handleTypeAlarm(
        friendId: String, nickName: String, token: String
    ) {
        val request = ChatRequest(
            ChatRequest.PacketType.Type, friendId, token, nickName, ""
        )
        EventBus.post(request)
        AlarmScheduler.scheduleChatAlarm(friendId, nickName, token, false)
    }

    /**
     * Final step: posts a disconnect with empty text and schedules nothing more.
     */
    private fun handleDisconnectAlarm(
        friendId: String, nickName: String, token: String
    ) {
        val request = ChatRequest(
            ChatRequest.PacketType.Disconnect, friendId, token, nickName, ""
        )
        EventBus.post(request)
    }

    private fun handleChatAlarm(
        friendId: String, nickName: String, token: String, isFirst: Boolean
    ) {
        val chatRequest = ChatRequest(
            ChatRequest.PacketType.Chat, friendId, token, nickName, pickMessage(isFirst)
        )
        // connected is true only for the first message of the sequence.
        chatRequest.connected = isFirst
        EventBus.post(chatRequest)
        // A first message leads to a typing alarm 5 to 14 seconds later; a later message leads to
        // a disconnect 60 to 119 seconds later.
        if (isFirst) {
            AlarmScheduler.scheduleTypeAlarm(friendId, nickName, token)
        } else {
            AlarmScheduler.scheduleDisconnectAlarm(friendId, nickName, token)
        }
    }

    private fun pickMessage(isFirst: Boolean): String {
        return if (isFirst) firstChatMessage else lastChatMessage
    }

    /**
     * Each read picks a new random entry, so these arrays must not be empty, since nextInt needs a
     * positive bound.
     */
    private val firstChatMessage: String
        get() {
            val messages = RCApplication.instance.resources.getStringArray(R.array.bad_first_chat_list)
            return messages[Random().nextInt(messages.size)]
        }
    private val lastChatMessage: String
        get() {
            val messages = RCApplication.instance.resources.getStringArray(R.array.bad_last_chat_list)
            return messages[Random().nextInt(messages.size)]
        }

    /**
     * AlarmScheduler sets this action on every intent it schedules, which is what lets onReceive
     * accept it.
     */
    companion object {
        private var ACTION_WAIT_NOTIFICATION =
            "com.tallaza.randomchat.alarm.intent.action.WAIT_NOTIFICATION_ALARM"

        val alarmAction: String
            get() = ACTION_WAIT_NOTIFICATION
    }
}
