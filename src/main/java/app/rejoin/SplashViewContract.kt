/*
 * Presenter contract for a splash view. It adds no members to Presenter.
 */
package app.rejoin

import app.presenter.base.MvpView
import app.presenter.base.Presenter

interface SplashViewContract<V : MvpView> : Presenter<V> {

}
