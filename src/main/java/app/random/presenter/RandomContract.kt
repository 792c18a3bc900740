/*
 * Presenter contract for the random screen that adds no members to Presenter.
 */
package app.random.presenter

import app.presenter.base.MvpView
import app.presenter.base.Presenter

interface RandomContract<V : MvpView> : Presenter<V>
