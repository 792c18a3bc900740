/*
 * Schedules timed chat events for a friend. Each public method puts the friend's id, name, token
 * and a PushKeys type into an intent for BadAlarmBroadcastReceiver and sets a wake-up alarm at a
 * random time ahead. Every pending intent uses the friend id's hash code as request code with
 * FLAG_UPDATE_CURRENT and the same action and receiver. A new alarm of any type for the same
 * friend therefore reuses that pending intent, replacing the one still waiting.
 */
package com.tallaza.randomchat.bot

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.base.AppRuntime
import app.push.PushKeys
import java.util.Random

object AlarmScheduler {

    private var KEY_TYPE = "key_type"
    private var KEY_FRIEND_ID = "key_friend_id"
    private var KEY_FRIEND_NAME = "key_friend_name"
    private var KEY_FRIEND_TOKEN = "key_friend_token"
    private var KEY_IS_FIRST = "key_is_first"

    /**
     * The receiver reads the extras through these getters, so both sides always use the same key
     * names.
     */
    val keyType: String
        get() = KEY_TYPE
    val keyFriendId: String
        get() = KEY_FRIEND_ID
    val keyFriendName: String
        get() = KEY_FRIEND_NAME
    val keyFriendToken: String
        get() = KEY_FRIEND_TOKEN
    val keyIsFirst: String
        get() = KEY_IS_FIRST

    private fun scheduleAlarm(intent: PendingIntent, time: Long) {
        (AppRuntime.instance.getSystemService(Context.ALARM_SERVICE) as AlarmManager)?.apply {
            // API 23 and up uses setExactAndAllowWhileIdle so the alarm fires on time even in
            // Doze. API 19 to 22 needs setExact because plain set is inexact there. Older versions
            // are already exact with set.
            if (Build.VERSION.SDK_INT >= 23) {
                setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, intent)
            } else if (Build.VERSION.SDK_INT >= 19) {
                setExact(AlarmManager.RTC_WAKEUP, time, intent)
            } else {
                set(AlarmManager.RTC_WAKEUP, time, intent)
            }
        }
    }

    private fun randomShortDelay(): Long {
        // Returns a wall-clock time 60 to 119 seconds ahead: nextInt(60) gives 0 to 59, plus 60.
        val delay = (Random().nextInt(60) + 60) * 1000L
        return System.currentTimeMillis() + delay
    }

    private fun randomVeryShortDelay(): Long {
        // Returns a wall-clock time 5 to 14 seconds ahead.
        val delay = (Random().nextInt(10) + 5) * 1000L

        return System.currentTimeMillis() + delay
    }

    fun scheduleTypeAlarm(friendId: String, nickName: String, token: String) {
        val intent = Intent(AppRuntime.instance, BadAlarmBroadcastReceiver::class.java)
            .setAction(BadAlarmBroadcastReceiver.alarmAction)
            .putExtra(KEY_TYPE, PushKeys.typingType)
            .putExtra(KEY_FRIEND_ID, friendId)
            .putExtra(KEY_FRIEND_NAME, nickName)
            .putExtra(KEY_FRIEND_TOKEN, token)
        // Keying the request code on the friend id keeps one pending alarm per friend rather than
        // one per call.
        val pendingIntent = PendingIntent.getBroadcast(
            AppRuntime.instance,
            friendId.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        scheduleAlarm(pendingIntent, randomVeryShortDelay())
    }

    /**
     * Only this alarm carries isFirst. The receiver uses it to choose the message list and the
     * follow-up step.
     */
    fun scheduleChatAlarm(
        friendId: String, nickName: String, token: String, isFirst: Boolean
    ) {
        val intent = Intent(AppRuntime.instance, BadAlarmBroadcastReceiver::class.java)
            .setAction(BadAlarmBroadcastReceiver.alarmAction)
            .putExtra(KEY_TYPE, PushKeys.chatType)
            .putExtra(KEY_FRIEND_ID, friendId)
            .putExtra(KEY_FRIEND_NAME, nickName)
            .putExtra(KEY_FRIEND_TOKEN, token)
            .putExtra(KEY_IS_FIRST, isFirst)
        val pendingIntent = PendingIntent.getBroadcast(
            AppRuntime.instance,
            friendId.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        scheduleAlarm(pendingIntent, computeChatDelay(isFirst))
    }

    /**
     * A first message arrives 5 to 9 seconds later and a later one 10 to 39 seconds later; for
     * example, nextInt(30) returning 7 gives 17 seconds.
     */
    private fun computeChatDelay(isFirst: Boolean): Long {
        val delay = if (isFirst) {
            (Random().nextInt(5) + 5) * 1000L
        } else {
            (Random().nextInt(30) + 10) * 1000L
        }
        return System.currentTimeMillis() + delay
    }

    /**
     * Uses PushKeys.audioType as the type, which the receiver handles as a disconnect.
     */
    fun scheduleDisconnectAlarm(friendId: String, nickName: String, token: String) {
        val intent = Intent(
            AppRuntime.instance,
            BadAlarmBroadcastReceiver::class.java
        )
            .setAction(BadAlarmBroadcastReceiver.alarmAction)
            .putExtra(KEY_TYPE, PushKeys.audioType)
            .putExtra(KEY_FRIEND_ID, friendId)
            .putExtra(KEY_FRIEND_NAME, nickName)
            .putExtra(KEY_FRIEND_TOKEN, token)
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            AppRuntime.instance,
            friendId.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        scheduleAlarm(pendingIntent, randomShortDelay())
    }
}
