/*
 * Caches Friend records from FriendDao in memory: a map keyed by friend id, plus name-sorted lists
 * of blocked and added friends. The first access to the object starts loadFriends, which reads
 * every row on an IO thread and sets loaded on the main thread. getFriend falls back to the DAO on
 * a cache miss and caches what it finds. The add, update and remove methods write to the DAO
 * first, then update the map, then call notifyChange, which rebuilds both lists from the map and
 * posts a ChangeNotice on the EventBus.
 */
package app.chat.roomcache

import app.chat.database.ChatRoomDao
import app.chat.database.FriendDao
import app.chat.model.ChangeNotice
import app.chat.model.EventBus
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.exception.DAOException
import com.common.randomchat.model.Friend
import com.crashlytics.android.Crashlytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object FriendRepository {
    /**
     * Set only on the main thread after a load succeeds; clearAll leaves it set.
     */
    private var loaded = false
    /**
     * The map is the source of truth for the two lists; notifyChange regenerates them from it.
     */
    private val friendMap: ConcurrentHashMap<String, Friend> = ConcurrentHashMap()
    private val addedFriends: MutableList<Friend> = ArrayList()
    private val blockedFriends: MutableList<Friend> = ArrayList()

    fun isLoaded(): Boolean {
        return loaded
    }

    /**
     * Returns a copy, so a list a caller holds is not changed by later rebuilds.
     */
    fun getBlockedFriends(): List<Friend> {
        return ArrayList(blockedFriends)
    }

    fun getAddedFriends(): List<Friend> {
        return ArrayList(addedFriends)
    }

    /**
     * Scans the blocked list by id and calls the listener exactly once, with true on the first
     * match, otherwise false.
     */
    private fun notifyBlocked(friendId: String?, listener: (Boolean) -> Unit) {
        for (f in blockedFriends) {
            if (f != null && f.id == friendId) {
                listener.invoke(true)
                return
            }
        }
        listener.invoke(false)
    }

    fun getFriend(friendId: String?): Friend? {
        if (friendId == null) {
            return null
        }
        // Before the load finishes, every call goes to the DAO even for ids already in the map.
        if (loaded) {
            if (friendMap.containsKey(friendId)) {
                return friendMap[friendId]
            }
        }
        // Runs a database read on the calling thread.
        val friend = FriendDao.instance.getFriendById(friendId)
        if (friend != null) {
            // putIfAbsent keeps an entry that a concurrent load or add stored first.
            friendMap.putIfAbsent(friendId, friend)
        }
        return friend
    }

    fun loadFriends(callback: (() -> Unit)?) {
        // The emitted value is ignored; it only triggers the map step on the IO scheduler.
        Observable.just("1").map {
            val list = FriendDao.instance.allFriends
            for (friend in list) {
                // Ids already in the map are skipped, including the list step, so such friends
                // reach the lists only at the next notifyChange.
                if (friendMap.containsKey(friend.id)) {
                    continue
                }
                friendMap[friend.id] = friend
                // Blocked wins: a friend that is both blocked and added goes only into the blocked
                // list.
                if (friend.isBlocked) {
                    blockedFriends.add(friend)
                } else {
                    if (friend.added) {
                        addedFriends.add(friend)
                    }
                }
            }
            list
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            loaded = true
            callback?.invoke()
        }, { throwable ->
            Crashlytics.logException(
                DAOException(
                    throwable
                )
            )
        })
    }

    fun addFriends(list: List<Friend>?) {
        if (list == null || list.size == 0) {
            return
        }
        list.forEach {
            // getFriend may query the DAO for each item; known ids are skipped so nothing is
            // inserted twice.
            if (getFriend(it.id) != null) {
                return@forEach
            }

            FriendDao.instance.insertFriend(it)
            friendMap.putIfAbsent(it.id, it)
        }
        // Posted for any non-empty list, even if every item was skipped.
        notifyChange(ChangeNotice.ChangeType.Insert)
    }

    fun updateFriends(list: List<Friend>?) {
        if (list == null || list.size == 0) {
            return
        }
        list.forEach {
            if (getFriend(it.id) == null) {
                return@forEach
            }
            FriendDao.instance.updateFriend(it)
            // replace changes only existing entries, matching the known-id check above.
            friendMap.replace(it.id, it)
        }
        notifyChange(ChangeNotice.ChangeType.Update)
    }

    fun isBlocked(friendId: String, listener: (Boolean) -> Unit) {
        if (loaded) {
            return notifyBlocked(friendId, listener)
        }
        // Starts another load and answers in its callback on the main thread; ids already cached
        // are skipped there, so nothing is added twice.
        loadFriends {
            notifyBlocked(friendId, listener)
        }
    }

    /**
     * Deletes and notifies whether or not the id was known.
     */
    fun removeFriend(friendId: String) {
        FriendDao.instance.deleteFriend(friendId)
        friendMap.remove(friendId)
        notifyChange(ChangeNotice.ChangeType.Remove)
    }

    fun addFriend(friend: Friend) {
        if (getFriend(friend.id) != null) {
            return
        }
        FriendDao.instance.insertFriend(friend)
        friendMap.putIfAbsent(friend.id, friend)
        notifyChange(ChangeNotice.ChangeType.Insert)
    }

    fun updateFriend(friend: Friend) {
        if (getFriend(friend.id) == null) {
            return
        }
        FriendDao.instance.updateFriend(friend)
        friendMap.replace(friend.id, friend)
        notifyChange(ChangeNotice.ChangeType.Update)
    }

    fun deleteFriend(friendId: String) {
        ApiProvider.service.deleteFriend(friendId)
            .observeOn(AndroidSchedulers.mainThread()).subscribeApi {
                // The local row and cache entry are removed only after the server call completes,
                // on the main thread.
                onComplete {
                    removeFriend(friendId)
                }
            }
    }

    fun removeFriends(list: List<String>?) {
        if (list == null || list.size == 0) return
        FriendDao.instance.deleteFriends(list)
        list.forEach {
            friendMap.remove(it)
        }
        notifyChange(ChangeNotice.ChangeType.Remove)
    }

    /**
     * Mutates the caller's object before persisting, so that instance reflects the new state even
     * if updateFriend skips an unknown id.
     */
    fun setBlocked(friend: Friend, blocked: Boolean) {
        friend.isBlocked = blocked
        updateFriend(friend)
    }

    private fun notifyChange(changeType: ChangeNotice.ChangeType) {
        val list = ArrayList(friendMap.values)
        Collections.sort(list, NameComparator())
        // Both lists are cleared first so they mirror the map exactly. Example: Bo added, Al
        // blocked, Cy added becomes blocked [Al] and added [Bo, Cy].
        clearLists()
        list.forEach {
            if (it.isBlocked) {
                blockedFriends.add(it)
            } else if (it.added) {
                addedFriends.add(it)
            }
        }

        EventBus.post(ChangeNotice(changeType))
    }

    private fun clearLists() {
        addedFriends.clear()
        blockedFriends.clear()
    }

    class NameComparator : Comparator<Friend> {
        override fun compare(o1: Friend?, o2: Friend?): Int {
            // A null friend or null name compares equal to anything. Otherwise String.compareTo is
            // case-sensitive, so "Zed" sorts before "amy".
            return if (o1 == null || o1.name == null || o2 == null || o2.name == null) {
                0
            } else {
                o1.name!!.compareTo(o2.name!!)
            }
        }
    }

    /**
     * Clears the room and friend tables and the in-memory caches. loaded stays true and no notice
     * is posted.
     */
    fun clearAll() {
        ChatRoomDao.instance.clearAll()
        FriendDao.instance.clearAll()
        friendMap.clear()
        addedFriends.clear()
        blockedFriends.clear()
    }

    /**
     * Loading begins when the object is first touched, before any method of it runs.
     */
    init {
        loadFriends(null)
    }
}
