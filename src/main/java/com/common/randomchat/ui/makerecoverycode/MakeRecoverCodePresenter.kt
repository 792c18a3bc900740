/*
 * Presenter contract for the recovery code screen; it adds nothing beyond binding to its view.
 */
package com.common.randomchat.ui.makerecoverycode

import app.base2.Binder

interface MakeRecoverCodePresenter: Binder<MakeRecoverCodeView> {
}
