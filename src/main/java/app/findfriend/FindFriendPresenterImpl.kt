/*
 * Drives the find-friend screen. searchUser refuses requests after too many successful searches or
 * within an hour of a stored block time; otherwise it hands each result page to the view on the
 * main thread. sendFriendMessage, only on success, records the message in the local room cache and
 * database, shows a toast and spends points, after which the user is reloaded into preferences.
 */
package app.findfriend

import android.annotation.SuppressLint
import app.base.StringIds
import app.chat.database.ChatMessageDao
import app.chat.roomcache.ChatRoomCache
import app.pref.AppPreferences
import app.presenter.base.BaseMvpPresenter
import app.util.ToastHelper
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.ChatMessage
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Friend
import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty
import com.common.randomchat.model.User
import io.reactivex.android.schedulers.AndroidSchedulers

class FindFriendPresenterImpl<V : FindFriendView>
    : BaseMvpPresenter<V>(), FindFriendPresenter<V> {

    companion object {
        /**
         * Once this many successful searches are counted, the next call stamps the block time and
         * is refused.
         */
        private const val MAX_SEARCH_COUNT = 100
        /**
         * A full page means more may follow: 20 users gives hasMore true, 19 gives false.
         */
        private const val PAGE_SIZE = 20
    }

    // Number of successful searches; reset in detachView.
    private var searchCount = 0

    /**
     * The counter is per attachment; the block time lives in AppPreferences and is not cleared
     * here.
     */
    override fun detachView() {
        searchCount = 0
        super.detachView()
    }

    override fun searchUser(nickName: String, page: Long, isRefresh: Boolean) {
        // Both gates apply only while a view is attached. A block stamped at time T refuses
        // searches until T + 3600000 ms.
        if (view != null && searchCount >= MAX_SEARCH_COUNT) {
            AppPreferences.blockSearchApiTime = System.currentTimeMillis()
            view?.showSearchLimit()
            return
        }

        // Searching stays blocked for one hour after the limit was reached.
        if (view != null
                && System.currentTimeMillis() - AppPreferences.blockSearchApiTime < 3600000L) {
            view?.showSearchLimit()
            return
        }

        view?.showLoading()
        ApiProvider.service
                .searchUser(nickName, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi {
                    // Only successful responses raise searchCount; failures don't count toward the
                    // limit.
                    onNext { userList ->
                        searchCount++
                        view?.hideLoading()
                        view?.showSearchResult(nickName, userList, userList.size >= PAGE_SIZE, isRefresh)
                    }
                    onApiError {
                        view?.hideLoading()
                        view?.showSearchError()
                        true
                    }
                    onThrowable {
                        view?.hideLoading()
                        false
                    }
                }
    }

    override fun sendFriendMessage(user: User, message: String) {
        val userId = user.userId ?: return
        ApiProvider.service
                .sendMessageByFindFriend(userId, message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi {
                    // The local room and message are written only after the server accepts the
                    // send, and only then is the point cost spent.
                    onComplete {
                        createRoomAndSend(user, message)
                        ToastHelper.showToastRes(StringIds.send_message_success)
                        consumePoint(PointProperties.instance.getPoint(PointProperty.Status.SendMessageForNewFriend))
                    }
                    // Failures only show a retry toast: nothing is stored locally and no points
                    // are spent.
                    onApiError { apiError ->
                        RetrySendMessageHandler.onSendError(apiError)
                    }
                }
    }

    /**
     * Fetches the current user and saves it to AppPreferences through configureSaveUser;
     * consumePoint calls it after a spend.
     */
    @SuppressLint("CheckResult")
    fun loadUser() {
        ApiProvider.service
                .getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi { configureSaveUser() }
    }

    @SuppressLint("CheckResult")
    private fun consumePoint(point: Int) {
        ApiProvider.service
                .consumePoint(point)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi { onComplete { loadUser() } }
    }

    /**
     * Skips users missing an id or nickname. An existing room for the Friend's id is reused as is;
     * only a newly obtained room is marked as a find-friend room started by this user.
     */
    private fun createRoomAndSend(user: User, text: String) {
        val userId = user.userId ?: return
        val nickName = user.nickName ?: return

        val friend = Friend(
            userId,
            null,
            nickName,
            true,
            ChatRoomCache.randomProfileColor()
        ).apply { profileUrl = user.profileUrl }

        var room = ChatRoomCache.getRoomByFriendId(friend.id)
        if (room == null) {
            room = ChatRoomCache.getRoomForFriend(friend)
            room?.chatRoomState = ChatRoom.ChatRoomState.meFindFriend
            room?.chatRoomType = ChatRoom.ChatRoomType.findFriend
        }

        val chatMessage = ChatMessage(ChatMessage.MessageType.MeText, text, false)
        room?.lastMessage = chatMessage.content
        room?.updatedAt = chatMessage.createdAt
        room?.isChatting = true

        room?.let {
            ChatMessageDao.instance.insertMessage(it.id, it.friendId, chatMessage, true)
            ChatRoomCache.updateRoom(it)
        }
    }
}
