package app.home.main

import app.base.StringIds
import app.pref.AppPreferences
import app.util.ToastHelper
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Consumer

object StoragePermissionConsumer : Consumer<Permission> {
    override fun accept(permission: Permission) {
        if (permission.granted) {
            return
        }
        // Runs only when the permission is refused with no rationale to show; the stored flag makes showPermissionDialog stop
        // offering the dialog.
        if (!permission.shouldShowRequestPermissionRationale) {
            AppPreferences.isWritePermissionNoAsk = true
            ToastHelper.showToastRes(StringIds.permission_storage_no_ask_again)
        }
    }
}
