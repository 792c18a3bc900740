/*
 * Runs the screen where the user earns and buys points: it lists in-app SKUs through a billing
 * processor, offers a rewarded Unity video gated by a countdown, and opens TNK and Tapjoy offer
 * walls. onCreate sets up the views, queries TNK points, connects Tapjoy, creates the billing
 * processor and flushes locally stored points, then initialises Unity Ads. Each resume restarts
 * the video countdown, reloads the user and replays stored invalid purchases, and each pause stops
 * the countdown. Handler classes receive this activity and call back into its internal members,
 * and earned or bought points reach the server through savePointInfo or validatePurchase.
 */
package com.tallaza.randomchat.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseData
import com.anjlab.android.iab.v3.SkuDetails
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.Event
import com.common.randomchat.model.PointInfo
import com.common.randomchat.model.Properties
import com.tallaza.randomchat.AppConfig
import com.tallaza.randomchat.R
import com.tallaza.randomchat.ViewIds
import com.tallaza.randomchat.decoration.GridDividerDecoration
import com.tallaza.randomchat.messages.ToastHelper
import com.tapjoy.TJGetCurrencyBalanceListener
import com.tapjoy.TJPlacement
import com.tapjoy.Tapjoy
import com.tnkfactory.ad.TnkSession
import com.trello.rxlifecycle2.android.ActivityEvent
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import app.chat.util.SkuAdapter
import app.base2.BaseActivity
import app.base2.AppConfig as BaseConfig
import app.pref.AppPreferences
import app.dialog.AlertBuilder
import app.util.ToastHelper as ProgressDialogHelper
import app.ui.util.onClick

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Hashtable
import java.util.Locale
import java.util.concurrent.TimeUnit

class PointActivity : BaseActivity(), TJGetCurrencyBalanceListener {
    companion object {
        /**
         * One shared minute:second formatter; SimpleDateFormat keeps mutable state, so a single
         * instance suits use from one thread only.
         */
        internal val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault())

        fun createIntent(context: Context): Intent {
            return Intent(context, PointActivity::class.java)
        }
    }

    internal var adapter: SkuAdapter? = null
    internal var timerDisposable: Disposable? = null
    internal var placement: TJPlacement? = null
    private var loadingDialog: Dialog? = null
    private var errorDialog: Dialog? = null
    /**
     * Wall-clock time when the current countdown started; it stays zero until startFreeVideoTimer
     * runs a countdown.
     */
    internal var lastAdTime = 0L
    /**
     * Minimum gap between free videos in milliseconds, filled in by onCreate.
     */
    private var unityAdIntervalMillis = 0L

    private val unityAdsListener = UnityAdsCallback()

    private val tapjoyKey = "YOUR_TAPJOY_SDK_KEY"

    internal var billingProcessor: BillingProcessor? = null

    /**
     * startFreeVideoTimer sets this to true when no free video has been watched yet.
     */
    internal var canWatchAd = true

    /**
     * Nothing in this class sets it, and purchaseSku refuses to buy while it is false.
     */
    internal var billingAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point)
        setupViews()
        queryTnkPoint()
        connectTapjoy()
        setupBilling()
        syncPoints()

        // The interval arrives in minutes: 5 gives 5 × 60 × 1000 = 300000 ms. It is set here so it
        // is ready before onResume adds it to the last watch time.
        unityAdIntervalMillis = Properties.instance.unityAdInterval * 60L * 1000L
        UnityAds.initialize(this, AppConfig.getUnityGameId(), unityAdsListener, false)

        TnkSession.enableLogging(false)
    }

    fun syncPoints() {
        val point = AppPreferences.point
        // Points kept in preferences are sent to the server as an ALL entry, and zero means
        // nothing is pending.
        if (point == 0) {
            return
        }

        savePointInfo(point, PointInfo.ALL)
    }

    private fun spendCurrency(point: Int) {
        // The callback gets the same amount that was requested for spending.
        Tapjoy.spendCurrency(point, SpendCurrencyCallback(this, point))
    }

    private fun setupViews() {
        setupToolbar()
        adapter = SkuAdapter(PointSkuDetailsHandler(this), this)
        findViewById<RecyclerView>(ViewIds.list).addItemDecoration(GridDividerDecoration(this, 3))
        findViewById<RecyclerView>(ViewIds.list).adapter = adapter

        // Shows the cached user's points at once; loadUser in onResume then refreshes them from
        // the server.
        AppPreferences.user?.let {
            findViewById<TextView>(ViewIds.point_text).text = it.point.toString()
        }

        findViewById<TextView>(ViewIds.free_point_video_1).onClick(listener = PointRewardedAdShower(this))

        findViewById<TextView>(ViewIds.free_point_install_1).onClick(listener = RequestPhoneStatePermissionAction(this))

        findViewById<TextView>(ViewIds.free_point_install_2).onClick(listener = ShowAdListAction(this))
    }

    override fun onStop() {
        Tapjoy.onActivityStop(this)
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        Tapjoy.onActivityStart(this)
    }

    override fun onDestroy() {
        // Releases billing and closes both dialogs before the window goes away.
        billingProcessor?.release()
        errorDialog?.dismiss()
        dismissLoadingDialog()
        super.onDestroy()
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(ViewIds.toolbar)
                .setNavigationOnClickListener(PointCloseListener(this))
    }

    private fun setupBilling() {
        // Unavailable billing only produces a toast; the processor is still created, and
        // purchaseSku is then gated by billingAvailable.
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            ToastHelper.showMessage(R.string.point_in_app_unavailable)
        }

        billingProcessor = BillingProcessor(this, AppConfig.getPublicKey(), PointBillingHandler(this))
    }

    private fun disposeTimer(timer: Disposable?) {
        if (timer != null) {
            timer.dispose()
        }
    }

    private fun restorePurchases() {
        val invalidProducts = AppPreferences.getInvalidProducts()
        // The stored list is cleared before the replay, so each stored purchase is sent for
        // validation once per resume.
        AppPreferences.clearInvalidProducts()

        if (invalidProducts == null || invalidProducts.size == 0) {
            return
        }

        invalidProducts
                .filterNotNull()
                .forEach {
                    // done is null, so no follow-up action runs after these validations.
                    validatePurchase(it, null)
                }
    }

    internal fun showErrorDialog() {
        // Only one error dialog is kept; a new error while it is visible does nothing.
        if (errorDialog != null && errorDialog!!.isShowing) {
            return
        }

        errorDialog = AlertBuilder(this).apply {
            setIcon(R.drawable.ic_error_outline_white)
            setTitle(R.string.error_occur)
            setMessage(R.string.point_re_open)
            setPositiveButton(R.string.confirm, FinishPointActivityDialogListener(this@PointActivity))
        }.show()
    }

    override fun onPause() {
        super.onPause()
        // The countdown is also ended by bindUntilEvent(PAUSE); disposing here clears the handle
        // so onResume starts a fresh one.
        disposeTimer(timerDisposable)
    }

    override fun onResume() {
        super.onResume()
        startFreeVideoTimer()
        loadUser()
        restorePurchases()
    }

    private fun startFreeVideoTimer() {
        // Any running countdown is disposed first so two timers never tick at once.
        disposeTimer(timerDisposable)

        val lastFreeTime = AppPreferences.pointTime
        // Example: with an interval of 300000 ms and a stored time of 0 the sum is 300000, which
        // equals the interval and takes the branch below; any non-zero stored time leads to the
        // countdown.
        val nextAvailableTime = lastFreeTime + unityAdIntervalMillis

        // No free video has been watched yet
        if (nextAvailableTime == unityAdIntervalMillis) {
            findViewById<TextView>(ViewIds.free_point_video_1).text = getString(R.string.free_charge_video_1)
            canWatchAd = true
            return
        }

        lastAdTime = System.currentTimeMillis()

        // The first tick fires at once and then every second on the main thread, so the consumer
        // may update views; the subscription ends on pause.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CountdownConsumer(this, nextAvailableTime), ThrowableLogger)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The billing processor consumes its own results, and super runs only when it reports
        // false.
        if (billingProcessor?.handleActivityResult(requestCode, resultCode, data) == false) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun connectTapjoy() {
        // Tapjoy is connected with no connect flags.
        val connectFlagMap = Hashtable<String, Any>()
        Tapjoy.connect(applicationContext, tapjoyKey, connectFlagMap, TapjoyConnectListener(this))
        Tapjoy.setDebugEnabled(false)
    }

    private fun loadUser() {
        ApiProvider.service
                .getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = PointUserResultHandler(this))
    }

    internal fun loadInstallationPlacement() {
        // Content is requested here; loadInstallationContent later shows it only once the
        // placement reports ready and otherwise shows a toast.
        placement = Tapjoy.getPlacement("Installation", TapjoyPlacementListener(this))
        placement?.setVideoListener(TapjoyVideoListener())
        placement?.requestContent()
    }

    private fun loadStarPlusEvents() {
        val disposable = ApiProvider.service
                .getStarPlus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = PointIdsCallbackHandler(this))
        // This request's Disposable is handed to addDisposable, unlike the other API calls in this
        // class.
        addDisposable(disposable)
    }

    internal fun checkStarPlusEvent() {
        // Each StarPlus entry starts its own request, so two such events load the list twice; a
        // null or empty event list loads nothing.
        Properties.instance
                ?.events
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?.forEach {
                    if (it.type == Event.EventType.StarPlus) {
                        loadStarPlusEvents()
                    }
                }
    }

    internal fun queryTnkPoint() {
        TnkSession.queryPoint(this, false, PointServiceCallback(this))
    }

    internal fun requestCurrencyBalance() {
        Tapjoy.getCurrencyBalance(this)
    }

    inner private class UnityAdsCallback : IUnityAdsListener {
        override fun onUnityAdsStart(placementId: String) {

        }

        override fun onUnityAdsFinish(placementId: String, finishState: UnityAds.FinishState) {
            // Every state except SKIPPED, which means COMPLETED or ERROR, records the watch time,
            // credits BaseConfig.timeoutSeconds points under UNITY and restarts the countdown from
            // the new time.
            if (finishState != UnityAds.FinishState.SKIPPED) {
                AppPreferences.pointTime = System.currentTimeMillis()
                savePointInfo(BaseConfig.timeoutSeconds, PointInfo.UNITY)
                startFreeVideoTimer()
            }
        }

        override fun onUnityAdsReady(placementId: String) {

        }

        override fun onUnityAdsError(error: UnityAds.UnityAdsError, message: String) {

        }
    }

    internal fun savePointInfo(point: Int, contentId: String) {
        // Zero points never reach the server.
        if (point == 0) {
            return
        }

        val pointInfo = PointInfo(point, contentId)
        ApiProvider.service
                .sendPointInfo(pointInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = SavePointRequestCallback(this))
    }

    internal fun purchaseItem(amount: Int?) {
        if (amount == null) {
            return
        }

        // On a TNK reply, PurchaseCallback reports this same amount under TNK.
        TnkSession.purchaseItem(this, amount, "소비", false, PurchaseCallback(this, amount))
    }

    internal fun validatePurchase(data: PurchaseData, done: (() -> Unit)?) {
        // The loading dialog shows before the request, and the request is dropped if the activity
        // is destroyed first; data and done are passed to the callback.
        showLoadingDialog()
        ApiProvider.service
                .getPointValidation(data.packageName, data.productId, data.purchaseToken, data.orderId, data.purchaseTime.time)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = PurchaseValidationRequestCallback(this, data, done))
    }

    override fun onGetCurrencyBalanceResponse(currencyName: String, balance: Int) {
        // Spends the whole reported Tapjoy balance. requestCurrencyBalance starts this chain, and
        // SpendCurrencyCallback gets the same amount.
        spendCurrency(balance)
    }

    override fun onGetCurrencyBalanceResponseFailure(error: String) {}

    fun showLoadingDialog() {
        // Only one progress dialog is kept; a call while it is showing does nothing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            return
        }

        loadingDialog = ProgressDialogHelper.createProgressDialog(this)
    }

    fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    fun updatePointText(point: Int) {
        // With no cached user nothing changes, not even the label; otherwise the label and the
        // stored user are updated together.
        AppPreferences.user?.let {
            findViewById<TextView>(ViewIds.point_text).text = point.toString()
            it.point = point
            AppPreferences.user = it
        }
    }

    internal fun purchaseSku(data: SkuDetails?) {
        if (throttle()) {
            return
        }

        if (!billingAvailable) {
            ToastHelper.showMessage(R.string.point_in_app_error)
            return
        }

        // A product already owned is validated again from its stored purchase data instead of
        // being bought twice; data must be non-null here.
        if (billingProcessor?.isPurchased(data!!.productId) == true) {
            billingProcessor
                    ?.getPurchaseTransactionDetails(data!!.productId)
                    ?.purchaseInfo
                    ?.purchaseData
                    ?.let {
                        validatePurchase(it) {

                        }
                    }
        } else {
            // The purchase result reaches the handler given at creation, after onActivityResult
            // forwards the billing result.
            billingProcessor?.purchase(this, data!!.productId);
        }
    }

    internal fun loadInstallationContent() {
        if (placement != null && placement!!.isContentReady) {
            placement?.showContent()
        } else {
            ToastHelper.showMessage(R.string.installation_load_fail)
        }
    }

    /**
     * Orders SKUs by the number at the start of their title, ascending.
     */
    class TitleComparator : Comparator<SkuDetails> {
        override fun compare(o1: SkuDetails, o2: SkuDetails): Int {
            try {
                // parse reads the leading number and ignores the rest, so "1,000 Points" gives
                // 1000 where the default locale groups digits with commas.
                val price1 = NumberFormat.getInstance().parse(getTrimmedTitle(o1)).toInt()
                val price2 = NumberFormat.getInstance().parse(getTrimmedTitle(o2)).toInt()

                return if (price1 < price2) {
                    -1
                } else if (price1 > price2) {
                    1
                } else {
                    0
                }
            } catch (e: Exception) {

            }

            // Titles that do not start with a number compare as equal.
            return 0
        }

        private fun getTrimmedTitle(data: SkuDetails): String {
            val index = data.title.indexOf("(")
            // index > 0 leaves a title that starts with "(" as it is; "1,000 Points (App)" becomes
            // "1,000 Points".
            if (index > 0) {
                return data.title.substring(0, index)
                        .trim()
            }

            return data.title
        }
    }
}
