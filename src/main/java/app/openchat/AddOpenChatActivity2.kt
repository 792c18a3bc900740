/*
 * Runs the screen for creating an open chat. The user picks topics in a multi-choice dialog and a
 * profile image from a list, then submits an AddOpenChat request. Small callback classes hold this
 * activity and call its internal methods. Topics flow from the picker through TopicsSelectedAction
 * and updateTopicList into topicList, then into the topics TextView. MakeOpenChatClickAction
 * submits that TextView's text, not the list. When ads are enabled, the banner follows onCreate,
 * onPause, onResume and onDestroy.
 */
package app.openchat

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.base.ChatConstants
import app.base.LayoutIds
import app.base.ResourceIds
import app.base.StringIds
import app.base2.BaseActivity
import app.chat.util.ProfileImageAdapter
import app.dialog.AlertBuilder
import app.presenter.base.ChoiceItem
import app.presenter.base.MultiChoiceDialog
import app.pref.AppPreferences
import app.ui.util.onClick
import app.util.DeviceInfo
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.AddOpenChat
import com.common.randomchat.model.Properties
import com.mocoplex.adlib.AdlibManager
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.properties.Delegates

abstract class AddOpenChatActivity2 : BaseActivity() {

    /**
     * Stays null when ads are off, so each lifecycle call on it below does nothing.
     */
    private var adlibManager: AdlibManager? = null

    private var lastDialog: Dialog? = null
    private var profileAdapter: ProfileImageAdapter? = null

    abstract fun getAdlibKey(): String

    /**
     * The observer runs on every assignment, even of an equal list, and rewrites the topics text.
     * For example, ["a", "b"] renders as "#a  #b ", because each tag has its own trailing space
     * and the join adds another.
     */
    internal var topicList by Delegates.observable(emptyList<String>()) { _, _, _ ->
        bindTopicsText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before the setup steps, since each one looks its views up by id.
        setContentView(LayoutIds.activity_add_open_chat)

        setupToolbar()
        initViews()
        setupAds()
    }

    private fun setupAds() {
        if (!Properties.instance.showAds) return

        // AddOpenChatAdsHandler reveals this banner container once an ad arrives.
        adlibManager = AdlibManager(getAdlibKey()).apply {
            onCreate(this@AddOpenChatActivity2)
            setAdsHandler(AddOpenChatAdsHandler(this@AddOpenChatActivity2))
            setAdsContainer(ResourceIds.banner)
        }
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(ResourceIds.toolbar)?.setNavigationOnClickListener(ToolbarBackClickListener(this))
    }

    /**
     * Only the most recent dialog is kept in lastDialog, for dismissal in onDestroy.
     */
    internal fun buildBlockDialog() {
        AlertBuilder(this).apply {
            setTitle(StringIds.block)
            setMessage(StringIds.open_chat_create_block_msg)
            setPositiveButton(StringIds.confirm, null)
        }.show().also { lastDialog = it }
    }

    /**
     * Confirming finishes the activity through FinishOnConfirmAction; like the block dialog, this
     * dialog replaces lastDialog.
     */
    internal fun buildReportDialog() {
        AlertBuilder(this).apply {
            setTitle(StringIds.caution)
            setMessage(StringIds.report_alert_msg)
            setPositiveButton(
                StringIds.confirm,
                FinishOnConfirmAction(this@AddOpenChatActivity2)
            )
        }.show().also { lastDialog = it }
    }

    private fun initViews() {
        findViewById<TextView>(ResourceIds.make_open_chat).onClick(listener = MakeOpenChatClickAction(this))
        findViewById<TextView>(ResourceIds.topics).onClick(listener = TopicsClickAction(this))
        profileAdapter = ProfileImageAdapter(this)
        findViewById<RecyclerView>(ResourceIds.profile_list).apply {
            adapter = profileAdapter
        }
        profileAdapter?.populatePositions()
    }

    private fun bindTopicsText() {
        val topicText = topicList.joinToString(" ", transform = TopicTagFormatter)
        findViewById<TextView>(ResourceIds.topics).text = topicText
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        lastDialog?.dismiss()

        adlibManager?.onDestroy(this)

        super.onDestroy()
    }

    override fun onPause() {
        adlibManager?.onPause(this)

        super.onPause()
    }

    override fun onResume() {
        adlibManager?.onResume(this)

        super.onResume()
    }

    internal fun showTopicPicker(topicList: List<String>) {
        // Each title string fills all three ChoiceItem fields, so the current topic strings work
        // directly as preselected ids. At most 10 can be chosen, and confirming goes through
        // TopicsSelectedAction back to updateTopicList.
        val list = resources.getStringArray(ChatConstants.open_chat_title_list).asList()
        MultiChoiceDialog.Builder<String>(this).apply {
            setTitle(StringIds.open_chat_select_subject)
            setMessage(StringIds.open_chat_select_subject_message)
            setData(list.toChoiceItems())
            setPreselectedIds(topicList)
            setMaxCount(10)
            setPositiveAction(StringIds.confirm, TopicsSelectedAction(this@AddOpenChatActivity2))
            setNegativeButton(StringIds.cancel, null)
        }.build().show()
    }

    fun List<String>.toChoiceItems(): List<ChoiceItem<String>> =
        map { ChoiceItem(it, it, it) }

    internal fun createOpenChat(topics: String) {
        // A missing user, adapter or user locale ends the call silently, with no request and no
        // message.
        val user = AppPreferences.user ?: return

        val adapter = profileAdapter ?: return

        val locale = user.locale ?: return
        val service = ApiProvider.service
        val addChat = AddOpenChat(
            topics, locale,
            profileUrl = null,
            profileId = adapter.selectedIndex,
            locale = DeviceInfo.userLocale,
        )

        // Results are observed on the main thread so the subscriber's callbacks run on the UI
        // thread.
        val request = service.createOpenChat(addChat).observeOn(AndroidSchedulers.mainThread())
        request.subscribeApi(init = AddOpenChatSubscriber(this))
    }

    internal fun updateTopicList(newTopicList: List<String>) {
        topicList = newTopicList
    }
}
