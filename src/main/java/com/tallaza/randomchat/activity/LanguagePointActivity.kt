/*
 * Screen for buying time-limited premium language chat access with points, offering two plans. It
 * inflates a data-binding layout and loads point properties through the API on create.
 * firstProperty and secondProperty are internal fields that bindPriceViews turns into day counts,
 * totals and per-day prices, before it attaches a tap action to each plan. A confirmed plan
 * reaches purchaseLanguage, which sends the plan's duration in milliseconds rather than an item
 * id. The confirmation and need-points dialogs are held in fields, shown at most once at a time,
 * and dismissed in onDestroy.
 */
package com.tallaza.randomchat.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.databinding.DataBindingUtil
import app.base2.BaseActivity
import app.dialog.AlertBuilder
import app.ui.util.onClick
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.PointProperty
import com.tallaza.randomchat.R
import com.tallaza.randomchat.databinding.LanguagePointActivityBinding
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 言語別チャットのプレミアム使用権限を購入するアクティビティ。
 */
class LanguagePointActivity : BaseActivity() {
    /** ViewのBindingインターフェース */
    private var binding: LanguagePointActivityBinding? = null
    /** 第一購入詳細 */
    internal var firstProperty: PointProperty? = null
    /** 第二購入詳細 */
    internal var secondProperty: PointProperty? = null
    /** ポイント不足のときに表示されるダイアログ */
    private var needPointsDialog: Dialog? = null
    /** 購入確認のときに表示されるダイアログ */
    private var purchaseDialog: Dialog? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout is inflated with no parent and not attached, and its root is then passed to
        // setContentView; binding is null only before this line.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.language_point_activity, null, false)

        setContentView(binding?.root)
        binding?.closeButton?.onClick { finish() }

        loadPointProperties()
    }

    /**
     * Both dialogs are dismissed before super.onDestroy so neither outlives the activity's window.
     */
    override fun onDestroy() {
        needPointsDialog?.dismiss()
        purchaseDialog?.dismiss()

        super.onDestroy()
    }

    /**
     * ポイントプロパティ(ポイント、購入ID)を取得し、表示される。
     */
    private fun loadPointProperties() {
        // Observed on the main thread because the result handling updates bound views and opens
        // dialogs.
        ApiProvider.service.getPointProperties()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(LanguagePointErrorConsumer(this@LanguagePointActivity))
                .subscribeApi(init = LanguagePointPropertiesRequestCallback(this))
    }

    /**
     * 購入詳細を表示。
     */
    internal fun bindPriceViews() {
        // The local val shadows the nullable field so the rest of the method can skip null checks;
        // called before onCreate, it does nothing.
        val binding = binding ?: return

        binding.firstDayText?.let {
            // Only a day of exactly 1 picks the singular format; any other value, including null,
            // uses the plural format.
            val format = getString(if (firstProperty?.day == 1) R.string.number_day else R.string.number_days)
            it.text = String.format(format, firstProperty?.day)
        }
        binding.secondDayText?.let {
            val format = getString(if (secondProperty?.day == 1) R.string.number_day else R.string.number_days)
            it.text = String.format(format, secondProperty?.day)
        }
        binding.firstTotalText?.let {
            val format = getString(R.string.language_total_cost)
            it.text = String.format(format, firstProperty?.point)
        }
        binding.secondTotalText?.let {
            val format = getString(R.string.language_total_cost)
            it.text = String.format(format, secondProperty?.point)
        }
        binding.firstPerDayText?.let {
            // Integer division truncates, so 300 points over 7 days shows 42. A missing property
            // gives 0 and a missing day falls back to 1; the day is expected to be nonzero.
            val perDayPrice = (firstProperty?.point ?: 0) / (firstProperty?.day ?: 1)
            it.text = formatPrice(perDayPrice)
        }
        binding.secondPerDayText?.let {
            val perDayPrice = (secondProperty?.point ?: 0) / (secondProperty?.day ?: 1)
            it.text = formatPrice(perDayPrice)
        }
        // Each plan layout gets its own check action.
        binding.firstLayout?.onClick(listener = PointCheckAction(this))
        binding.secondLayout?.onClick(listener = SecondPointCheckAction(this))
    }

    /**
     * ポイントを付けて [SpannableStringBuilder] に変換。
     * @param price 装飾し適用するポイント
     */
    private fun formatPrice(price: Int): SpannableStringBuilder {
        val priceSpan = SpannableString(price.toString())
        // The whole number is bold; INCLUSIVE_EXCLUSIVE means text inserted at the start takes the
        // style and text at the end does not.
        priceSpan.setSpan(StyleSpan(Typeface.BOLD), 0, priceSpan.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val coinSpan = SpannableString(" ")

        val daySpan = SpannableString(getString(R.string.language_per_day))
        // The per-day label is drawn at 60% size, so 42 renders as a bold "42", a space, then the
        // smaller label.
        daySpan.setSpan(RelativeSizeSpan(0.6f), 0, daySpan.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val builder = SpannableStringBuilder()
        builder.append(priceSpan)
        builder.append(coinSpan)
        builder.append(daySpan)
        return builder
    }

    /**
     * ポイントプロパティを購入する前に、ユーザーに確認を求める
     * @param property 確認のダイアログが必要ポイントプロパティ
     */
    fun showPurchaseConfirm(property: PointProperty?) {
        // A null property is ignored, so a tap before the properties load does nothing.
        if (property == null) {
            return
        }

        val dialog = purchaseDialog
        if (dialog != null && dialog.isShowing) {
            return
        }

        val builder = AlertBuilder(this)
        builder.setMessage(R.string.language_purchase_confirm)

        // The sub-message uses the same singular/plural rule as the price list.
        val dateFormat = getString(if (property.day == 1) R.string.number_day else R.string.number_days)
        val dateString = String.format(dateFormat, property.day)
        builder.setSubMessage(dateString)

        // The listener keeps the property so that confirming buys the plan that was shown.
        builder.setPositiveButton(R.string.confirm, PurchaseDialogListener(this, property))
        builder.setNegativeButton(R.string.cancel, null)
        purchaseDialog = builder.show()

    }

    /**
     * ポイントプロパティを購入。
     * @param property 必要なポイントプロパティ
     */
    internal fun purchaseLanguage(property: PointProperty) {
        // Days are converted to milliseconds in Long arithmetic because 24L is a Long: 30 days is
        // 2,592,000,000 ms, which is more than Int.MAX_VALUE (2,147,483,647).
        ApiProvider.service.purchaseLanguage(property.day * 24L * 60 * 60 * 1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = CountryPurchaseRequestHandler(this))
    }

    /**
     * ポイント不足を知らせるダイアログを開く。
     */
    fun showNeedPointsDialog() {
        val dialog = needPointsDialog
        if (dialog != null && dialog.isShowing) {
            return
        }

        val builder = AlertBuilder(this)
        builder.setIcon(R.drawable.ic_stars_white)
        builder.setTitle(R.string.need_more_points)
        builder.setMessage(R.string.language_need_more_points_msg)
        // Cancel only closes the dialog; enter_shop goes through OpenPointDialogListener.
        builder.setPositiveButton(R.string.enter_shop, OpenPointDialogListener(this))
        builder.setNegativeButton(R.string.cancel, null)

        needPointsDialog = builder.show()

    }

    /**
     * [LanguagePointActivity] の起動のためのランチャー。
     */
    class Launcher {
        /**
         * 画面呼び出しのための [Intent] を生成。
         * @param context アクティビティの起動にかかり変数
         * @return アクティビティの起動のための [Intent]
         */
        fun createIntent(context: Context): Intent {
            // Explicit intent with no extras.
            return Intent(context, LanguagePointActivity::class.java)
        }
    }

    /**
     * The launcher is a JvmField so Java callers can reach it without a getter.
     */
    companion object {
        /** アクティビティインスタンスを生成するランチャー */
        @JvmField
        val launcher = Launcher()

        fun createIntent(context: Context): Intent = launcher.createIntent(context)
    }
}
