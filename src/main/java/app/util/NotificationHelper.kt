/*
 * Turns incoming push payloads into a single status-bar notification that follows the user's
 * notification preferences. handlePushMessage filters by screen state, push type and whether a
 * chat room or friend exists, then picks a message text and passes it to notifyIfEnabled, which
 * checks the master switch before calling showNotification. showNotification creates the channel
 * on Android O and later, builds the notification with popup priority and sound or vibration
 * defaults, and posts it under id 0 so each new one replaces the last. cancelNotification clears
 * that same id.
 */
package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.base.AppRuntime
import app.base.StringIds
import app.chat.roomcache.ChatRoomCache
import app.chat.roomcache.FriendRepository
import app.pref.AppPreferences
import app.push.PushKeys

object NotificationHelper {
    // Notification channel id.
    private var channelId = "DEFAULT"
    /**
     * Returns -1 when neither sound nor vibration is enabled, otherwise the OR of the matching
     * Notification defaults; with both on it gives DEFAULT_SOUND or DEFAULT_VIBRATE.
     */
    private fun buildNotificationFlags(): Int {
        var flags = -1
        //声音
        if (AppPreferences.isNotiSound) {
            flags = Notification.DEFAULT_SOUND
        }
        //震动
        if (AppPreferences.isNotiVibrate) {
            // The -1 sentinel must not be ORed in, because -1 has every bit set and would turn on
            // all defaults.
            flags = if (flags == -1) Notification.DEFAULT_VIBRATE else flags or Notification.DEFAULT_VIBRATE
        }
        return flags
    }

    /**
     * Channels exist only from API 26; creating the same id again does not add a second channel,
     * so this can run before every notification.
     */
    private fun createChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationManager =
            AppRuntime.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The user-visible name of the channel.
        val channelName =
            AppRuntime.instance.getString(StringIds.notification_channel_default)
        val importance = NotificationManager.IMPORTANCE_HIGH

        val mChannel = NotificationChannel(channelId, channelName, importance)
        mChannel.importance = importance
        mChannel.enableLights(true)

        notificationManager.createNotificationChannel(mChannel)
    }

    fun cancelNotification() {
        val mNotificationManager =
            AppRuntime.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 0 is the only id showNotification posts under, so this removes the current
        // notification.
        mNotificationManager.cancel(0)
    }

    fun notifyIfEnabled(message: String, intent: Intent, iconId: Int) {
        // 未开启 - 通知栏通知，直接返回
        if (!AppPreferences.isNotiEnable) {
            return
        }
        showNotification(message, intent, iconId)
    }

    /**
     * Posts regardless of the master notification switch; only the popup, sound and vibration
     * preferences still apply.
     */
    fun showNotification(message: String, intent: Intent, iconId: Int) {
        createChannel()

        val context = AppRuntime.instance
        val mBuilder = NotificationCompat.Builder(context!!, channelId)
        mBuilder.setAutoCancel(true)
        mBuilder.setOngoing(false)

        mBuilder.setSmallIcon(iconId)
        mBuilder.setTicker(message)

        mBuilder.setContentTitle(context.getString(StringIds.app_name))
        mBuilder.setContentText(message)
        // Request code 0 with FLAG_UPDATE_CURRENT makes each new notification overwrite the extras
        // of the previous pending intent.
        val contentIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        mBuilder.setContentIntent(contentIntent)

        // 开启弹出 - 高优先级
        if (AppPreferences.isNotiPopup) {
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        }

        // 伴随效果(声音, 震动)
        val flags = buildNotificationFlags()
        // -1 means neither sound nor vibration is wanted, so the defaults are left unset.
        if (flags != -1) {
            mBuilder.setDefaults(flags)
        }
        // 保证只有一个通知显示
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancelling before notifying on id 0 keeps at most one notification from this helper
        // visible.
        mNotificationManager.cancel(0)
        mNotificationManager.notify(0, mBuilder.build())
    }

    fun handlePushMessage(data: Map<String, String>, intent: Intent, iconId: Int) {
        val context = AppRuntime.instance
        val currentState = AppRuntime.instance.getScreenState()

        // 应用在前台获取消息不需要显示
        if (currentState == AppRuntime.ScreenState.APP_ON_FG) {
            return
        }
        val pushType = data[PushKeys.pushTypeKey]
        val userId = data[PushKeys.userIdKey]
        val chatRoom = ChatRoomCache.getRoomByFriendId(userId)
        val friendRelation = FriendRepository.getFriend(userId)

        // 没有聊天室和好友时忽略聊天消息
        if (chatRoom == null && friendRelation == null) {
            if (pushType == PushKeys.chatType
                || pushType == PushKeys.imageType
                || pushType == PushKeys.audioType
                || pushType == PushKeys.videoType
            ) {
                return
            }
        }
        // Push types that match no branch show nothing; the image, audio and video types show a
        // bracketed localized label instead of any content.
        if (pushType == PushKeys.connectType) // 连接聊天
        {
            notifyIfEnabled(context!!.getString(StringIds.chat_with_new_partner), intent, iconId)
        } else if (pushType == PushKeys.chatType) // 文本聊天
        {
            try {
                val textMsg = data[PushKeys.messageKey]
                if (textMsg != null) {
                    notifyIfEnabled(textMsg, intent, iconId)
                }
            } catch (e: Exception) { // do nothing
            }
        } else if (pushType == PushKeys.imageType) // 图像聊天
        {
            notifyIfEnabled("(" + context?.getString(StringIds.photo) + ")", intent, iconId)
        } else if (pushType == PushKeys.disconnectType) // 断开聊天
        {
            notifyIfEnabled(context!!.getString(StringIds.chat_end), intent, iconId)
        } else if (pushType == PushKeys.audioType) // 音频聊天
        {
            notifyIfEnabled("(" + context?.getString(StringIds.voice) + ")", intent, iconId)
        } else if (pushType == PushKeys.videoType) // 摄像机聊天
        {
            notifyIfEnabled("(" + context?.getString(StringIds.video) + ")", intent, iconId)
        } else if (pushType == PushKeys.noticeType) // 通知聊天
        {
            try {
                val noticeMessage = data[PushKeys.messageKey]
                if (noticeMessage != null) {
                    // The notice text is also put into the intent as noti_msg, so the screen that
                    // opens from the notification receives it.
                    intent.putExtra("noti_msg", noticeMessage)
                    notifyIfEnabled(noticeMessage, intent, iconId)
                }
            } catch (e: Exception) { // do nothing
            }
        }
    }
}
