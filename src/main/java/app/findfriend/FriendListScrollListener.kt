/*
 * Drives paging for the friend list. On each downward scroll it copies the layout manager's counts
 * into the activity. When no request is in flight, the adapter has more results and the last row
 * is visible, it loads the next page. If the adapter already holds pageLimit items or more, that
 * load first goes through the random-code dialog.
 */
package app.findfriend

import androidx.recyclerview.widget.RecyclerView

class FriendListScrollListener(internal val activity: FindNewFriendActivity2): RecyclerView.OnScrollListener() {
	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		if(dy > 0) {
			activity.firstVisibleItem = activity.layoutManager?.findFirstVisibleItemPosition() ?: 0
			activity.totalItemCount = activity.layoutManager?.itemCount ?: 0
			activity.visibleItemCount = activity.layoutManager?.childCount ?: 0

			if (activity.canLoadMore && activity.adapter != null) {
				if (activity.adapter!!.isHasMore()) {
					// end of the list reached: load the next page
					if (activity.firstVisibleItem + activity.visibleItemCount >= activity.totalItemCount) {
						if ((activity.adapter?.itemCount ?: 0) >= FindNewFriendActivity2.pageLimit) {
							val action = LoadMoreAction(this@FriendListScrollListener)
							activity.showRandomCodeDialog(action)
						} else {
							val adapter = activity.adapter
							if (adapter != null) {
								activity.searchFriend(activity.adapter?.getSearchText(), adapter.lastAccessTime, false)
							}
						}
					}
				}
			}
		}
	}
}
