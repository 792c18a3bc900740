/*
 * Presenter type for the chat room that adds no members to Presenter.
 */
package app.chat.room

import app.presenter.base.MvpView
import app.presenter.base.Presenter

interface ChatPresenter<V : MvpView> : Presenter<V>
