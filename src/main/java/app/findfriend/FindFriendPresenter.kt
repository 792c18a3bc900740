/*
 * Presenter contract for paged user search by nickname and for messaging a found user.
 */
package app.findfriend

import app.presenter.base.MvpView
import app.presenter.base.Presenter
import com.common.randomchat.model.User

interface FindFriendPresenter<V : MvpView> : Presenter<V> {
    fun searchUser(nickName: String, page: Long, isRefresh: Boolean)
    fun sendFriendMessage(user: User, message: String)
}
