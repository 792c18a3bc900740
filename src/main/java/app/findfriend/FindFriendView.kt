/*
 * Screen callbacks the find-friend presenter drives: loading state, the search-limit notice,
 * search errors and paged results.
 */
package app.findfriend

import app.presenter.base.MvpView
import com.common.randomchat.model.User

interface FindFriendView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun showSearchLimit()
    fun showSearchError()
    fun showSearchResult(nickName: String, users: List<User>, hasMore: Boolean, isRefresh: Boolean)
}
