/*
 * Callbacks the home presenter uses to drive the main screen: dialogs, user and point updates,
 * banners, opening chat rooms and event pages. MainActivity2 implements this interface.
 */
package app.home.main

import app.presenter.base.MvpView
import com.common.randomchat.model.AttendanceEvent
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.User

interface MainView : MvpView {
    fun showAttendance(attendanceEvent: AttendanceEvent)

    fun showChatRoom(chatRoom: ChatRoom)

    fun updateUser(user: User?, isReceiver: Boolean)

    fun setPushEnabled(enable: Boolean)

    fun openEvent(eventUrl: String)

    fun showNotice(notiMsg: String)

    fun showUpgradeRequired()

    fun showBanners()

    fun showRateDialog()

    fun updatePoint()
}
