package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.ShareCompat
import app.base.StringIds
import app.base.AppRuntime
import c.j.a.a_2

object ShareHelper {
    fun shareApp(activity: Activity, packageName: String) {
        val shareIntentBuilder = ShareCompat.IntentBuilder.from(activity)
        shareIntentBuilder.a(activity.getString(StringIds.app_name))
        shareIntentBuilder.a("https://play.google.com/store/apps/details?id=$packageName" as CharSequence)
        // The plain text type lets any text-sharing app receive the app name and store link.
        shareIntentBuilder.setType("text/plain")
        activity.startActivity(shareIntentBuilder.a())
    }

    fun sendFeedbackEmail(activity: Activity, title: String, idSuffix: Int) {
        val emailUrl = Uri.parse("mailto:feedback@mail.example")
        // A mailto URI with ACTION_SENDTO limits the handlers to email apps.
        val intent = Intent(Intent.ACTION_SENDTO, emailUrl)
        val sb = StringBuilder()
        sb.append(activity.getString(StringIds.email_body_1))
        sb.append("\n\n- - - - - - - - - - - - - -\n")
        sb.append(activity.getString(StringIds.email_body_2))
        sb.append("\n")

        // Package, build, OS, SDK, model and device id values go between the two dashed separators
        // in the body.
        val device = a_2.a(activity, StringIds.email_body_3)
        device.a("package_name", activity.packageName)
        device.a("build_version", "2.8.9")
        device.a("os_version", Build.VERSION.RELEASE)
        device.a("sdk_int", Build.VERSION.SDK_INT)
        device.a("model_name", Build.MODEL)
        device.a("uuid", DeviceInfo.getDeviceId(AppRuntime.AppContext))

        sb.append(device.a())
        sb.append("- - - - - - - - - - - - - -\n")

        // With idSuffix 0 the subject ends in " - " and the device id; any other value leaves the
        // id out of the subject.
        val id = if (idSuffix == 0) " - ${DeviceInfo.getDeviceId(AppRuntime.AppContext)}" else ""

        intent.putExtra(android.content.Intent.EXTRA_TEXT, sb.toString())
        val mailSubject = "[$title] ${AppRuntime.AppContext?.getString(StringIds.contact_to_developer)}${id}"
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, mailSubject)
        activity.startActivity(intent)
    }

}
