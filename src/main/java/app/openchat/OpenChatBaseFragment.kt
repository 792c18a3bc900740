/*
 * Shows a scrollable, paged list of open chats and lets the user create, message, report or delete
 * one and pick the list's language. The fragment creates an OpenChatPresenter in onViewCreated and
 * attaches itself as the view. It asks the presenter for countries and for chats, and results come
 * back through showOpenChats, showMoreOpenChats and showCountries. Long.MAX_VALUE is passed
 * whenever the list starts over (resume, pull to refresh, after a delete), while scrolling passes
 * the adapter's last chat id. Subclasses supply createOpenChat, showNotEnoughPoints and
 * onLockedLanguageSelected.
 */
package app.openchat

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.AppRuntime
import app.base.R
import app.base2.BaseBindingFragment
import app.chat.util.LanguageAdapter
import app.chat.util.OpenChatAdapter
import app.dialog.AlertBuilder
import app.pref.AppPreferences
import app.ui.binding.AddChatBaseBinding
import app.ui.binding.ContentTextBaseBinding
import app.ui.binding.MessageInputBaseBinding
import app.ui.binding.RecyclerListBinding
import app.ui.util.onClick
import app.util.DeviceInfo
import app.util.ToastHelper
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.OpenChat
import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale

abstract class OpenChatBaseFragment : BaseBindingFragment<AddChatBaseBinding>(), OpenChatAdapter.OpenChatActionListener,
    SwipeRefreshLayout.OnRefreshListener, OpenChatMvpView {

    /**
     * Created in onViewCreated and detached in onDestroyView; calls made before or after that go
     * through ?. and do nothing.
     */
    internal var presenter: OpenChatPresenterActions<OpenChatMvpView>? = null
    private var adapter: OpenChatAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var bottomSheet: BottomSheetDialog? = null
    /**
     * One slot shared by the send-message, report and delete dialogs; each show method returns
     * early while it is showing, so this fragment opens only one of them at a time.
     */
    private var dialog: Dialog? = null
    private var progressDialog: Dialog? = null

    /**
     * Set when the scroll listener requests a page and cleared only by hideLoading (also called
     * from onPause and onDestroyView), so one page request is in flight at a time.
     */
    private var loadingMore = false
    private var firstVisibleItem = 0

    /**
     * Refreshed on each downward scroll and read only by the paging check.
     */
    private var visibleItemCount = 0
    private var totalItemCount = 0

    override fun getLayoutId(): Int {
        return R.layout.open_chat_fragment
    }

    /**
     * hideLoading runs first so a progress dialog is not left on screen, and detaching the
     * presenter before super keeps later results from reaching a destroyed view.
     */
    override fun onDestroyView() {
        hideLoading()
        if (bottomSheet?.isShowing == true) bottomSheet?.dismiss()
        presenter?.detachView()
        adapter?.shutdown()
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onPause() {
        hideLoading()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the top every time the fragment resumes, not just the first time.
        requestOpenChats(Long.MAX_VALUE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter = OpenChatPresenter()
        presenter?.attachView(this)
        presenter?.loadCountries(true)

        // The presenter is already attached and loading countries before this check, so with no
        // activity only the list setup is skipped.
        val activity = activity ?: return

        adapter = OpenChatAdapter(activity, this)
        layoutManager = LinearLayoutManager(activity, LinearLayout.VERTICAL, false)
        binding?.list?.layoutManager = layoutManager
        binding?.list?.adapter = adapter

        binding?.list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if(dy > 0) { //check for scroll down
                    visibleItemCount = layoutManager?.childCount ?: 0
                    totalItemCount = layoutManager?.itemCount ?: 0
                    firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0
                    if(!loadingMore) {
                        // Pages only while the adapter is enabled, a flag refreshed from every
                        // result. For example, visibleItemCount 5 plus firstVisibleItem 15
                        // against totalItemCount 20 requests the page after the adapter's last
                        // chat id.
                        if(adapter?.enabled == true && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                            // Raised before the request so further scroll events cannot request
                            // the same page again.
                            loadingMore = true
                            requestOpenChats(adapter?.lastOpenChatId)
                        }
                    }
                }
            }
        })

        binding?.swipeLayout?.setOnRefreshListener(this)
        binding?.swipeLayout?.setColorSchemeResources(R.color.colorPrimary)

        binding?.addChat?.onClick {
            // Five minutes in milliseconds, 300000. If the last creation was 120000 ms ago, the
            // toast shows (300000 - 120000) / 60000 = 3 minutes; integer division rounds down, so
            // 30 seconds left shows 0.
            val limitTime = 5 * 60 * 1000
            val sinceLastAdd = System.currentTimeMillis() - AppPreferences.getCreateOpenChatTime()
            // Reads the clock a second time instead of using sinceLastAdd, so the two values can
            // differ by a few milliseconds.
            if (System.currentTimeMillis() - AppPreferences.getCreateOpenChatTime() > limitTime) {
                createOpenChat()
            } else ToastHelper.showToast(String.format(getString(R.string.open_chat_add_limit_time),
                    ((limitTime - sinceLastAdd) / 60000).toInt()))

        }

        binding?.locale?.onClick {
            presenter?.loadCountries(false)
        }
    }

    override fun showReportSuccess() {
        ToastHelper.showToastRes(R.string.open_chat_report_success)
    }

    protected abstract fun createOpenChat()

    private fun showSendMessageDialog(openChat: OpenChat) {

        if (dialog?.isShowing == true) return

        val user = AppPreferences.user ?: return

        // 메세지를 보내기에는 point 가 모자람.
        if (user.point - PointProperties.instance.getPoint(PointProperty.Status.SendMessageForNewFriend) < 0) {
            showNotEnoughPoints()
            return
        }

        // Reached only when the balance covers the cost; a balance equal to the cost passes, since
        // 10 minus 10 is 0, not below 0.
        val layoutInflater = LayoutInflater.from(activity)
        val rootView = layoutInflater.inflate(R.layout.new_friend_message_dialog, null)
        val binding = DataBindingUtil.bind<MessageInputBaseBinding>(rootView)
        // bind can return null; the point notice is then left unset and the listener receives the
        // null binding.
        if (binding != null) {
            binding.pointInform.setText(String.format(getString(R.string.send_message_point_inform), PointProperties.instance.getPoint(PointProperty.Status.SendMessageForNewFriend)))
        }

        // Checked after inflation, so without an activity the inflated view is simply dropped.
        val activity = activity ?: return
        val builder = AlertBuilder(activity)
        builder.setCustomView(rootView)
        builder.setPositiveButton(R.string.send, SendMessageDialogListener(this, binding, openChat))
        builder.setNegativeButton(R.string.cancel, null)

        dialog = builder.show()
    }

    protected abstract fun showNotEnoughPoints()

    override fun refreshView() {

        val locale = DeviceInfo.userLocale

        // "GLOBAL" in any case shows the localized global label; any other value is treated as a
        // language code, so "ko" displays as "Korean" on an English device.
        if (locale.equals("GLOBAL", ignoreCase = true)) {
            binding?.locale?.setText(AppRuntime.instance.getString(R.string.global))
        } else {
            binding?.locale?.text = Locale(locale).displayLanguage
        }
    }

    internal abstract fun onLockedLanguageSelected()

    override fun onRefresh() {
        requestOpenChats(Long.MAX_VALUE)
        // The spinner is cleared right after the request is issued, not when results arrive.
        binding?.swipeLayout?.isRefreshing = false
    }

    private fun showReportDialog(openChat: OpenChat) {

        if (dialog?.isShowing == true) return

        val rootView = LayoutInflater.from(activity).inflate(R.layout.report_open_chat_dialog, null)
        val radioGroup = rootView.findViewById<RadioGroup>(R.id.reasons)
        val reasonAd = rootView.findViewById<RadioButton>(R.id.reason_ad)
        val reasonPrivacy = rootView.findViewById<RadioButton>(R.id.reason_privacy)
        val reasonInsults = rootView.findViewById<RadioButton>(R.id.reason_insults)
        val reasonSexual = rootView.findViewById<RadioButton>(R.id.reason_sexual)
        val reasonIllegal = rootView.findViewById<RadioButton>(R.id.reason_illegal)
        val reasonEtc = rootView.findViewById<RadioButton>(R.id.reason_etc)
        val reasonDirectInput = rootView.findViewById<EditText>(R.id.reason_direct_input)
        // The listener gets the free-text field so changing the checked reason can act on it.
        radioGroup.setOnCheckedChangeListener(ReasonRadioListener(reasonDirectInput))

        val activity = activity ?: return
        val builder = AlertBuilder(activity)
        builder.setCustomView(rootView)
        // The listener receives every reason button, the free-text field and the chat, and reads
        // the choice when Report is pressed.
        builder.setPositiveButton(R.string.report, ReportDialogListener(this, reasonAd, reasonPrivacy, reasonInsults,
                reasonSexual, reasonIllegal, reasonEtc, reasonDirectInput, openChat))
        builder.setNegativeButton(R.string.no, null)
        dialog = builder.show()
    }

    private fun showDeleteDialog(openChat: OpenChat?) {

        // A null chat, or another dialog already open, shows nothing.
        if (dialog?.isShowing == true || openChat == null) return

        val activity = activity ?: return
        val builder = AlertBuilder(activity)
        builder.setIcon(R.drawable.ic_close_white)
        builder.setTitle(R.string.delete)
        builder.setMessage(R.string.delete_open_chat_msg)
        builder.setPositiveButton(R.string.yes, ChatConfirmAction(this, openChat))
        builder.setNegativeButton(R.string.no, null)
        dialog = builder.show()
    }

    override fun showMoreOpenChats(openChats: List<OpenChat>, hasMore: Boolean) {
        // hasMore decides whether the scroll listener may page further; this result replaces the
        // list with a mutable copy, while showOpenChats appends.
        adapter?.enabled = hasMore
        adapter?.setChats(openChats.toMutableList())
    }

    private fun requestOpenChats(openChatId: Long?) {
        presenter?.loadOpenChats(openChatId)
    }

    internal fun deleteOpenChat(openChat: OpenChat) {
        // Only completion is handled here: it shows a toast and reloads the list from the top.
        ApiProvider.service.deleteOpenChat(openChat.openChatId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi {
                    onComplete {
                        ToastHelper.showToastRes(R.string.open_chat_delete_success)
                        requestOpenChats(Long.MAX_VALUE)
                    }
                }
    }

    override fun showOpenChats(openChats: List<OpenChat>, hasMore: Boolean) {
        adapter?.enabled = hasMore
        adapter?.addChats(openChats)
    }

    override fun onOpenChatSelected(openChat: OpenChat) {
        val user = AppPreferences.user ?: return
        val activity = activity ?: return

        // A new sheet is built on each selection and replaces the field; an earlier sheet is not
        // dismissed here.
        bottomSheet = BottomSheetDialog(activity)
        val layoutInflater = LayoutInflater.from(activity)
        val dialogView = DataBindingUtil.inflate<ContentTextBaseBinding>(layoutInflater, R.layout.open_chat_list_dialog, null, false)
        dialogView.sendMessageText.onClick {
            showSendMessageDialog(openChat)
            bottomSheet?.dismiss()
        }
        dialogView.reportText.onClick {
            // The report list holds ids as strings, so the chat id is converted before the lookup.
            if (AppPreferences.reportList.contains(openChat.openChatId.toString())) {
                ToastHelper.showToastRes(R.string.report_already_token)
            } else {
                showReportDialog(openChat)
                bottomSheet?.dismiss()
            }
        }
        dialogView.deleteText.onClick {
            showDeleteDialog(openChat)
            bottomSheet?.dismiss()
        }

        // A user's own chat offers only delete; anyone else's offers message and report.
        val isOwnChat = openChat.userId == user.userId
        dialogView.deleteText.visibility= if (isOwnChat) View.VISIBLE else View.GONE
        dialogView.sendMessageText.visibility = if (isOwnChat) View.GONE else View.VISIBLE
        dialogView.reportText.visibility = if (isOwnChat) View.GONE else View.VISIBLE
        dialogView.titleText.text = openChat.title
        dialogView.nickNameText.text = openChat.nickName

        bottomSheet?.setContentView(dialogView.root)
        // Unbinding on dismiss releases the inflated binding whichever way the sheet closes.
        bottomSheet?.setOnDismissListener { dialogView.unbind() }
        bottomSheet?.show()
    }

    override fun showLoading() {

        // Skips when a progress dialog is already up or the activity is finishing; if creating one
        // throws, the error is logged and progressDialog keeps its old value.
        if (progressDialog?.isShowing == true) return

        val activity = activity ?: return
        if (activity.isFinishing()) {
            return
        }

        try {
            progressDialog = ToastHelper.createProgressDialog(activity)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun showConsumeError() {
        // Forwarded only when the hosting activity implements OpenChatListener; otherwise the
        // error is ignored.
        if (activity is OpenChatListener) (activity as OpenChatListener).onConsumeError()
    }

    interface OpenChatListener {
        fun onConsumeError()
    }

    override fun hideLoading() {
        // Clearing loadingMore here is what lets the next downward scroll request another page.
        loadingMore = false
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
    }

    override fun showCountries(languageList: List<String>, myLanguageList: List<String>, defaultLanguage: String, purchased: Boolean) {
        val activity = activity ?: return
        // This local sheet hides the field, so onDestroyView does not dismiss the language sheet.
        val bottomSheet = BottomSheetDialog(activity)

        val layoutInflater = LayoutInflater.from(activity)
        val dialogView = DataBindingUtil.inflate<RecyclerListBinding>(
                layoutInflater, R.layout.bottom_list_dialog, null, false)

        val selectedLang = DeviceInfo.selectLanguage(languageList, defaultLanguage)

        val adapter = LanguageAdapter()
        adapter.setSelectedLanguage(selectedLang)
        // The handler gets the purchased flag, the sheet and the adapter, so a selection can be
        // checked and the sheet closed.
        adapter.onLanguageSelected = LanguageSelectAction(this, purchased, bottomSheet, adapter)
        dialogView.list.layoutManager = LinearLayoutManager(activity, LinearLayout.VERTICAL, false)
        dialogView.list.adapter = adapter
        // Languages are set after the adapter is attached to the list and has its selected
        // language.
        adapter.setLanguages(languageList, myLanguageList)

        bottomSheet.setContentView(dialogView.root)
        bottomSheet.setOnDismissListener { dialogView.unbind() }
        bottomSheet.show()
    }

}
