/*
 * Drives the open-chat screen. Each request goes to ApiProvider.service, is observed on the
 * Android main thread, and reports back only through a null-safe view reference. loadOpenChats
 * pages the list by end time, and loadCountries either shows the language lists or resets the
 * stored language. After a successful send, sendMessage records the message locally through
 * sendNewFriendMessage and then charges points through consumePoint.
 */
package app.openchat

import app.base.StringIds
import app.chat.database.ChatMessageDao
import app.chat.roomcache.ChatRoomCache
import app.presenter.base.BaseMvpPresenter
import app.pref.AppPreferences
import app.util.DeviceInfo
import app.util.LanguageNames
import app.util.ToastHelper
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.ChatMessage
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Friend
import com.common.randomchat.model.OpenChat
import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty
import io.reactivex.android.schedulers.AndroidSchedulers

class OpenChatPresenter<V : OpenChatMvpView> : BaseMvpPresenter<V>(), OpenChatPresenterActions<V> {

    companion object {

       /**
        * A page of at least this many items (20 of 20) sets hasMore to true; a page of 19 sets it
        * to false.
        */
       private val pageSize = 20
    }

    private var userLocale: String? = null

    override fun attachView(mvpView: V) {
        super.attachView(mvpView)
        this.userLocale = DeviceInfo.userLocale
        this.view?.refreshView()
    }

    override fun loadCountries(update: Boolean) {
        val service = ApiProvider.service
        val observable = service.getCountryList().observeOn(AndroidSchedulers.mainThread())
        // A null response is ignored, and so is a response that arrives while no view is attached.
        observable.subscribeApi {
            onNext { response ->
                if (response == null) return@onNext
                this@OpenChatPresenter.view?.let { view ->
                    val countryCode = DeviceInfo.userLocale
                    // Without update the lists are shown directly: the full list is sorted through
                    // LanguageNames first, and a missing me list becomes empty.
                    if (!update) {
                        val list = LanguageNames.sortLanguages(response.list?.toMutableList())
                        view.showCountries(
                            list, response.me ?: emptyList(),
                            response.defaultLanguage, response.purchased
                        )
                    } else {
                        // With update, the stored language is reset when the device locale is
                        // outside the list that applies: the full list if purchased, otherwise the
                        // me list. For example, purchased with list [US, JP] and locale KR
                        // triggers the reset.
                        if ((response.purchased && response.list?.contains(countryCode) != true)
                            || (!response.purchased && response.me?.contains(countryCode) != true)
                        ) {
                            var defaultLanguage = response.defaultLanguage
                            // A default of ko, in any letter case, is stored as GLOBAL instead.
                            if (defaultLanguage.equals("ko", true)) {
                                defaultLanguage = "GLOBAL"
                            }
                            AppPreferences.language = defaultLanguage
                            view.refreshView()
                        }
                    }
                }
            }
        }
    }

    override fun reportOpenChat(openChat: OpenChat, category: Int, content: String?) {
        val service = ApiProvider.service
        val observable = service.reportOpenChat(
            openChat.openChatId, openChat.userId,
            category, content
        ).observeOn(AndroidSchedulers.mainThread())
        observable.subscribeApi {
            onComplete {
                // Only a completed report stores its id, as a string, in preferences before the
                // view is told.
                AppPreferences.addReportId(openChat.openChatId.toString())
                view?.showReportSuccess()
            }
            onApiError { true }
            onThrowable { true }
        }
    }

    override fun sendMessage(openChat: OpenChat, message: String) {
        val userId = openChat.userId ?: return
        val service = ApiProvider.service
        val observable = service.sendMessageByOpenChat(userId, message).observeOn(AndroidSchedulers.mainThread())
        observable.subscribeApi {
            onComplete {
                // On success the message is recorded locally, the toast is shown, and then
                // SendMessageForNewFriend points are consumed; a failed send does none of these.
                sendNewFriendMessage(openChat, message)
                ToastHelper.showToastRes(StringIds.send_message_success)
                this@OpenChatPresenter.consumePoint(
                    PointProperties.instance.getPoint(PointProperty.Status.SendMessageForNewFriend)
                )
            }
            onApiError {
                ToastHelper.showToastRes(StringIds.retry_send_message)
                true
            }
        }
    }

    override fun loadOpenChats(endTime: Long?) {
        this.view?.showLoading()
        val countryCode = DeviceInfo.userLocale ?: return
        val service = ApiProvider.service
        // A null endTime is sent as Long.MAX_VALUE. doAfterTerminate hides the loading indicator
        // after both completion and error.
        val observable = service.getOpenChatList(endTime ?: Long.MAX_VALUE, countryCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                this.view?.hideLoading()
            }
        observable.subscribeApi {
            onNext { result ->
                if (endTime == null || endTime != Long.MAX_VALUE) {
                    this@OpenChatPresenter.view?.showOpenChats(result, result.size >= pageSize)
                } else {
                    this@OpenChatPresenter.view?.showMoreOpenChats(result, result.size >= pageSize)
                }
            }
        }
    }

    /**
     * A successful deduction is silent; only an API error reaches the view, as showConsumeError.
     */
    private fun consumePoint(point: Int) {
        val service = ApiProvider.service
        val observable = service.consumePoint(point).observeOn(AndroidSchedulers.mainThread())
        observable.subscribeApi {
            onApiError {
                this@OpenChatPresenter.view?.showConsumeError()
                true
            }
        }
    }

    /**
     * Builds a Friend from the open chat's user id, nickname and profile URL, with a random color,
     * and stores the sent message in its room cache and database.
     */
    private fun sendNewFriendMessage(chat: OpenChat, message: String) {
        val userId = chat.userId ?: return
        val friend = Friend(userId, null, chat.nickName, true,
            ChatRoomCache.randomProfileColor())
            .apply { profileUrl = chat.profileUrl }
        val chatRoom: ChatRoom?
        val existingRoom = ChatRoomCache.getRoomByFriendId(friend.id)
        // An existing room is reused unchanged; only a newly obtained room is marked with
        // meOpenChat state and openChat type.
        if (existingRoom != null) {
            chatRoom = existingRoom
        } else {
            chatRoom = ChatRoomCache.getRoomForFriend(friend)
             chatRoom?.apply {
                 chatRoomState = ChatRoom.ChatRoomState.meOpenChat
                 chatRoomType = ChatRoom.ChatRoomType.openChat
             }
        }

        val chatMessage = ChatMessage(ChatMessage.MessageType.MeText, message, false)
        chatRoom?.lastMessage = chatMessage.content
        chatRoom?.updatedAt = chatMessage.createdAt
        chatRoom?.isChatting = true

        chatRoom?.let { room ->
            ChatMessageDao.instance.insertMessage(room.id, room.friendId, chatMessage, true)
            ChatRoomCache.updateRoom(room)
        }
    }
}
