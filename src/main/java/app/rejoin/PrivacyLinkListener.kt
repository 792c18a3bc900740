/*
 * When the privacy link is tapped, it opens AppConfig.privacyUrl if DeviceInfo.isKorean() is true,
 * else AppConfig.privacyEnUrl, in an ACTION_VIEW intent. The clicked text is ignored.
 */
package app.rejoin

import android.content.Intent
import android.net.Uri
import app.base2.AppConfig
import app.util.DeviceInfo
import com.klinker.android.link_builder.Link

internal class PrivacyLinkListener(protected val activity: SplashActivity) : Link.OnClickListener {
    override fun onClick(clickedText: String) {
        val url = if (DeviceInfo.isKorean()) AppConfig.privacyUrl else AppConfig.privacyEnUrl
        val privacy = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(privacy)
    }
}
