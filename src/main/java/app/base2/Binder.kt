/*
 * Contract to attach an MvpView with bind and release it with unbind.
 */
package app.base2

import app.presenter.base.MvpView

interface Binder<V : MvpView> {
    fun unbind()
    fun bind(view: V)
}
