/*
 * Reacts to a banner index emitted from an Rx stream. It shows that banner's text in the
 * activity's notice view and sets a click on that view which reports the ad click and opens the
 * banner link. The index is first checked against the size of items, then used to look the banner
 * up in the banner list of the given properties. Each emitted index sets the click handler again.
 */
package app.home.main

import android.content.Intent
import android.net.Uri
import app.ui.util.onClick
import com.common.randomchat.model.NotiBanner
import com.common.randomchat.model.Properties
import io.reactivex.functions.Consumer

internal class BannerBinder<T>(
    private val activity: MainActivity2,
    private val items: List<T>,
    private val properties: Properties
) : Consumer<Int> {
    override fun accept(index: Int) {
        val totalSize = items.size
        // Indexes at or past the end of items are dropped; for example, index 3 with 3 items
        // returns at once.
        if (totalSize <= index) {
            return
        }

        val bannerList = properties.banners
        val banner: NotiBanner? = if (bannerList != null) bannerList.get(index) else null

        // Image banners and missing entries leave the notice text and its earlier click handler
        // unchanged.
        if (banner == null || banner.type == NotiBanner.BannerType.Image) {
            return
        }

        val binding = activity.binding
        if (binding != null) {
            val noticeText = binding.noticeText
            if (noticeText != null) {
                noticeText.text = banner.contents
            }
        }

        val bindingRef = activity.binding
        if (bindingRef != null) {
            val noticeText = bindingRef.noticeText
            if (noticeText != null) {
                noticeText.onClick {
                    val presenter = activity.presenter
                    if (presenter != null) {
                        presenter.reportAdClick(banner.id)
                    }

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(banner.link))
                    activity.startActivity(intent)
                }
            }
        }
    }
}
