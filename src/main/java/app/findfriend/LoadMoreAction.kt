package app.findfriend

class LoadMoreAction(private val listener: FriendListScrollListener): () -> Unit {
	override fun invoke() {
		loadMore()
	}

	fun loadMore() {
		val adapter = listener.activity.adapter ?: return
		// Asks for the next page with the stored nickname and time.
		val nickname = listener.activity.adapter?.getSearchText()
		listener.activity.searchFriend(nickname, adapter.lastAccessTime, false)
	}
}
