/*
 * Abstract main screen that hosts four tabbed pages in a ViewPager and acts as the MainView for a
 * HomePresenter. onCreate builds the layout, creates and attaches the presenter before its first
 * point requests, wires the tabs and pager, and subscribes to PartnerChatRoom events for the
 * activity's lifetime. The presenter then calls back to show dialogs, store the user, refresh
 * points and rotate notice banners. Each dialog lives in its own field, so a repeat request while
 * it is showing is ignored. onDestroy dismisses them all, stops the banner ticker and detaches the
 * presenter.
 */
package app.home.main

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.AnimIds
import app.base.AppResources
import app.base.DrawableIds
import app.base.LayoutIds
import app.base.ResourceIds
import app.base.StringIds
import app.base2.AppConfig
import app.base2.BaseActivity
import app.chat.model.EventBus
import app.chat.model.PartnerChatRoom
import app.chat.util.FragmentTabAdapter
import app.dialog.AlertBuilder
import app.openchat.OpenChatBaseFragment
import app.pref.AppPreferences
import app.ui.binding.MainScreenBinding
import app.ui.binding.StampTextBinding
import app.ui.util.onClick
import app.util.DeviceInfo
import app.util.PermissionHelper
import com.common.randomchat.model.AttendanceEvent
import com.common.randomchat.model.ClientInfo
import com.common.randomchat.model.Properties
import com.common.randomchat.model.User
import com.common.randomchat.ui.webview.EventWebViewActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the four page fragments plus onEmulatorDetected and onPointClicked.
 */
abstract class MainActivity2 : BaseActivity(), MainView, OpenChatBaseFragment.OpenChatListener, c.c.a.a.b_2.a_2 {
    /**
     * Created in onCreate and never cleared, so it is null only before then; every use goes
     * through a safe call.
     */
    internal var presenter: HomePresenter<MainView>? = null
        private set
    /**
     * Assigned from DataBindingUtil.setContentView in onCreate; the point and notice views are
     * reached through it, while tabs and pager use findViewById.
     */
    internal var binding: MainScreenBinding? = null
        private set
    private var noticeDialog: Dialog? = null
    private var rateDialog: Dialog? = null
    private var leaveDialog: Dialog? = null
    private var permissionDialog: android.app.Dialog? = null
    private var attendanceDialog: android.app.Dialog? = null
    /**
     * Rotation ticker for multiple banners. While it exists and is not disposed, showBanners
     * returns early, so a second ticker is never started. It is disposed in onDestroy.
     */
    private var bannerSubscription: Disposable? = null

    /**
     * The event URL is passed as the intent's data URI, not as an extra.
     */
    override fun openEvent(eventUrl: String) {
        val intent = Intent(this, EventWebViewActivity::class.java)
        intent.data = Uri.parse(eventUrl)
        startActivity(intent)
    }

    /**
     * Only asks the presenter to fetch the user again; nothing on screen is updated here.
     */
    override fun refresh() {
        presenter?.fetchUser()
    }

    /**
     * Resolved color ints, filled once by initProfileColors in the order profile_color_0 through
     * profile_color_9, so index n holds color n.
     */
    private val profileColors = ArrayList<Int>()

    /**
     * Order matters: the layout must be set before setupClickListeners, which reads binding and
     * findViewById. The presenter is attached before its first requests are sent, and the storage
     * permission dialog is offered last.
     */
    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_main)
        presenter = HomePresenter()
        presenter?.attachView(this)
        presenter?.sendPoints()
        presenter?.fetchPointProperties()
        initSdk()
        setupClickListeners()
        initProfileColors()
        subscribeConnectEvents()
        showPermissionDialog()
    }

    private fun initSdk() {
        val deviceCheck = c.c.a.a.b_2.a(this)
        deviceCheck.a(false)
        deviceCheck.a("com.common.randomchat")
        deviceCheck.b(false)
        deviceCheck.a(this)
    }

    private fun initProfileColors() {
        val colorIds = intArrayOf(AppResources.profile_color_0, AppResources.profile_color_1,
            AppResources.profile_color_2, AppResources.profile_color_3,
            AppResources.profile_color_4, AppResources.profile_color_5,
            AppResources.profile_color_6, AppResources.profile_color_7,
            AppResources.profile_color_8, AppResources.profile_color_9)
        for (colorId in colorIds) {
            profileColors.add(
                ContextCompat.getColor(this, colorId))
        }
    }

    /**
     * Receives every PartnerChatRoom posted to EventBus on the main thread until the activity is
     * destroyed. Events whose chatRoom is null are dropped, and stream errors go to ErrorLogger.
     * The disposable is also registered through addDisposable.
     */
    private fun subscribeConnectEvents() {
        val chatObservable = EventBus.observe(PartnerChatRoom::class.java)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ partner ->
                if (partner.chatRoom != null) {
                    showChatRoom(partner.chatRoom!!)
                }
            }, ErrorLogger)
        addDisposable(chatObservable)
    }

    /**
     * The fragment order sets the page indices: chat 0, friends 1, open chat 2, more 3, matching
     * the companion constants. The offscreen limit equals the page count (4), so no page is torn
     * down while swiping. The listener is added last, so the first page's icons and title are set
     * here directly.
     */
    private fun setupViewPager() {
        val adapter = FragmentTabAdapter(supportFragmentManager)
        adapter.addFragment(createChatFragment(), null)
        adapter.addFragment(createFriendFragment(), null)
        adapter.addFragment(createOpenChatFragment(), null)
        adapter.addFragment(createMoreFragment(), null)
        findViewById<ViewPager>(ResourceIds.content_pager).setAdapter(adapter)
        findViewById<ViewPager>(ResourceIds.content_pager).setOffscreenPageLimit(adapter.count)
        updateTabIcons(homePage)
        findViewById<TextView>(ResourceIds.page_title).setText(StringIds.chat_room_list)
        findViewById<ViewPager>(ResourceIds.content_pager).addOnPageChangeListener(PageChangeListener(this))
    }

    protected abstract fun createChatFragment(): Fragment

    protected abstract fun createFriendFragment(): Fragment

    protected abstract fun createOpenChatFragment(): Fragment

    protected abstract fun createMoreFragment(): Fragment

    private fun selectHomePage() {
        showPage(homePage)
    }

    private fun selectFriendPage() {
        showPage(friendPage)
    }

    private fun selectOpenChatPage() {
        showPage(openChatPage)
    }

    private fun selectMorePage() {
        showPage(morePage)
    }

    /**
     * Changing the current item fires PageChangeListener, which updates the title and the tab
     * icons; selecting the page already shown changes nothing.
     */
    private fun showPage(pageIndex: Int) {
        findViewById<ViewPager>(ResourceIds.content_pager).setCurrentItem(pageIndex)
    }

    /**
     * Each of the two storage permissions is delivered to StoragePermissionConsumer as its own
     * result.
     */
    internal fun requestStoragePermission() {
        RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(StoragePermissionConsumer)
    }

    /**
     * The dialog appears only when DeviceInfo.isKorean() is true and the storage permissions are
     * not held. No permission dialog may already be showing, and the user must not be marked as
     * no-ask-again. Its confirm button is handled by ConfirmListener.
     */
    private fun showPermissionDialog() {
        if (DeviceInfo.isKorean()
            && !PermissionHelper.hasPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (permissionDialog == null || !permissionDialog!!.isShowing) {
                if (!AppPreferences.isWritePermissionNoAsk) {
                    val view = LayoutInflater.from(this)
                        .inflate(LayoutIds.permission_dialog, null)
                    val builder = AlertBuilder(this)
                    builder.setCustomView(view)
                    builder.setPositiveButton(StringIds.confirm, ConfirmListener(this))
                    permissionDialog = builder.show()
                }
            }
        }
    }

    /**
     * Stores the user only for the receiving side with a non-null user; any other call changes
     * nothing. updatePoint later reads this stored user.
     */
    override fun updateUser(user: User?, isReceiver: Boolean) {
        if (isReceiver && user != null) {
            AppPreferences.user = user
        }
    }

    override fun updateSetting(isEmulator: Boolean) {
        // The flag is stored either way; onEmulatorDetected runs only when it is true.
        AppPreferences.isEmulator = isEmulator
        if (isEmulator) {
            onEmulatorDetected()
        }
    }

    protected abstract fun onEmulatorDetected()

    private fun setupClickListeners() {
        // Tapping the point area calls onPointClicked directly, without the leave dialog.
        binding?.pointWrapper?.onClick { onPointClicked() }
        binding?.pointImage?.setColorFilter(ContextCompat.getColor(this, AppResources.white))

        setupViewPager()
        // Each tab only moves the pager; the title and icon changes come from PageChangeListener.
        findViewById<RelativeLayout>(ResourceIds.home).onClick { selectHomePage() }
        findViewById<RelativeLayout>(ResourceIds.friend).onClick {
            selectFriendPage()
        }
        findViewById<RelativeLayout>(ResourceIds.open_chat).onClick {
            selectOpenChatPage()
        }
        findViewById<RelativeLayout>(ResourceIds.more).onClick { selectMorePage() }
    }

    abstract fun onPointClicked()

    override fun setPushEnabled(enable: Boolean) {
    }

    /**
     * The selected page's icon is tinted colorPrimary and the other three gray_700. For example,
     * pageIndex 2 highlights only the open-chat icon, and an index outside 0..3 leaves all four
     * grey.
     */
    internal fun updateTabIcons(pageIndex: Int) {
        findViewById<ImageView>(ResourceIds.home_icon).setColorFilter(
            ContextCompat.getColor(this,
                if (pageIndex == homePage)
                    AppResources.colorPrimary
                else
                    AppResources.gray_700))
        findViewById<ImageView>(ResourceIds.friend_icon).setColorFilter(
            ContextCompat.getColor(this,
                if (pageIndex == friendPage)
                    AppResources.colorPrimary
                else
                    AppResources.gray_700))
        findViewById<ImageView>(ResourceIds.open_chat_icon).setColorFilter(
            ContextCompat.getColor(this,
                if (pageIndex == openChatPage)
                    AppResources.colorPrimary
                else
                    AppResources.gray_700))
        findViewById<ImageView>(ResourceIds.more_icon).setColorFilter(
            ContextCompat.getColor(this,
                if (pageIndex == morePage)
                    AppResources.colorPrimary
                else
                    AppResources.gray_700))
    }

    /**
     * Each tracked dialog is dismissed only if it is showing; the fields keep their references
     * afterwards.
     */
    fun dismissDialogs() {
        if (leaveDialog != null && leaveDialog!!.isShowing) {
            leaveDialog!!.dismiss()
        }
        if (permissionDialog != null && permissionDialog!!.isShowing) {
            permissionDialog!!.dismiss()
        }
        if (rateDialog != null && rateDialog!!.isShowing) {
            rateDialog!!.dismiss()
        }
        if (noticeDialog != null && noticeDialog!!.isShowing) {
            noticeDialog!!.dismiss()
        }
        if (attendanceDialog != null && attendanceDialog!!.isShowing) {
            attendanceDialog!!.dismiss()
        }
    }

    /**
     * Returns at once if the leave dialog is already up. Yes finishes through FinishOnClick, and
     * No only closes the dialog. If building or showing the dialog throws, the activity finishes
     * directly, so back still exits.
     */
    fun showLeaveDialog() {
        if (leaveDialog != null && leaveDialog!!.isShowing) {
            return
        }
        try {
            val builder = AlertBuilder(this)
            builder.setIcon(DrawableIds.ic_close_white)
            builder.setTitle(StringIds.leave_chat)
            builder.setMessage(StringIds.leave_chat_msg)
            builder.setPositiveButton(StringIds.yes, FinishOnClick(this))
            builder.setNegativeButton(StringIds.no, null)
            leaveDialog = builder.show()
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * Ignored while an attendance dialog is showing. The stamp shows attendDay as text with
     * stamp_anim, and the message formats attendPoint into attendance_point. The local binding
     * shadows the activity's field.
     */
    override fun showAttendance(attendanceEvent: AttendanceEvent) {
        if (attendanceDialog != null && attendanceDialog!!.isShowing) {
            return
        }
        val view = LayoutInflater.from(this).inflate(LayoutIds.attendance_dialog, null)
        val binding = DataBindingUtil.bind<StampTextBinding>(view)
        binding?.stamp?.setText(attendanceEvent.attendDay.toString())
        val anim = AnimationUtils.loadAnimation(this, AnimIds.stamp_anim)
        binding?.stamp?.startAnimation(anim)
        binding?.text?.setText(getString(StringIds.attendance_point, attendanceEvent.attendPoint))
        val dialogBuilder = AlertBuilder(this)
        dialogBuilder.setCustomView(view)
        dialogBuilder.setPositiveButton(StringIds.confirm, null)
        attendanceDialog = dialogBuilder.show()
    }

    /**
     * Skipped while already showing; Yes goes to OpenReviewListener, and Later just closes the
     * dialog.
     */
    override fun showRateDialog() {
        if (rateDialog != null && rateDialog!!.isShowing) {
            return
        }
        val builder = AlertBuilder(this)
        builder.setIcon(DrawableIds.ic_rate_white)
        builder.setTitle(StringIds.write_review)
        builder.setMessage(StringIds.review_msg)
        builder.setPositiveButton(StringIds.yes, OpenReviewListener(this))
        builder.setNegativeButton(StringIds.later, null)
        rateDialog = builder.show()
    }

    /**
     * A notice that arrives while another is showing is dropped, not queued.
     */
    override fun showNotice(notiMsg: String) {
        if (noticeDialog != null && noticeDialog!!.isShowing) {
            return
        }
        val builder = AlertBuilder(this)
        builder.setIcon(DrawableIds.ic_error_outline_white)
        builder.setTitle(StringIds.notice)
        builder.setMessage(notiMsg)
        builder.setPositiveButton(StringIds.confirm, null)
        noticeDialog = builder.show()
    }

    /**
     * Reads the user saved in AppPreferences, not one passed in, and leaves the text unchanged
     * when none is stored.
     */
    override fun updatePoint() {
        val user = AppPreferences.user
        if (user != null) {
            binding?.pointText?.setText(user.point.toString())
        }
    }

    /**
     * A null banner list returns before the notice area is touched, so its visibility stays as it
     * was. Only an empty list reaches the final GONE.
     */
    override fun showBanners() {
        val properties = Properties.instance
        val banners = properties.banners ?: return
        if (properties.banners != null && properties.banners?.size != 0) {
            AppConfig.isDebug
            // When a ticker is already running nothing is redone, so later calls keep the banner
            // list the ticker was started with.
            if (bannerSubscription != null && !bannerSubscription!!.isDisposed) {
                return
            }
            binding?.noticeWrapper?.setVisibility(View.VISIBLE)
            // A single banner is shown statically. With more, each 10-second tick (the first at 0
            // s) is paired with a tick count modulo the size, so three banners show 0,1,2,0,…
            // and the first appears at once.
            if (properties.banners?.size == 1) {
                // This path sets no bannerSubscription, so each call simply rebinds the text and
                // ActivityBannerClick.
                val mainBanner = properties.banners?.get(0)
                if (mainBanner != null && binding != null) {
                    binding?.noticeText?.setText(mainBanner.contents)
                    binding?.noticeText?.onClick(listener = ActivityBannerClick(this, mainBanner))
                }
                return
            }
            // Shows the next banner every 10 seconds, cycling through the list
            bannerSubscription = Observable.zip(
                Observable.interval(0L, 10L, TimeUnit.SECONDS),
                Observable.interval(0L, 10L, TimeUnit.SECONDS).map { (it % banners.size).toInt() },
                IndexPairSelector
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BannerBinder(this, banners, properties))
            return
        }
        binding?.noticeWrapper?.setVisibility(View.GONE)
    }

    /**
     * Never calls super, so back leaves only through the leave dialog or when building that dialog
     * fails.
     */
    override fun onBackPressed() {
        showLeaveDialog()
    }

    /**
     * Dialogs are dismissed before super.onDestroy, while the window still exists. Then the banner
     * ticker is disposed, and the presenter is stopped and detached, in that order.
     */
    override fun onDestroy() {
        dismissDialogs()
        if (bannerSubscription != null) {
            bannerSubscription!!.dispose()
        }
        presenter?.onStop()
        presenter?.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    /**
     * For subclasses: passes the launch intent and a ClientInfo with the given version and the
     * system language to the presenter. Before onCreate the presenter is null, so this does
     * nothing.
     */
    protected fun initPresenter(currentVersion: Int) {
        presenter?.handleIntent(intent)
        presenter?.loadProperties(this, ClientInfo(currentVersion, DeviceInfo.systemLanguage))
    }

    /**
     * homePage to morePage match the fragment order in setupViewPager, and PageChangeListener and
     * updateTabIcons compare against them.
     */
    companion object {
        private const val PAGE_FRIEND = 1
        private const val PAGE_OPEN_CHAT = 2
        val homePage = 0
        val friendPage = 1
        val openChatPage = 2
        val morePage = 3
    }
}
