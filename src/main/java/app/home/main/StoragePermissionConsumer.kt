package app.home.main

import app.base.StringIds
import app.pref.AppPreferences
import app.util.ToastHelper
import io.reactivex.functions.Consumer

object StoragePermissionConsumer : Consumer<c.k.a.a_2> {
    override fun accept(permission: c.k.a.a_2) {
        if (permission.b) {
            return
        }
        // Runs only when b and c are both false; the stored flag makes showPermissionDialog stop
        // offering the dialog.
        if (!permission.c) {
            AppPreferences.isWritePermissionNoAsk = true
            ToastHelper.showToastRes(StringIds.permission_storage_no_ask_again)
        }
    }
}
