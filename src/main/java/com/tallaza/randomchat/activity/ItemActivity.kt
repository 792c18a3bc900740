/*
 * Item shop screen where the friend item and the chat room item can be bought with points.
 * onCreate starts an API load of point properties, and the load's callback receives this activity.
 * The friendProperty and chatRoomProperty fields are internal, so other classes in the module can
 * set them; bindClickListener reads them to show prices and attach tap actions. A purchase needs
 * the matching property loaded, goes through confirmPurchase, and then reaches requestPurchase
 * with the ItemKind value. Each dialog is kept in a field so it is not shown twice, and both are
 * dismissed in onDestroy.
 */
package com.tallaza.randomchat.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base2.BaseActivity
import app.dialog.AlertBuilder
import app.ui.util.formatThousands
import app.ui.util.onClick
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.PointProperty
import com.tallaza.randomchat.R
import com.tallaza.randomchat.ViewIds
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 任意のアイテムを購入でき購入処理を行うアクティビティ。
 */
class ItemActivity : BaseActivity() {
    /**
     * One shared Launcher backs both the JvmField and createIntent, so Java and Kotlin callers
     * build the same Intent.
     */
    companion object {
        /** アクティビティインスタンスを生成するランチャー */
        @JvmField
        val launcher = Launcher()

        fun createIntent(context: Context): Intent = launcher.createIntent(context)
    }

    /** 友人追加のポイントプロパティ */
    internal var friendProperty: PointProperty? = null
    /** チャットルーム追加の購入詳細情報 */
    internal var chatRoomProperty: PointProperty? = null
    /** ポイントが足りな時に表示されるダイアログ */
    private var needPointsDialog: Dialog? = null
    /** 購入確認のときに表示されるダイアログ */
    private var purchaseDialog: Dialog? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_item)
        findViewById<ImageView>(ViewIds.close).onClick { finish() }

        // The properties live only in fields and the bundle is never read, so every creation,
        // including a recreation, loads the prices again.
        loadPointProperties()
    }

    /**
     * Both dialogs are dismissed before super.onDestroy so no window stays attached to a destroyed
     * activity.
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
        // Results are observed on the main thread because the callbacks update views and show
        // dialogs; doOnError runs before subscribeApi receives the error.
        ApiProvider.service.getPointProperties()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ItemErrorConsumer(this@ItemActivity))
                .subscribeApi(init = PointPropertiesRequestCallback(this))
    }

    /**
     * ユーザーが持っているポイントが、価格に満ない場合にダイアログ表示。
     */
    internal fun showNeedPointsDialog() {
        // Returns while an earlier dialog is still showing, so repeated taps do not stack dialogs;
        // a dialog that was dismissed is replaced by a new one.
        val dialog = needPointsDialog
        if (dialog != null && dialog.isShowing) {
            return
        }

        val builder = AlertBuilder(this)
        builder.setIcon(R.drawable.ic_stars_white)
        builder.setTitle(R.string.need_more_points)
        builder.setMessage(R.string.language_need_more_points_msg)

        // The positive button leads to PointActivity, where points can be bought.
        builder.setPositiveButton(R.string.enter_shop, ItemStartPointDialogListener(this))
        builder.setNegativeButton(R.string.cancel, null)

        needPointsDialog = builder.show()
    }

    /**
     * 価格を表示し、ViewのonClickにリスナーを設置。
     */
    internal fun bindClickListener() {
        val friendText = findViewById<TextView>(ViewIds.increase_friend_cost)
        // If the property or its point is null, the text is set to null and the TextView stays
        // empty.
        friendText.text = friendProperty?.point?.let { formatThousands(it) }

        val chatRoomText = findViewById<TextView>(ViewIds.increase_chat_room_cost)
        chatRoomText.text = chatRoomProperty?.point?.let { formatThousands(it) }

        // Each tap checks the points first and then shares one confirm path, keyed by ItemKind.
        findViewById<LinearLayout>(ViewIds.increase_friend).onClick(listener = CheckFriendPointAction(this))

        findViewById<LinearLayout>(ViewIds.increase_chat_room).onClick(listener = CheckChatRoomPointAction(this))
    }

    /**
     * アイテムを購入し、実際にポイントを消費。
     * @param propertyId 購入しようとするプロパティの ID
     */
    internal fun requestPurchase(propertyId: ItemKind) {
        // ポイントプロパティを追加して、返り値にユーザーを返す
        ApiProvider.service.purchaseItem(propertyId.value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = UserRequestCallback(this))
    }

    /**
     * 購入する意志があるのか、再度ユーザーに表示。
     * @param propertyId 確認のダイアログが必要ポイントプロパティのID
     */
    internal fun confirmPurchase(propertyId: ItemKind) {
        val property: PointProperty

        when (propertyId) {
            // If that item's property has not been loaded yet, this returns without a dialog.
            ItemActivity.ItemKind.Friend -> property = friendProperty ?: return
            ItemActivity.ItemKind.ChatRoom -> property = chatRoomProperty ?: return
        }

        val dialog = purchaseDialog
        if (dialog != null && dialog.isShowing) {
            return
        }

        val builder = AlertBuilder(this)
        builder.setMessage(R.string.language_purchase_confirm)

        // The title resource is chosen per kind and shown as the dialog's sub-message.
        val title: Int
        when (propertyId) {
            ItemActivity.ItemKind.Friend -> title = R.string.item_increase_friend
            ItemActivity.ItemKind.ChatRoom -> title = R.string.item_increase_chat_room
        }
        builder.setSubMessage(getString(title))

        // The kind is passed to the listener so confirming acts on the same item that was tapped.
        builder.setPositiveButton(R.string.confirm, ItemPurchaseConfirmListener(this, propertyId))
        builder.setNegativeButton(R.string.cancel, null)

        purchaseDialog = builder.show()
    }

    /** 購入ID */
    enum class ItemKind(val value: Int) {
        /**
         * The value is what requestPurchase sends to purchaseItem, so changing these numbers
         * changes which item is requested.
         */
        ChatRoom(1),
        Friend(2)
    }

    /**
     * [ItemActivity] の起動のためのランチャー。
     */
    class Launcher {
        /**
         * 画面呼び出しのための [Intent] を生成。
         * @param context アクティビティの起動にかかり変数
         * @return アクティビティの起動のための [Intent]
         */
        fun createIntent(context: Context): Intent {
            // Explicit intent with no extras, so the screen needs no arguments to start.
            return Intent(context, ItemActivity::class.java)
        }
    }
}
