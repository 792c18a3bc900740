package app.util

import android.content.Intent
import android.net.Uri
import app.base.AppRuntime
import app.base.StringIds

object MarketLauncher {
    fun openMarket(appName: String) {
        try {
            // 启动应用程序市场
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + AppRuntime.instance.packageName)
            )
            // NEW_TASK is required because the intent is started from the application context
            // rather than an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val context = AppRuntime.instance
            context?.startActivity(intent)
        } catch (e: Exception) {
            // 打开市场失败
            val context = AppRuntime.instance
            var msg = context!!.getString(StringIds.fail_open_market)
            // The failure string is used as a format pattern that receives appName.
            msg = String.format(msg, appName)
            ToastHelper.showToast(msg)
        }
    }

    fun getVersionCode(): Int {
        return 2080999
    }
}
