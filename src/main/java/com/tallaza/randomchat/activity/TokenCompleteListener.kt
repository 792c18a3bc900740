package com.tallaza.randomchat.activity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import timber.log.Timber

class TokenCompleteListener(private val activity: MainActivity) :
    OnCompleteListener<InstanceIdResult> {

    /**
     * task.result is read before the check and may throw; any throwable is logged through Timber.
     */
    override fun onComplete(task: Task<InstanceIdResult>) {
        try {
            val result = task.result
            // No login is started when the task failed or there is no result.
            if (!task.isSuccessful || result == null) {
                return
            }

            val presenter = MainActivity.getHomePresenterOf(activity)
            presenter?.startLogin(activity, false, result.token)
        } catch (t: Throwable) {
            Timber.e(t)
        }

    }

}
