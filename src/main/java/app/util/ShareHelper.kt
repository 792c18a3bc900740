/*
 * Starts sharing and feedback intents from an activity. shareApp offers a store link for the given
 * package through a plain-text chooser titled with the app name. sendFeedbackEmail opens a mail
 * composer whose body carries device and app details and whose subject may end with the device id.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.ShareCompat
import app.base.StringIds
import app.base.AppRuntime
import com.squareup.phrase.Phrase

object ShareHelper {
    fun shareApp(activity: Activity, packageName: String) {
        val shareIntentBuilder = ShareCompat.IntentBuilder.from(activity)
        shareIntentBuilder.setChooserTitle(activity.getString(StringIds.app_name))
        shareIntentBuilder.setText("https://play.google.com/store/apps/details?id=$packageName")
        shareIntentBuilder.setType("text/plain")
        activity.startActivity(shareIntentBuilder.createChooserIntent())
    }

    fun sendFeedbackEmail(activity: Activity, title: String, idSuffix: Int) {
        val emailUrl = Uri.parse("mailto:feedback@mail.example")
        val intent = Intent(Intent.ACTION_SENDTO, emailUrl)
        val sb = StringBuilder()
        sb.append(activity.getString(StringIds.email_body_1))
        sb.append("\n\n- - - - - - - - - - - - - -\n")
        sb.append(activity.getString(StringIds.email_body_2))
        sb.append("\n")

        // Fills the email_body_3 template, whose placeholders must match these six keys.
        val device = Phrase.from(activity, StringIds.email_body_3)
        device.put("package_name", activity.packageName)
        device.put("build_version", "2.8.9")
        device.put("os_version", Build.VERSION.RELEASE)
        device.put("sdk_int", Build.VERSION.SDK_INT)
        device.put("model_name", Build.MODEL)
        device.put("uuid", DeviceInfo.getDeviceId(AppRuntime.instance))

        sb.append(device.format())
        sb.append("- - - - - - - - - - - - - -\n")

        // Only an idSuffix of 0 appends the id: a title of Help then gives a subject of [Help],
        // the contact text, and " - " plus the device id.
        val id = if (idSuffix == 0) " - ${DeviceInfo.getDeviceId(AppRuntime.instance)}" else ""

        intent.putExtra(android.content.Intent.EXTRA_TEXT, sb.toString())
        val mailSubject = "[$title] ${AppRuntime.instance.getString(StringIds.contact_to_developer)}${id}"
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, mailSubject)
        activity.startActivity(intent)
    }

}
