/*
 * Shows the blocked friends from FriendRepository in a vertical RecyclerView and removes one when
 * it is tapped. onCreate inflates the layout, wires the toolbar, builds the adapter and loads the
 * list, then reloads it on every ChangeNotice from the EventBus. That subscription is passed to
 * addDisposable, so the base activity holds it.
 */
package com.tallaza.randomchat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.util.BlockedFriendListAdapter
import app.base2.BaseActivity
import app.chat.model.ChangeNotice
import app.chat.model.EventBus
import app.chat.roomcache.FriendRepository
import com.common.randomchat.model.Friend
import com.tallaza.randomchat.R
import com.tallaza.randomchat.databinding.ListToolbarBaseBinding
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Lists blocked friends; the activity itself is the click listener given to the adapter, which
 * is how onFriendClick is reached.
 */
class BlockFriendListActivity : BaseActivity(), BlockedFriendListAdapter.FriendClickListener {

    /**
     * Null until onCreate inflates it; every use goes through ?., so calls before then do nothing.
     */
    private var binding: ListToolbarBaseBinding? = null
    private var adapter: BlockedFriendListAdapter? = null

    private fun setupToolbar() {
        binding?.toolbar?.setNavigationOnClickListener(BlockFriendListCloseListener(this))
    }

    /**
     * Re-reads the whole blocked list on each call instead of editing the adapter in place, so one
     * method serves the first load, the reload after a tap and each ChangeNotice. Zero rows shows
     * footerLayout and hides recyclerList; one or more does the reverse.
     */
    private fun updateEmptyState() {
        val list = FriendRepository.getBlockedFriends()
        adapter?.setFriendList(list)

        if (list.size == 0) {
            binding?.footerLayout?.visibility = View.VISIBLE
            binding?.recyclerList?.visibility = View.GONE
        } else {
            binding?.footerLayout?.visibility = View.GONE
            binding?.recyclerList?.visibility = View.VISIBLE
        }
    }

    /**
     * A null friend is ignored; otherwise the friend is deleted by id and the list is reloaded at
     * once.
     */
    override fun onFriendClick(friend: Friend?) {
        friend?.let {
            FriendRepository.deleteFriend(it.id)
            updateEmptyState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and attachToRoot false; setContentView then attaches the root.
        binding = DataBindingUtil.inflate<ListToolbarBaseBinding>(
            layoutInflater,
            R.layout.activity_block_friend_list,
            null,
            false
        )
        setContentView(binding?.root)

        setupToolbar()

        // Created before updateEmptyState, which fills the adapter; called earlier, that write
        // would be skipped.
        adapter = BlockedFriendListAdapter(this, this)
        binding?.recyclerList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerList?.adapter = adapter
        updateEmptyState()
        // The server answers the delete later: the list reloads again once the row is gone.
        addDisposable(EventBus.observe(ChangeNotice::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateEmptyState() })
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, BlockFriendListActivity::class.java)
        }
    }
}
