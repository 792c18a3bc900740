/*
 * Validates input before joining. It returns silently without a presenter and shows a toast
 * without a gender. Otherwise it trims the nickname and joins either randomly or with that name.
 */
package app.rejoin

import android.widget.EditText
import app.base.ResourceIds
import app.base.StringIds
import app.ui.util.hideKeyboard
import app.util.ToastHelper
import com.common.randomchat.model.Gender

internal class StartClickAction(protected val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        onStartClicked()
    }

    fun onStartClicked() {
        val selectedGender: Gender? = activity.selectedGender
        if (activity.presenter == null) {
            return
        }

        if (selectedGender == null) {
            ToastHelper.showToastRes(StringIds.select_gender)
            return
        }

        val nickName: String = activity.findViewById<EditText>(ResourceIds.nick_name).text.toString()
        val trimmedName: String = nickName.trim()
        activity.findViewById<EditText>(ResourceIds.nick_name).hideKeyboard()

        // For example, "  abc  " trims to "abc" and joins with that nickname, while "   " trims to
        // empty and joins randomly.
        if (trimmedName.isEmpty()) {
            activity.presenter?.joinRandomChat(activity, selectedGender)
        } else {
            activity.presenter?.joinWithNickName(activity, selectedGender, trimmedName)
        }
    }
}
