package app.rejoin

import android.content.Intent
import android.net.Uri
import app.base2.AppConfig
import app.util.DeviceInfo

internal class TermsLinkListener(protected val activity: SplashActivity) : c.h.a.a.a_2.a_3 {
    override fun a(text: String?) {
        // Korean devices open the Korean terms page; all others get the English one.
        val url = if (DeviceInfo.isKorean) AppConfig.termOfServiceUrl else AppConfig.termOfServiceEnUrl
        val terms = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(terms)
    }
}
