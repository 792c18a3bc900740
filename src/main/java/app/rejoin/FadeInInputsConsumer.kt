/*
 * On a timer tick, it makes the gender, agree_check, nick_name and start views visible and
 * attaches a 1000 ms fade-in to each. The tick value is not used.
 */
package app.rejoin

import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.base.ResourceIds
import io.reactivex.functions.Consumer

internal class FadeInInputsConsumer(protected val activity: SplashActivity) : Consumer<Long> {
    @Throws(Exception::class)
    override fun accept(tick: Long) {
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 1000
        activity.findViewById<TextView>(ResourceIds.gender).visibility = View.VISIBLE
        // One AlphaAnimation instance is shared by all four views rather than one per view.
        activity.findViewById<TextView>(ResourceIds.gender).animation = fadeIn
        activity.findViewById<TextView>(ResourceIds.agree_check).visibility = View.VISIBLE
        activity.findViewById<TextView>(ResourceIds.agree_check).animation = fadeIn
        activity.findViewById<EditText>(ResourceIds.nick_name).visibility = View.VISIBLE
        activity.findViewById<EditText>(ResourceIds.nick_name).animation = fadeIn
        activity.findViewById<Button>(ResourceIds.start).visibility = View.VISIBLE
        activity.findViewById<Button>(ResourceIds.start).animation = fadeIn
    }
}
