/*
 * Asks for the READ_PHONE_STATE permission through RxPermissions and, once it emits, loads
 * installation content via PhonePermissionGrantedConsumer; request errors go to
 * CrashLoggingConsumer.
 */
package com.tallaza.randomchat.activity

import android.Manifest
import com.common.randomchat.model.Properties
import com.tallaza.randomchat.R
import com.tallaza.randomchat.messages.ToastHelper
import com.tbruyelle.rxpermissions2.RxPermissions

internal class RequestPhoneStatePermissionAction(val activity: PointActivity) : () -> Unit {
  override fun invoke() {
    requestPhoneStatePermission()
  }

  fun requestPhoneStatePermission() {
    // With ads turned off, only a load-failure toast is shown and no permission is requested.
    if (Properties.instance.showAds.not()) {
      ToastHelper.showMessage(R.string.installation_load_fail)
      return
    }
    RxPermissions(activity)
        .request(Manifest.permission.READ_PHONE_STATE)
        .subscribe(PhonePermissionGrantedConsumer(this), CrashLoggingConsumer)
  }
}
