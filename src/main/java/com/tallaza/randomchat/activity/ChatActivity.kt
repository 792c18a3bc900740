/*
 * Specializes the shared chat room screen. It reads the room from its launch intent and closes
 * itself when the room or its friend id is missing; otherwise it sets up the optional banner ads,
 * the room and the color theme, in that order. Hooks overridden from the base screen open the name
 * editor, the item shop and the photo viewer, and show the points, report, recording and voice
 * playback dialogs. The two dialog fragments are looked up again by tag, so a fragment that is
 * already registered is reused instead of duplicated, and both are dismissed on every pause. When
 * the ad manager exists, it receives the pause, resume and destroy lifecycle events.
 */
package com.tallaza.randomchat.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.dialog.AlertBuilder
import app.chat.room.ChatAdapter
import app.chat.room.ChatRoomActivity
import app.ui.util.showSafely
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Properties
import com.tallaza.randomchat.R
import com.tallaza.randomchat.a.AppKeys
import com.tallaza.randomchat.databinding.ReportReasonBaseBinding
import com.tallaza.randomchat.fragment.PlayVoiceDialogFragment
import com.tallaza.randomchat.fragment.RecordDialogFragment
import com.mocoplex.adlib.AdlibManager

class ChatActivity : ChatRoomActivity() {
    companion object Navigator {
        /**
         * Extra key under which createIntent stores the room and onCreate reads it back, so both
         * sides must use the same string.
         */
        private val chatRoomKey: String = "key_chat_room"

        /**
         * Used both to add the recording dialog and to find it again in showRecordDialog and
         * stopDialogs.
         */
        private val recordDialogTag: String = "record_dialog_tag"

        /**
         * Used both to add the playback dialog and to find it again in playVoice and stopDialogs.
         */
        private val playDialogTag: String = "play_dialog_tag"

        // Static accessors used by the dialog listener classes of this package
        @JvmStatic
        fun getMessageAdapterOf(activity: ChatActivity): ChatAdapter? {
            return activity.messageAdapter
        }

        @JvmStatic
        fun getLocaleLanguageOf(activity: ChatActivity): String? {
            return activity.localeLanguage
        }

        @JvmStatic
        fun reportUser(activity: ChatActivity, countryCode: String, reportType: Int, detailMessage: String) {
            activity.reportUser(countryCode, reportType, detailMessage)
        }

        /**
         * The room is stored as a parcelable extra because onCreate reads it with
         * getParcelableExtra under the same key.
         */
        fun createIntent(context: Context, chatRoom: ChatRoom): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(chatRoomKey, chatRoom)
            return intent
        }
    }

    /**
     * Holds the last points dialog so that a second request while it is showing does nothing.
     */
    private var needPointsDialog: Dialog? = null
    /**
     * Stays null when ads are turned off, so each lifecycle forward checks it first.
     */
    private var adManager: AdlibManager? = null

    /**
     * Switches the input buttons and header icon to the primary-color drawables, then clears any
     * leftover record or play dialogs.
     */
    private fun applyColorTheme() {
        binding?.send?.setBackgroundResource(R.drawable.btn_color_primary_round_box)
        binding?.sendImage?.setIcon(R.drawable.ic_gallery_blue)
        binding?.sendFromCamera?.setIcon(R.drawable.ic_camera_blue)
        binding?.sendVoice?.setIcon(R.drawable.ic_mic_blue)
        binding?.sendMovie?.setIcon(R.drawable.ic_videocam_blue)
        headerBinding?.nameIcon?.setBackgroundResource(R.drawable.bg_color_primary_circle)
        stopDialogs()
    }

    /**
     * Finds both dialog fragments by tag and dismisses whichever exist; dismissAllowingStateLoss
     * avoids an exception if the fragment manager's state has already been saved.
     */
    private fun stopDialogs() {
        val recordDialog = supportFragmentManager.findFragmentByTag(recordDialogTag) as? RecordDialogFragment
        val playDialog = supportFragmentManager.findFragmentByTag(playDialogTag) as? PlayVoiceDialogFragment
        if (recordDialog != null) {
            recordDialog.dismissAllowingStateLoss()
        }
        if (playDialog != null) {
            playDialog.dismissAllowingStateLoss()
        }
    }

    private fun initAds() {
        // With ads disabled, no manager is created and the lifecycle forwards skip it.
        if (!Properties.instance.showAds) {
            return
        }
        adManager = AdlibManager(AppKeys.instance.key)
        // Registers this activity with the manager, then points it at the banner view id in the
        // layout.
        adManager!!.onCreate(this)
        adManager!!.setAdsContainer(R.id.banner)
    }

    override fun openEditName() {
        // Copied to a local so that the null check allows the smart cast.
        val chatRoom = chatRoom
        if (chatRoom != null) {
            startActivity(ModifyNameActivity.createIntent(this, chatRoom))
        }
    }

    override fun openItemShop() {
        startActivity(ItemActivity.createIntent(this))
    }

    override fun showNeedPointsDialog() {
        // Returns early so that repeated requests do not stack a second dialog.
        if (needPointsDialog != null && needPointsDialog!!.isShowing()) {
            return
        }
        val builder: AlertBuilder = AlertBuilder(this)
        builder.setIcon(R.drawable.ic_stars_white)
        builder.setTitle(R.string.need_more_points)
        builder.setMessage(R.string.chat_reconnect_need_more_points_msg)
        // The positive button goes to the shop through ChatPointRedirectListener, and the cancel
        // button only closes the dialog.
        builder.setPositiveButton(R.string.enter_shop, ChatPointRedirectListener(this))
        builder.setNegativeButton(R.string.cancel, null)
        needPointsDialog = builder.show()
    }

    override fun showRecordDialog() {
        if (this.isFinishing) {
            return
        }
        // Reuses a fragment already registered under the tag, for example one restored by the
        // fragment manager, rather than adding another one.
        var dialog = supportFragmentManager.findFragmentByTag(
                recordDialogTag) as? RecordDialogFragment
        if (dialog == null) {
            dialog = RecordDialogFragment.newInstance()
            dialog.setListener(this)
        }
        if (!dialog.isVisible) {
            try {
                // The listener is set again on every show, so a fragment found by tag also reports
                // to this activity instance.
                dialog.setListener(this)
                // An added fragment only needs its dialog shown again; otherwise the fragment is
                // added through the fragment manager under the tag.
                if (dialog.isAdded()) {
                    dialog.dialog?.show()
                } else {
                    dialog.show(supportFragmentManager, recordDialogTag)
                }
            } catch (e: Exception) {
            }
        }
    }

    protected override fun createReportDialog(): Dialog {
        // Inflated without a parent, then bound so that the reason radio group can be watched.
        val view = LayoutInflater.from(this).inflate(R.layout.report_dialog, null)
        val binding = DataBindingUtil.bind<ReportReasonBaseBinding>(view)
        if (binding != null) {
            // The radio listener is attached only when binding succeeded and the group exists.
            if (binding.reasonGroup != null) {
                binding.reasonGroup.setOnCheckedChangeListener(ReasonRadioListener(binding))
            }
        }
        val builder: AlertBuilder = AlertBuilder(this)
        builder.setIcon(R.drawable.ic_siren_white)
        builder.setCustomView(view)
        // The submit listener receives the binding, which can be null, together with the raw view.
        builder.setPositiveButton(R.string.report, ReasonSubmitListener(this, binding, view))
        builder.setNegativeButton(R.string.no, null)
        return builder.show()
    }

    override fun playVoice(url: String) {
        if (this.isFinishing) {
            return
        }
        var dialog = supportFragmentManager.findFragmentByTag(
                playDialogTag) as? PlayVoiceDialogFragment
        if (dialog == null) {
            // Only a newly created fragment takes this url; a fragment found by tag keeps the url
            // it was created with.
            dialog = PlayVoiceDialogFragment.newInstance(url)
        }
        if (!dialog.isVisible) {
            try {
                if (dialog.isAdded()) {
                    dialog.dialog?.showSafely()
                } else {
                    dialog.show(supportFragmentManager, playDialogTag)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The room must be set before the check below and before initChatRoom runs.
        chatRoom = getIntent().getParcelableExtra<ChatRoom>(chatRoomKey)
        val room = chatRoom
        // A missing room or an empty friendId ends the screen before ads or the room are set up.
        if (room == null || TextUtils.isEmpty(room.friendId)) {
            finish()
            return
        }
        // Ads come first, then the room, then the theme, which also clears leftover dialogs.
        initAds()
        initChatRoom()
        applyColorTheme()
    }

    override fun onDestroy() {
        // Forwarded only when initAds created a manager.
        if (adManager != null) {
            adManager!!.onDestroy(this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (adManager != null) {
            adManager!!.onPause(this)
        }
        // Both dialogs are dismissed on every pause, so neither is still showing when the screen
        // comes back.
        stopDialogs()
        super.onPause()
    }

    override fun onResume() {
        if (adManager != null) {
            adManager!!.onResume(this)
        }
        super.onResume()
    }

    /**
     * Both photo overloads open PhotoActivity, this one for a local Uri and the next one for a
     * remote url string.
     */
    public override fun openPhotoUri(uri: Uri) {
        startActivity(PhotoActivity.createIntent(this, uri))
    }

    public override fun openPhotoUrl(url: String) {
        startActivity(PhotoActivity.createIntent(this, url))
    }
}
