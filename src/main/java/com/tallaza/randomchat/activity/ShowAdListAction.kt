/*
 * Opens the TnkSession ad list popup titled with the free-charge string, with TnkAdCloseListener
 * notified on close; when ads are disabled it only shows a load-failure toast.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.model.Properties
import com.tallaza.randomchat.R
import com.tallaza.randomchat.messages.ToastHelper
import com.tnkfactory.ad.TnkSession

internal class ShowAdListAction(val activity: PointActivity) : () -> Unit {
  override fun invoke() {
    showAdList()
  }

  fun showAdList() {
    if (Properties.instance.showAds.not()) {
      ToastHelper.showMessage(R.string.installation_load_fail)
      return
    }

    TnkSession.popupAdList(activity, activity.getString(R.string.free_charge), TnkAdCloseListener(this))
  }
}
