/*
 * When a partner event matches the current friendId, it shows the add-friend bar and slides it in
 * from the left.
 */
package app.chat.room

import android.view.View
import android.view.animation.TranslateAnimation
import app.chat.model.PartnerHolder
import io.reactivex.functions.Consumer

class SlideInConsumer(private val chat: ChatRoomActivity) : Consumer<PartnerHolder> {

    override fun accept(partnerHolder: PartnerHolder) {
        if (chat.friendId == null || chat.friendId != partnerHolder.partnerId)
            return

        // The bar starts one full width of itself to the left (fromX -1 relative to self) and ends
        // at its laid-out position, with no vertical movement.
        val animate = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, -1f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f
        )
        animate.duration = 500
        // The bar is made visible before the animation starts so that it is drawn while it slides.
        chat.binding?.addFriendWrapper?.visibility = View.VISIBLE
        chat.binding?.addFriendWrapper?.startAnimation(animate)
    }
}
