/*
 * A Presenter contract for any MvpView that adds no members of its own.
 */
package app.gender

import app.presenter.base.MvpView
import app.presenter.base.Presenter

interface SelectPartnerViewContract<V : MvpView> : Presenter<V> {
}
