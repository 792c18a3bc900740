/*
 * Builder receiver that registers an onComplete callback. On completion, the block_message label
 * shows the on or off string according to the enabled flag given at construction. requireView
 * throws if the fragment has no view by then.
 */
package com.tallaza.randomchat.fragment

import android.widget.TextView
import com.common.randomchat.api.CompleteCallbackBuilder
import com.tallaza.randomchat.R
import com.tallaza.randomchat.ViewIds

internal class ToggleBlockBinder(private val settingsFragment: SettingFragment, private val enabled: Boolean) : (CompleteCallbackBuilder) -> Unit {


    override fun invoke(receiver: CompleteCallbackBuilder) {
        receiver.onComplete {
            val view = settingsFragment.requireView().findViewById<TextView>(ViewIds.block_message)
            view.text = if (enabled) {
                settingsFragment.getString(R.string.on)
            } else {
                settingsFragment.getString(R.string.off)
            }
        }
    }

}
