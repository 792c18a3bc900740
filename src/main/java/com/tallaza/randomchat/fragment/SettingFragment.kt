/*
 * Settings screen that wires each row of its layout to a small action object holding this
 * fragment, and exposes internal methods that those actions and the API callbacks call back into.
 * On view creation it shows the block-message state from the cached user, starts a user fetch and
 * then attaches the listeners. Server calls are observed on the main thread, and their results go
 * to callback objects such as UserFetchBlock, CountryFetchBlock and ToggleBlockBinder, which are
 * given this fragment. Dialogs are bottom sheets or alerts built on the host activity, and they
 * return early when the fragment has no activity.
 */
package com.tallaza.randomchat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import app.chat.util.LanguageAdapter
import app.chat.util.StringListAdapter
import app.dialog.AlertBuilder
import app.pref.AppPreferences
import app.ui.binding.NotificationSettingsBaseBinding
import app.ui.binding.RecyclerListBinding
import app.ui.util.onClick
import app.ui.util.visible
import app.util.DeviceInfo
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.User
import com.tallaza.randomchat.R
import com.tallaza.randomchat.RCApplication
import com.tallaza.randomchat.ViewIds
import com.tallaza.randomchat.activity.LanguagePointActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Arrays

@Suppress("DEPRECATION")
class SettingFragment : BaseFragment() {
    
    /**
     * Copies the email_title string array into a new mutable list, which the contact dialog offers
     * as its choices.
     */
    private fun getEmailTitles(): List<String> {
        return ArrayList(Arrays.asList<String>(*RCApplication.instance.resources.getStringArray(R.array.email_title)))
    }
    
    /**
     * Runs when the language row is tapped. The country list response is delivered on the main
     * thread to CountryFetchBlock, which is given this fragment.
     */
    internal fun loadCountryList() {
        val countryList = ApiProvider.service.getCountryList().observeOn(AndroidSchedulers.mainThread())
        countryList.subscribeApi(init = CountryFetchBlock(this))
    }
    
    /**
     * Refreshes the user from the server after the cached copy has been shown. UserFetchBlock
     * receives the result on the main thread.
     */
    private fun loadUser() {
        val userFlowable = ApiProvider.service.getUser().observeOn(AndroidSchedulers.mainThread())
        userFlowable.subscribeApi(init = UserFetchBlock(this))
    }
    
    /**
     * This must run after the view exists, since requireView throws otherwise, and onViewCreated
     * calls it last. Each row gets its own action object holding this fragment, so the click logic
     * lives in those objects.
     */
    private fun setupClickListeners() {
        val infoView = requireView().findViewById<LinearLayout>(ViewIds.my_info)
        infoView.onClick(listener = OpenMyInfoAction(this))
        
        val blockFriendsView = requireView().findViewById<LinearLayout>(ViewIds.block_friend)
        blockFriendsView.onClick(listener = OpenBlockFriendListAction(this))
        
        val inviteView = requireView().findViewById<LinearLayout>(ViewIds.invite)
        inviteView.onClick(listener = ShareAppAction(this))
        
        val contactView = requireView().findViewById<LinearLayout>(ViewIds.contact)
        contactView.onClick(listener = ShowContactDialogAction(this))
        
        val reviewView = requireView().findViewById<LinearLayout>(ViewIds.review)
        reviewView.onClick(listener = ReviewAppAction(this))
        
        val termsView = requireView().findViewById<LinearLayout>(ViewIds.term)
        termsView.onClick(listener = OpenTermsUrlAction(this))
        
        val privacyView = requireView().findViewById<LinearLayout>(ViewIds.privacy)
        privacyView.onClick(listener = OpenPrivacyUrlAction(this))
        
        val languageView = requireView().findViewById<LinearLayout>(ViewIds.language)
        languageView.onClick(listener = LoadCountryListAction(this))
        
        val alarmView = requireView().findViewById<LinearLayout>(ViewIds.alarm)
        alarmView.onClick(listener = ShowNotificationDialogAction(this))
        
        val signOutView = requireView().findViewById<LinearLayout>(ViewIds.sign_out)
        signOutView.onClick(listener = SignOutAction(this))
        
        val blockMessageView = requireView().findViewById<LinearLayout>(ViewIds.block_messages_wrapper)
        blockMessageView.onClick(listener = ShowBlockMessageDialogAction(this))
        
        val versionTextView = requireView().findViewById<TextView>(ViewIds.version)
        versionTextView.setText("2.8.9")
        
        val recoveryMakeView = requireView().findViewById<LinearLayout>(ViewIds.get_recovery_code)
        recoveryMakeView.onClick(listener = MakeRecoveryCodeAction(this))
        
        val recoveryView = requireView().findViewById<LinearLayout>(ViewIds.recover_account)
        recoveryView.onClick(listener = RecoverAccountAction(this))
        
        val appLanguageSelectView = requireView().findViewById<LinearLayout>(ViewIds.set_app_language)
        appLanguageSelectView.onClick(listener = OpenLanguageSettingsAction(this))
        
        // The app-language row is hidden right after its listener is attached, so it cannot be
        // tapped while hidden.
        val appLanguageSelectView1 = requireView().findViewById<LinearLayout>(ViewIds.set_app_language)
        appLanguageSelectView1.visible(false)
    }
    
    /**
     * Opens a bottom sheet whose four switches start from the stored notification preferences.
     */
    internal fun showNotificationDialog() {
        val activity = activity ?: return
        
        val bottomSheetDialog = BottomSheetDialog(activity)
        val layoutInflater = LayoutInflater.from(activity)
        val dialogBinding = DataBindingUtil.inflate<NotificationSettingsBaseBinding>(layoutInflater, R.layout.notification_dialog, null, false)
        
        dialogBinding.enable.isChecked = AppPreferences.isNotiEnable
        dialogBinding.popup.isChecked = AppPreferences.isNotiPopup
        dialogBinding.sound.isChecked = AppPreferences.isNotiSound
        dialogBinding.vibrate.isChecked = AppPreferences.isNotiVibrate
        
        // The popup, sound and vibrate switches are shown only while notifications are enabled.
        // For example, isNotiEnable false hides all three.
        dialogBinding.popup.visibility = if (dialogBinding.enable.isChecked) View.VISIBLE else View.GONE
        dialogBinding.sound.visibility = if (dialogBinding.enable.isChecked) View.VISIBLE else View.GONE
        dialogBinding.vibrate.visibility = if (dialogBinding.enable.isChecked) View.VISIBLE else View.GONE
        
        // Only the master switch's listener is given the binding. The three sub-switches use
        // shared listener objects that take no arguments.
        dialogBinding.enable.setOnCheckedChangeListener(NotificationToggleListener(dialogBinding))
        
        dialogBinding.popup.setOnCheckedChangeListener(PopupToggleListener)
        
        dialogBinding.sound.setOnCheckedChangeListener(SoundToggleListener)
        
        dialogBinding.vibrate.setOnCheckedChangeListener(VibrateToggleListener)
        
        bottomSheetDialog.setContentView(dialogBinding.root)
        // The dismiss listener is given the binding, so its work is tied to the sheet closing.
        bottomSheetDialog.setOnDismissListener(BindingDismissListener(dialogBinding))
        
        bottomSheetDialog.show()
    }
    
    /**
     * Yes and No both carry this fragment, and their actions are named for enabling and disabling
     * search exposure.
     */
    internal fun showBlockMessageDialog() {
        val activity = activity ?: return
        val builder = AlertBuilder(activity).apply {
            setTitle(R.string.setting_block_message)
            setMessage(R.string.setting_block_message_msg)
            setPositiveButton(R.string.yes, EnableSearchExposureAction(this@SettingFragment))
            setNegativeButton(R.string.no, DisableSearchExposureAction(this@SettingFragment))
        }
        builder.show()
    }
    
    internal fun showContactDialog() {
        if (activity == null) {
            return
        }
        
        val activity = activity ?: return
        val bottomSheetDialog = BottomSheetDialog(activity)
        val layoutInflater = LayoutInflater.from(activity)
        val dialogBinding = DataBindingUtil.inflate<RecyclerListBinding>(layoutInflater, R.layout.bottom_list_dialog, null, false)
        
        val titleAdapter = StringListAdapter().apply {
            setItems(getEmailTitles())
            
            // A tapped title goes to SendFeedbackEmailAction together with the activity and the
            // sheet, not the fragment.
            setOnStringClick(SendFeedbackEmailAction(activity, bottomSheetDialog))
        }
        
        dialogBinding.list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        dialogBinding.list.adapter = titleAdapter
        
        bottomSheetDialog.setContentView(dialogBinding.root)
        // Unbinding on dismiss releases the data binding of the sheet's layout.
        bottomSheetDialog.setOnDismissListener { dialogBinding.unbind() }
        
        bottomSheetDialog.show()
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.setting_fragment, container, false)
    }
    
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        
        // The cached user is shown first, so the label is filled before the fresh copy from
        // loadUser arrives.
        updateBlockMessage(AppPreferences.user)
        loadUser()
        setupClickListeners()
    }
    
    /**
     * The label reads off when the user is exposed and on otherwise. Nothing changes when there is
     * no activity, no user, or the activity is destroyed.
     */
    internal fun updateBlockMessage(user: User?) {
        val activity = activity ?: return
        
        if (user == null || activity.isDestroyed) {
            return
        }
        
        view?.findViewById<TextView>(ViewIds.block_message)?.apply {
            setText(if (user.exposure) R.string.off else R.string.on)
        }
    }
    
    internal fun updateSearchExposure(exposure: Boolean) {
        // The server receives the negated flag, while ToggleBlockBinder receives the original
        // value once the call completes.
        val service = ApiProvider.service.sendSearchExposure(exposure.not())
                .observeOn(AndroidSchedulers.mainThread())
        service.subscribeApi(init = ToggleBlockBinder(this, exposure))
    }
    
    /**
     * Moves every entry that matches the user's locale, ignoring case, to the front and keeps the
     * rest in order. Each match is inserted at index 0, so with locale "ko" the list
     * ["en","ko","KO"] becomes ["KO","ko","en"]. Without a cached user the input is returned as it
     * is, and an empty list gives an empty copy.
     */
    internal fun sortByLocale(list: List<String>): List<String> {
        val user = AppPreferences.user ?: return list
        
        val arrayList = ArrayList<String>()
        
        list.forEach { lang ->
            val userLang = user.locale ?: throw NullPointerException()
            if (lang.equals(userLang, ignoreCase = true)) {
                arrayList.add(0, lang)
            } else {
                arrayList.add(lang)
            }
        }
        
        return arrayList
    }
    
    /**
     * The initial selection comes from DeviceInfo.selectLanguage, applied to the list and the
     * system language.
     */
    internal fun showLanguageDialog(list: List<String>, myLanguages: List<String>, systemLang: String, isLocaleChecked: Boolean) {
        val activity = activity ?: return
        val bottomSheetDialog = BottomSheetDialog(activity)
        val layoutInflater = LayoutInflater.from(activity)
        val dialogBinding = DataBindingUtil.inflate<RecyclerListBinding>(layoutInflater, R.layout.bottom_list_dialog, null, false)
        
        val languageAdapter = LanguageAdapter().apply {
            setSelectedLanguage(DeviceInfo.selectLanguage(list, systemLang))
            // A user who is neither VIP nor locale-checked is sent to LanguagePointActivity, and
            // the sheet closes without saving. Otherwise the choice is stored in
            // AppPreferences.language and marked as selected in the list.
            onLanguageSelected = {
                language, isVip ->
                if (isVip.not() && isLocaleChecked.not()) {
                    startActivity(LanguagePointActivity.createIntent(activity))
                    bottomSheetDialog.dismiss()
                } else {
                    AppPreferences.language = language
                    setSelectedLanguage(language)
                }
            }
        }
        
        dialogBinding.list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        dialogBinding.list.adapter = languageAdapter
        // The languages are set after the adapter is attached, with myLanguages passed alongside
        // the full list.
        languageAdapter.setLanguages(list, myLanguages)
        
        bottomSheetDialog.setContentView(dialogBinding.root)
        bottomSheetDialog.setOnDismissListener { dialogBinding.unbind() }
        
        bottomSheetDialog.show()
    }
}
