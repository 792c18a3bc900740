/*
 * Deferred page load run from the random-code dialog. It shows the adapter's load-more row, then
 * asks for the next page using the adapter's lastAccessTime.
 */
package app.findfriend

import android.view.View

class LoadMoreAction(private val listener: FriendListScrollListener): () -> Unit {
	override fun invoke() {
		loadMore()
	}

	fun loadMore() {
		val adapter = listener.activity.adapter ?: return
		adapter.loadMoreVisibility = View.VISIBLE
		val nickname = listener.activity.adapter?.getSearchText()
		listener.activity.searchFriend(nickname, adapter.lastAccessTime, false)
	}
}
