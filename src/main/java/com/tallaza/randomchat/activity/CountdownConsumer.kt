/*
 * Called on each timer tick, ignoring the emitted value, and counts down to endTime using
 * activity.lastAdTime as a clock that moves forward one second per tick.
 */
package com.tallaza.randomchat.activity

import android.widget.TextView
import com.tallaza.randomchat.R
import com.tallaza.randomchat.ViewIds
import io.reactivex.functions.Consumer

internal class CountdownConsumer(private val activity: PointActivity,
                                 private val endTime: Long): Consumer< Long> {

    override fun accept(it: Long?) {
        // Zero still counts as waiting. With endTime 5000 and lastAdTime 5000, it shows format(0),
        // and only the next tick, at 6000, re-enables the ad.
        if (endTime - activity.lastAdTime < 0) {
            activity.findViewById<TextView>(ViewIds.free_point_video_1).apply {
                text = activity.getString(R.string.free_charge_video_1)
            }
            // Disposing the timer stops further ticks, so the label reset runs once.
            activity.timerDisposable?.apply { if (!isDisposed) dispose() }
            activity.canWatchAd = true
        } else {
            activity.canWatchAd = false
            activity.findViewById<TextView>(ViewIds.free_point_video_1).apply {
                text = PointActivity.timeFormat.format(endTime - activity.lastAdTime)
            }
            activity.lastAdTime += 1000L
        }
    }
}
