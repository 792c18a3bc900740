/*
 * Presenter contract for view type V, adding no members to Presenter.
 */
package app.home.main

import app.presenter.base.MvpView
import app.presenter.base.Presenter

interface ViewContract<V : MvpView> : Presenter<V>
