/*
 * Stores the token from each token holder as the activity's own token, replacing any earlier
 * value.
 */
package app.chat.room

import app.chat.model.TokenHolder
import io.reactivex.functions.Consumer

class RoomEventConsumer(private val chatActivity: ChatRoomActivity) : Consumer<TokenHolder> {
    override fun accept(tokenHolder: TokenHolder) {
        chatActivity.myToken = tokenHolder.token
    }
}
