/*
 * Calls loadInstallationContent on the parent's PointActivity for any value the permission request
 * emits.
 */
package com.tallaza.randomchat.activity

import io.reactivex.functions.Consumer

internal class PhonePermissionGrantedConsumer(private val parent: RequestPhoneStatePermissionAction) : Consumer<Boolean> {
  override fun accept(t: Boolean?) {
    parent.activity.loadInstallationContent()
  }
}
