package com.tallaza.randomchat.activity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

class TokenCompleteListener(private val activity: MainActivity) :
    OnCompleteListener<InstanceIdResult> {

    /**
     * task.result is read before the check and may throw; any throwable is passed to j.a.b_2.b.
     */
    override fun onComplete(task: Task<InstanceIdResult>) {
        try {
            val result = task.result
            // No login is started when task.e() is false or there is no result.
            if (!task.e() || result == null) {
                return
            }

            val presenter = MainActivity.getHomePresenterOf(activity)
            presenter?.startLogin(activity, false, result.token)
        } catch (t: Throwable) {
            j.a.b_2.b(t)
        }

    }

}
