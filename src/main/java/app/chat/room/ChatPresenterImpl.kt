/*
 * Turns chat room actions into server requests and hands each response to a configurer, registrar
 * or consumer object, most of which are given this presenter. Most calls go to
 * ApiProvider.service; saving a message and disconnecting go to MatchApiProvider.service. Each
 * text, image, voice and video send builds a SimpleMessage first, so a failure can name the
 * message type and its list position. Blocking and unblocking also change FriendRepository, and
 * counts of repeated first messages are kept in AppPreferences.
 */
package app.chat.room

import android.content.Context
import app.chat.roomcache.FriendRepository
import app.pref.AppPreferences
import app.presenter.base.BaseMvpPresenter
import app.util.SecurityUtils
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.MatchApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.Chat
import com.common.randomchat.model.Disconnect
import com.common.randomchat.model.Friend
import com.common.randomchat.model.Report
import com.common.randomchat.model.SaveFirstMessage
import com.common.randomchat.model.SaveMessage
import com.common.randomchat.model.SimpleMessage
import com.common.randomchat.model.Typing
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import java.io.File

/**
 * Chat room requests; every result handler is switched to the main thread before subscribing.
 */
class ChatPresenterImpl : BaseMvpPresenter<ChatView>(), ChatPresenter<ChatView> {

    /**
     * friendId, friendToken and a null result of SecurityUtils.encryptToken() are all sent as
     * empty strings instead of stopping the request; the upload body is the multipart part as
     * given.
     */
    fun sendVoice(
        position: Int,
        friendId: String?,
        friendToken: String?,
        voice: MultipartBody.Part
    ) {
        // Built before the request so the failure handler gets this audio entry and its
        // position.
        val message = SimpleMessage(SimpleMessage.ChatMessageType.Audio, position, null)
        // Voice and image uploads subscribe on the io scheduler; the other requests here set no
        // subscription thread.
        ApiProvider.service.sendVoice(friendId.orEmpty(), friendToken.orEmpty(), SecurityUtils.encryptToken().orEmpty(), voice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = SendMessageConfigurer(this, message))
    }

    fun acceptFriend(friendId: String?) {
        // A null friendId returns without a request or any callback.
        if (friendId == null) return
        ApiProvider.service.acceptFriend(friendId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = NoOpRequestConfigurer)
    }

    /**
     * The response goes to the function reference UserRegistrar::registerUserHandler, not to an
     * object holding this presenter.
     */
    fun fetchUser() {
        ApiProvider.service.getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = UserRegistrar::registerUserHandler)
    }

    /**
     * Uses SendMessageConfigurerRetry where the media sends use SendMessageConfigurer; both
     * receive this presenter and the message.
     */
    fun sendChat(chat: Chat) {
        // Text messages carry key 0 and the chat text; media messages carry position and no
        // text.
        val message = SimpleMessage(SimpleMessage.ChatMessageType.Text, 0, chat.chatMessage)
        ApiProvider.service.sendChat(chat)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = SendMessageConfigurerRetry(this, message))
    }

    /**
     * Passes the ChatRequestBuilder object itself as the configurer, with neither this presenter
     * nor a message.
     */
    fun sendTyping(typing: Typing) {
        ApiProvider.service.typing(typing)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = ChatRequestBuilder)
    }

    /**
     * friendId is non-null here, so unlike acceptFriend there is no guard; a new
     * FriendRequestRegistrar holding this presenter takes the result.
     */
    fun requestFriend(friendId: String) {
        ApiProvider.service.requestFriend(friendId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = FriendRequestRegistrar(this)::registerHandlers)
    }

    /**
     * The Report is sent as ChatRoomActivity.reportUser builds it, where a friend id that is not a
     * number becomes 0.
     */
    fun reportPartner(activity: RxAppCompatActivity, report: Report) {
        ApiProvider.service.reportPartner(report)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = ReportRegistrar::registerReportHandlers)
    }

    /**
     * Same path as sendVoice except for the Image type, so a failure names an image at this
     * position.
     */
    fun sendImage(
        position: Int,
        friendId: String?,
        friendToken: String?,
        image: MultipartBody.Part
    ) {
        val message = SimpleMessage(SimpleMessage.ChatMessageType.Image, position, null)
        ApiProvider.service.sendImage(friendId.orEmpty(), friendToken.orEmpty(), SecurityUtils.encryptToken().orEmpty(), image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = SendMessageConfigurer(this, message))
    }

    /**
     * A null friendId or friendToken reaches VideoUploadConsumer as an empty string; the thumbnail
     * File is handed on unchanged.
     */
    fun sendVideo(
        context: Context,
        position: Int,
        friendId: String?,
        friendToken: String?,
        videoPath: String,
        thumbnail: File
    ) {
        val message = SimpleMessage(SimpleMessage.ChatMessageType.Video, position, null)
        // File lookup and mapping run on Schedulers.newThread(); the File goes to VideoUploadConsumer, and
        // a failure in either step goes to SendFailureConsumer with the same message, both on the main thread.
        val subscription = Single.fromCallable(ExternalCachePathCallable(context, videoPath))
                .map(FileFactory)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        VideoUploadConsumer(this, message, thumbnail, friendId.orEmpty(), friendToken.orEmpty()),
                        SendFailureConsumer(this, message)
                )
        // This is the only subscription in this class bound to the lifecycle.
        subscription.bind()
    }

    /**
     * Goes to MatchApiProvider, as disconnect does; ChatRoomActivity calls it only for a room's
     * first text, together with the partner's last text.
     */
    fun saveMessage(saveMessage: SaveMessage) {
        MatchApiProvider.service.saveMessage(saveMessage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = DefaultRequestConfigurer)
    }

    /**
     * A new DisconnectRegistrar holding this presenter is made for each call.
     */
    fun disconnect(disconnect: Disconnect) {
        MatchApiProvider.service.disconnect(disconnect)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = DisconnectRegistrar(this)::registerDisconnectHandlers)
    }

    /**
     * Unblock (block false): deleted on the server, then locally. Friend not yet stored: added.
     * Friend already stored: deleted on the server and marked blocked locally. The view is
     * notified in every case.
     */
    fun updateFriend(friend: Friend, block: Boolean) {
        if (!block) {
            FriendRepository.deleteFriend(friend.id)
        } else if (FriendRepository.getFriend(friend.id) == null) {
            FriendRepository.addFriend(friend)
        } else {
            deleteFriend(friend)
            // Runs as soon as the delete request is sent, without waiting for its result.
            FriendRepository.setBlocked(friend, true)
        }
        // updateFriendViews reads FriendRepository again, so it sees the change made above.
        view?.updateFriendViews()
    }

    /**
     * The response goes to a FriendRequestBuilder made for this friend, not to this presenter.
     */
    private fun deleteFriend(friend: Friend) {
        ApiProvider.service.deleteFriend(friend.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = FriendRequestBuilder(friend))
    }

    fun reconnectPartner(friendId: String?, message: String) {
        // A null friendId returns without a request; the typed text goes to SendMessageRegistrar
        // together with this presenter.
        if (friendId == null) return
        ApiProvider.service.reconnectPartner(friendId, message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = SendMessageRegistrar(this, message)::registerSendHandlers)
    }

    /**
     * point is sent as given; a ChatRegistrar holding this presenter handles the response.
     */
    fun consumePoint(point: Int) {
        ApiProvider.service.consumePoint(point)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = ChatRegistrar(this)::registerRefreshHandlers)
    }

    fun sendFirstMessage(text: String?) {
        // A null text leaves the stored count untouched.
        if (text == null) return
        // Counts consecutive first messages to the same text, compared with the stored message
        // field; a different text restarts the count at 1.
        var firstMessage = AppPreferences.firstMessage
        if (firstMessage == null) {
            firstMessage = SaveFirstMessage(text, 1)
        } else if (text == firstMessage.message) {
            // The stored object is changed in place and saved below.
            firstMessage.count += 1
        } else {
            firstMessage = SaveFirstMessage(text, 1)
        }
        // Saved before the report request, so the count is kept whatever the request outcome.
        AppPreferences.firstMessage = firstMessage
        // Only exactly 3 sends the report: the same text three times gives 1, 2, 3; a fourth call
        // reaches 4 and sends nothing.
        if (firstMessage.count == 3) {
            // ChatEventRegistrar is referenced statically, with no presenter.
            ApiProvider.service.reportFirstMessage(text)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeApi(init = ChatEventRegistrar::registerEventHandlers)
        }
    }
}
