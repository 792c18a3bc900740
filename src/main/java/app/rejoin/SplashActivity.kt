/*
 * Runs a splash screen where the user picks a gender in a bottom-sheet dialog, may type a
 * nickname, and taps start, which hands both to RejoinPresenter's join methods. The presenter
 * answers through onLoadResult. On success, the logo is hidden, the welcome layout fades in after
 * 500 ms, and onSplashFinished runs once that fade and a further delay end. The small internal
 * action and consumer classes read and write the presenter, selectedGender and genderDialog
 * fields, so those fields are the screen's shared state.
 */
package app.rejoin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.base.AppResources
import app.base.LayoutIds
import app.base.ResourceIds
import app.base.StringIds
import app.base2.BaseActivity
import app.ui.binding.GenderChoiceBase
import app.ui.util.onClick
import app.util.ToastHelper
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import com.common.randomchat.model.Gender
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.iid.FirebaseInstanceId
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply onSplashFinished, which runs once the welcome layout has faded in and a further 500
 * ms have passed.
 */
abstract class SplashActivity : BaseActivity(), SplashView {
    /**
     * Set in onCreate. StartClickAction does nothing while this is null.
     */
    internal var presenter: RejoinPresenter<SplashView>? = null
    /**
     * Null until a male or female option is tapped. While it is null, start only shows the
     * select_gender toast.
     */
    internal var selectedGender: Gender? = null
    /**
     * Replaced on each showGenderDialog call. The select actions and onDestroy dismiss whichever
     * dialog it holds last.
     */
    internal var genderDialog: BottomSheetDialog? = null

    // setup the terms link
    private fun setupTermsLinks() {
        val termText = getString(StringIds.term)
        val term = Link(termText)
        term.setTextColor(ContextCompat.getColor(this, AppResources.colorAccent))
        term.setUnderlined(false)
        term.setBold(true)
        term.setOnClickListener(TermsLinkListener(this))
        val privacyText = getString(StringIds.privacy)
        val privacy = Link(privacyText)
        privacy.setTextColor(ContextCompat.getColor(this, AppResources.colorAccent))
        privacy.setUnderlined(false)
        privacy.setBold(true)
        privacy.setOnClickListener(PrivacyLinkListener(this))
        // Both links are added to agree_check's builder, and build() applies them to that view's
        // text together.
        val builder = LinkBuilder.on(findViewById<TextView>(ResourceIds.agree_check))
        builder.addLink(term)
        builder.addLink(privacy)
        builder.build()
    }

    // show the welcome layout after a short delay
    private fun scheduleWelcome() {
        // bindUntilEvent(DESTROY) drops the timer if the activity is destroyed within the 500 ms,
        // so ShowWelcomeConsumer never runs against a destroyed activity.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose<Long>(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowWelcomeConsumer(this), ErrorLogConsumer)
    }

    abstract override fun onSplashFinished()

    // fade out the splash logo
    private fun hideSplashLogo() {
        val fadeOut = AlphaAnimation(1.0f, 0.0f)
        fadeOut.duration = 500
        findViewById<LinearLayout>(ResourceIds.splash_first).animation = fadeOut
        findViewById<LinearLayout>(ResourceIds.splash_first).visibility = View.GONE
    }

    // on success hide the logo and show the welcome layout, otherwise show an error
    override fun onLoadResult(success: Boolean) {
        if (success) {
            hideSplashLogo()
            scheduleWelcome()
        } else {
            // On failure, only the toast is shown. The logo, inputs and selected gender stay as
            // they were.
            ToastHelper.showToastRes(StringIds.error_message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(LayoutIds.splash_activity)

        this.presenter = RejoinPresenter()
        // attachView comes before onStart, so the presenter already has its view when it starts.
        this.presenter?.attachView(this)
        this.presenter?.onStart()

        val instanceId = FirebaseInstanceId.getInstance()
        instanceId.getInstanceId()
    }

    override fun onDestroy() {
        // The dialog is dismissed while the activity is still alive, before super.onDestroy, and
        // the presenter is detached last.
        genderDialog?.dismiss()
        super.onDestroy()
        this.presenter?.detachView()
    }

    // setup gender and start button async to show animations
    override fun initViews() {
        this.setupTermsLinks()

        // 500 ms later, FadeInInputsConsumer reveals the inputs on the main thread. Its errors go
        // to CrashLogConsumer.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(FadeInInputsConsumer(this), CrashLogConsumer)
        findViewById<TextView>(ResourceIds.gender).onClick(listener = GenderClickAction(this))
        findViewById<Button>(ResourceIds.start).onClick(listener = StartClickAction(this))
    }

    // show gender selection dialog
    fun showGenderDialog() {

        // A new dialog is created on every call and overwrites the previous reference.
        genderDialog = BottomSheetDialog(this)

        // Inflated with no parent so the root can be handed to the dialog as its content.
        val binding: GenderChoiceBase = DataBindingUtil.inflate(LayoutInflater.from(this), LayoutIds.gender_select_dialog, null, false)

        binding.maleText.onClick(listener = MaleSelectAction(this))

        binding.femaleText.onClick(listener = FemaleSelectAction(this))

        genderDialog?.setContentView(binding.root)

        // The listener unbinds this binding when the dialog closes by any route.
        genderDialog?.setOnDismissListener(GenderDialogDismissListener(binding))
        genderDialog?.show()
    }

    override fun showMessage(message: String) {
        // Receives the formatRemaining text from the login and signup API-error callbacks.
        ToastHelper.showToast(message)
    }
}
