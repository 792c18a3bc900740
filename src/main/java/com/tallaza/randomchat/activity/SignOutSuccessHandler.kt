package com.tallaza.randomchat.activity

import android.content.Intent
import app.chat.roomcache.ChatSessionManager
import app.chat.roomcache.FriendRepository
import app.pref.AppPreferences
import app.util.ToastHelper
import com.common.randomchat.model.SignOutResponse
import com.tallaza.randomchat.R

internal class SignOutSuccessHandler(private val owner: SignOutRequestHandler): (SignOutResponse) -> Unit {
    override fun invoke(response: SignOutResponse) {
        ToastHelper.showToastRes(R.string.sign_out_success)
        // Sessions, the stored user and the local rooms are cleared before the splash screen is
        // started, so it offers to join again.
        ChatSessionManager.clearAll()
        AppPreferences.clearAll()
        FriendRepository.clearAll()
        owner.activity.apply {
            // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to signed-in
            // screens.
            startActivity(Intent(this, SplashActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }
    }
}
