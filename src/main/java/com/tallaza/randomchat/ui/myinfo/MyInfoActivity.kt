/*
 * Shows the current user's nickname, gender, and friend and chat-room limits. A presenter is
 * created and bound in onCreate, asked to reload the user on every resume, and unbound in
 * onDestroy. Each result arrives through showUser. Tapping the nickname row opens the name editor
 * for a result under the shared request code. A successful result refreshes only the nickname,
 * read from preferences.
 */
package com.tallaza.randomchat.ui.myinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.base2.BaseActivity
import app.pref.AppPreferences
import app.ui.util.onClick
import app.ui.util.visible
import com.common.randomchat.model.Gender
import com.common.randomchat.model.User
import com.tallaza.randomchat.R
import com.tallaza.randomchat.ViewIds

class MyInfoActivity : BaseActivity(), MyInfoView {

    private var presenter: MyInfoPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_info)

        // bind at once shows the cached user, so the screen fills before the network load in
        // onResume.
        presenter = MyInfoPresenterImpl().apply { bind(this@MyInfoActivity) }
    }

    override fun onResume() {
        super.onResume()
        presenter?.loadUser()
    }

    override fun onDestroy() {
        presenter?.unbind()
        super.onDestroy()
    }

    override fun showUser(user: User?) {

        // The toolbar is wired before the null check, so back navigation works even when no user
        // is cached.
        setupToolbar()

        user ?: return

        findViewById<TextView?>(ViewIds.nick_name)?.apply { text = user.nickName }

        // When the gender is Anyone, the whole gender row is hidden.
        findViewById<LinearLayout?>(ViewIds.gender_wrapper)?.visible(user.gender != Gender.Anyone)
        // Only Male maps to the male label; any other value, such as Female, shows the female
        // label.
        findViewById<TextView?>(ViewIds.gender)?.setText(if (user.gender == Gender.Male) R.string.male else R.string.female)
        findViewById<TextView>(ViewIds.max_friend).text = user.friendsListMaxCount.toString()
        findViewById<TextView>(ViewIds.max_chat_room).text = user.chatListMaxCount.toString()

        // showUser runs once from bind and again after each load, so these rows get their actions
        // set each time.
        findViewById<LinearLayout>(ViewIds.nick_name_wrapper).onClick(listener = OpenModifyNameAction(this))
        findViewById<LinearLayout>(ViewIds.max_friend_wrapper).onClick(listener = IncreaseMaxFriendAction(this))
        findViewById<LinearLayout>(ViewIds.max_chat_room_wrapper).onClick(listener = IncreaseMaxChatRoomAction(this))
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(BackClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MyInfoActivity.requestCode && resultCode == Activity.RESULT_OK) {
            // 1001 번 리퀘스트 코드에 의해 다른 액티비티에서 실행할때 이름을 바꿨고 OK 값일때
            findViewById<TextView>(ViewIds.nick_name).text = AppPreferences.user?.nickName
        }
    }

    companion object {
        /**
         * Shared with OpenModifyNameAction, which launches the name editor with this code;
         * onActivityResult matches on it.
         */
        var requestCode: Int = 1001

        fun createIntent(context: Context) = Intent(context, MyInfoActivity::class.java)
    }

}
