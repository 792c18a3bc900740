/*
 * Handles the app properties response by storing it globally. With a view attached, the app is
 * then either held behind an upgrade prompt or shown banners, events and a popup before push is
 * enabled. Either kind of failure disables push.
 */
package app.home.main

import app.util.MarketLauncher
import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.EventPopupInfo
import com.common.randomchat.model.Properties

class PropertiesRequestBlock(private val home : HomePresenter<*>) : (NextCallbackBuilder<Properties>) -> Unit {
    override fun invoke(builder: NextCallbackBuilder<Properties>) {
        builder.apply {
            onNext {
                // This is stored before the view check, so the properties are kept even when no
                // view is attached.
                Properties.instance = it

                home.view ?: return@onNext

                // Below minAppVersion only showUpgradeRequired runs; banners, events, popup and push are
                // skipped.
                if (MarketLauncher.getVersionCode() < it.minAppVersion) {
                    home.view?.showUpgradeRequired()
                    return@onNext
                }

                // Null banners count as zero, so only a non-empty list shows them.
                if (it.banners?.size ?: 0 > 0) home.view?.showBanners()
                HomePresenter.checkEventsFor(home)
                it.popupUrl?.apply {
                    if (EventPopupInfo.isNeedToShowEvent(this)) {
                        home.view?.openEvent(this)
                    }
                }
                home.view?.setPushEnabled(true)
            }
            onApiError {
                home.view?.setPushEnabled(false)
                true
            }
            onThrowable {
                home.view?.setPushEnabled(false)
                true
            }
        }
    }
}
