/*
 * Click action for a banner: when the activity has a presenter it reports the banner's id as an ad
 * click, then it opens the banner link through an ACTION_VIEW intent.
 */
package app.home.main

import android.content.Intent
import android.net.Uri
import com.common.randomchat.model.NotiBanner

internal class ActivityBannerClick(private val activity: MainActivity2, private val banner: NotiBanner?) : () -> Unit {
    override fun invoke() {
        openBannerLink()
    }

    private fun openBannerLink() {
        val presenter = activity.presenter
        if (presenter != null) {
            presenter.reportAdClick(banner!!.id)
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(banner?.link))
        activity.startActivity(intent)
    }
}
