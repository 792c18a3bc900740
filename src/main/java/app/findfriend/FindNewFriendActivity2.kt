/*
 * Friend search screen. The nickname field, the search button and the scrolling list all lead to
 * searchFriend, which clears canLoadMore and hands the query to a FindFriendPresenter. The
 * FindFriendView callbacks implemented here show the results, the loading state, errors and the
 * search limit. The small listener and action classes read and write this activity's internal
 * fields, so those fields are shared state. A random-code dialog is placed in front of some
 * searches and page loads. Subclasses supply the ad key and the reaction to too few points.
 */
package app.findfriend

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.DrawableIds
import app.base.LayoutIds
import app.base.ResourceIds
import app.base.StringIds
import app.base2.BaseActivity
import app.chat.util.FriendSearchAdapter
import app.chat.util.FriendSearchAdapter.FriendSearchAdapterListener
import app.dialog.AlertBuilder
import app.pref.AppPreferences
import app.ui.util.onClick
import app.ui.util.visible
import app.util.ToastHelper
import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty
import com.common.randomchat.model.Properties
import com.common.randomchat.model.User
import com.mocoplex.adlib.AdlibManager
import java.util.Random

abstract class FindNewFriendActivity2 : BaseActivity(), FriendSearchAdapterListener, FindFriendView {

    companion object {
        /**
         * The scroll listener compares the adapter item count with this value; at or above it, a
         * page load must pass the random-code dialog. It is mutable and shared by every instance.
         */
        internal var pageLimit = 10
    }

    /**
     * Attached in onCreate and detached in onDestroy.
     */
    internal var presenter: FindFriendPresenter<FindFriendView>? = null

    internal var adapter: FriendSearchAdapter? = null
    internal var layoutManager: LinearLayoutManager? = null
    private var sendMessageDialog: Dialog? = null
    private var progressDialog: Dialog? = null
    private var randomCodeDialog: Dialog? = null
    private var blockSearchDialog: Dialog? = null

    /**
     * Only ever set to true, in onBackPressed; FindFriendSharedElementCallback reads it.
     */
    internal var backPressed = false
    /**
     * False while a search request is in flight. searchFriend clears it, and showSearchResult and
     * hideLoading set it again, so the scroll listener does not start a second page load
     * meanwhile.
     */
    internal var canLoadMore = true

    /**
     * These three counters are written by FriendListScrollListener on each downward scroll.
     */
    internal var visibleItemCount = 0
    internal var firstVisibleItem = 0
    internal var totalItemCount = 0

    /**
     * Stays null when ads are disabled, so the lifecycle methods skip forwarding to it.
     */
    private var adsManager: AdlibManager? = null

    abstract fun getAdsKey(): String

    private fun initAds() {
        if (!Properties.instance.showAds) {
            return
        }
        // The manager is created and given onCreate before the handler and the container id are
        // set.
        adsManager = AdlibManager(getAdsKey())
        adsManager!!.onCreate(this)
        adsManager!!.setAdsHandler(AdsHandler(this))
        adsManager!!.setAdsContainer(ResourceIds.banner)
    }

    // Every randomCodeCount-th search has to be confirmed with a random code first
    internal fun shouldShowRandomCode(): Boolean {
        // Example: with randomCodeCount 5, a count of 10 gives true and 7 gives false. A count of
        // 0 gives false even though 0 % 5 is 0.
        val count = AppPreferences.searchCount
        return count != 0L && count % Properties.instance.randomCodeCount == 0L
    }

    override fun showSearchLimit() {
        // Keeps a second limit dialog from stacking on top of one that is already open.
        if (blockSearchDialog?.isShowing == true) {
            return
        }
        val builder = AlertBuilder(this)
        builder.setMessage(StringIds.block_search_api)
        builder.setPositiveButton(StringIds.confirm, null)
        blockSearchDialog = builder.show()
    }

    override fun showSearchError() {
        ToastHelper.showToastRes(StringIds.find_friend_fail)
    }

    override fun onBackPressed() {
        // The panel is hidden and the flag is set before super, so the transition callback sees
        // backPressed during the exit.
        val findNewFriend = findViewById<LinearLayout>(ResourceIds.find_new_friend)
        findNewFriend.visibility = View.INVISIBLE
        backPressed = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before any findViewById. The presenter is attached before
        // the listeners that can start a search.
        setContentView(LayoutIds.activity_find_new_friend)
        presenter = FindFriendPresenterImpl()
        presenter?.attachView(this)

        setEnterSharedElementCallback(FindFriendSharedElementCallback(this))

        adapter = FriendSearchAdapter(this, this)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        var listView = findViewById<RecyclerView>(ResourceIds.list)
        listView.layoutManager = layoutManager

        findViewById<RecyclerView>(ResourceIds.list).adapter = adapter
        findViewById<RecyclerView>(ResourceIds.list).addOnScrollListener(FriendListScrollListener(this))
        findViewById<EditText>(ResourceIds.find_friend)
                .setOnEditorActionListener(SearchEditorActionListener(this))
        findViewById<ImageView>(ResourceIds.search).onClick(listener = SearchOrCountAction(this))

        initAds()
    }

    override fun onDestroy() {
        // Open dialogs are dismissed before the window goes away, and the presenter is detached so
        // it no longer holds this view.
        hideLoading()
        randomCodeDialog?.dismiss()
        blockSearchDialog?.dismiss()
        presenter?.detachView()

        if (adsManager != null) {
            adsManager!!.onDestroy(this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (adsManager != null) {
            adsManager!!.onPause(this)
        }
        super.onPause()
    }

    override fun onResume() {
        if (adsManager != null) {
            adsManager!!.onResume(this)
        }
        super.onResume()
    }

    internal fun searchNow(nickname: String): Boolean {
        // A new search uses the current time and isRefresh true, so the list is replaced from the
        // first page.
        return searchFriend(nickname, System.currentTimeMillis(), true)
    }

    override fun hideLoading() {
        // canLoadMore is reset even when no progress dialog is showing.
        canLoadMore = true
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    override fun onUserSelected(user: User?) {
        if (sendMessageDialog?.isShowing == true) {
            return
        }

        val currentUser = AppPreferences.user ?: return
        // Example: 30 points against a cost of 50 gives diff -20, so the user is told there are
        // not enough points and no dialog opens.
        val diff = currentUser.point - PointProperties.instance.getPoint(PointProperty.Status.SendMessageForNewFriend)
        if (diff < 0) {
            showNotEnoughPoints()
            return
        }

        val dialogView = LayoutInflater.from(this).inflate(LayoutIds.new_friend_message_dialog, null)
        val pointInform = dialogView.findViewById<TextView>(ResourceIds.point_inform)
        val message = dialogView.findViewById<TextView>(ResourceIds.message)
        pointInform.text = getString(StringIds.send_message_point_inform).format(PointProperties.instance.getPoint(PointProperty.Status.SendMessageForNewFriend))

        var builder = AlertBuilder(this)
        builder.setCustomView(dialogView)
        builder.setPositiveButton(StringIds.send, SendMessageConfirmListener(this, message, user!!))
        builder.setNegativeButton(StringIds.cancel, null)
        sendMessageDialog = builder.show()
    }

    protected abstract fun showNotEnoughPoints()

    override fun showLoading() {
        if (progressDialog?.isShowing == true) {
            return
        }
        progressDialog = ToastHelper.createProgressDialog(this)
    }

    /**
     * Null or empty input returns false and leaves canLoadMore unchanged. Refreshes pass the
     * current time; later pages pass the adapter's lastAccessTime.
     */
    internal fun searchFriend(nickName: String?, searchTime: Long, isRefresh: Boolean): Boolean {
        if (nickName.isNullOrEmpty()) {
            return false
        }
        canLoadMore = false
        presenter?.searchUser(nickName!!, searchTime, isRefresh)
        return true
    }

    override fun showSearchResult(nickName: String, users: List<User>, hasMore: Boolean, isRefresh: Boolean) {
        canLoadMore = true

        adapter?.setHasMore(hasMore)
        // A refresh replaces the list, while a later page goes to searchUsers with the new users.
        if (isRefresh) {
            adapter?.resetUsers(nickName, users.toMutableList())
        } else {
            adapter?.searchUsers(nickName, users)
        }
        // Only an empty refresh swaps in the "no result" view; an empty later page keeps the
        // existing list visible.
        val noResult = isRefresh && users.isEmpty()
        val listView = findViewById<RecyclerView>(ResourceIds.list)
        listView.visible(!noResult)

        val emptyView = findViewById<TextView>(ResourceIds.no_result)
        emptyView.visible(noResult)
    }

    fun showRandomCodeDialog(action: ()->Unit) {
        if (randomCodeDialog?.isShowing == true) {
            return
        }
        val dialogView = LayoutInflater.from(this).inflate(LayoutIds.random_code_dialog, null)
        val randomCodeView = dialogView.findViewById<TextView>(ResourceIds.random_code)
        val codeInputView = dialogView.findViewById<TextView>(ResourceIds.code_input)

        // nextInt(8999) yields 0 to 8998, so the code is 1000 to 9998, always four digits.
        val randomCode: Int = Random().nextInt(8999) + 1000
        randomCodeView.text = randomCode.toString()

        var builder = AlertBuilder(this)
        builder.setIcon(DrawableIds.ic_check_white)
        builder.setCustomView(dialogView)
        // A button press alone does not close the dialog. CodeConfirmListener receives the input
        // view, the expected code and the action to run.
        builder.setDismissOnClick(false)
        builder.setPositiveButton(StringIds.confirm, CodeConfirmListener(codeInputView, randomCode, action)::confirmCode)
        randomCodeDialog = builder.show()
    }
}
