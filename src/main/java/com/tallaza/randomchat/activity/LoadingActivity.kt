/*
 * Hosts the partner selection and waiting fragments and routes their callbacks to a
 * MatchPresenter. onCreate attaches the presenter and binds it to the activity lifecycle, and
 * onDestroy detaches it. showMatching reports the matching state to the presenter and swaps
 * SelectPartnerFragment and LoadingFragment in one container. Banner ads are set up only when
 * Properties allows them. Otherwise adlibManager stays null and every lifecycle call on it is
 * skipped.
 */
package com.tallaza.randomchat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.base2.BaseActivity
import app.dialog.AlertBuilder
import app.gender.SelectPartnerBaseFragment
import app.match.presenter.MatchChildView
import app.match.presenter.MatchPresenter
import app.util.ToastHelper
import com.common.randomchat.model.Gender
import com.common.randomchat.model.Properties
import com.mocoplex.adlib.AdlibManager
import com.tallaza.randomchat.a.AppKeys
import com.tallaza.randomchat.R
import com.tallaza.randomchat.databinding.LoadingActivityBinding
import com.tallaza.randomchat.fragment.LoadingFragment
import com.tallaza.randomchat.fragment.SelectPartnerFragment

/**
 * Random chat start: the partner gender/language choice, then the waiting screen while the match
 * server looks for a partner. The chat room itself is opened by MainActivity on the connect push.
 */
class LoadingActivity : BaseActivity(), MatchChildView, SelectPartnerBaseFragment.SelectPartnerInterface,
    LoadingFragment.LoadingInterface {
    private var binding: LoadingActivityBinding? = null
    private var presenter: MatchPresenter<MatchChildView>? = null
    private var adlibManager: AdlibManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.loading_activity)
        presenter = MatchPresenter<MatchChildView>(this).apply {
            attachView(this@LoadingActivity)
            bindLifecycle(this@LoadingActivity)
        }
        // Runs only on a fresh start. After recreation the fragment manager restores the last
        // fragment, and adding another here would replace it.
        if (savedInstanceState == null) {
            showFragment(SelectPartnerFragment.newInstance())
        }
        if (Properties.instance.showAds) {
            adlibManager = AdlibManager(AppKeys.instance.key).apply {
                onCreate(this@LoadingActivity)
                setAdsHandler(LoadingBannerHandler(this@LoadingActivity))
                setAdsContainer(R.id.banner)
            }
        }
    }

    /**
     * replace keeps exactly one fragment in the container. commit runs asynchronously and throws
     * if called after the state has been saved.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun onGenderSelected(gender: Gender) {
        presenter?.selectGender(gender)
    }

    /**
     * animate only matters for LoadingFragment. For example, matching=false sends the user back to
     * the selection screen.
     */
    override fun showMatching(matching: Boolean, animate: Boolean) {
        presenter?.setMatching(matching)
        showFragment(if (matching) LoadingFragment.newInstance(animate) else SelectPartnerFragment.newInstance())
    }

    override fun showGenderSelected(gender: Gender, animate: Boolean) {
    }

    override fun showPointWarning() {
        AlertBuilder(this)
            .setMessage(R.string.warn_chat)
            .setPositiveButton(R.string.confirm, null)
            .show()
    }

    override fun showMatchEnd() {
        ToastHelper.showToastRes(R.string.wanna_find_new_partner)
    }

    /**
     * -1: a partner was found (the connect push made the room); 0: the user stopped waiting.
     */
    override fun onLoadingResult(type: Int) {
        // For 0, the presenter first handles a back step and then cancels the pending match. For
        // -1 both calls are skipped. The activity closes in either case.
        if (type != -1) {
            presenter?.onBackPressed()
            presenter?.cancelMatch()
        }
        finish()
    }

    /**
     * A waiting timeout does not close the screen; the presenter is asked to match again instead.
     */
    override fun onTimeout() {
        presenter?.retryMatch()
    }

    /**
     * The presenter sees the back press before the default handling, which may finish the
     * activity.
     */
    override fun onBackPressed() {
        presenter?.onBackPressed()
        super.onBackPressed()
    }

    override fun onResume() {
        adlibManager?.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        adlibManager?.onPause(this)
        super.onPause()
    }

    /**
     * Releases the banner, then detaches the presenter's view, all before the base class tears
     * down.
     */
    override fun onDestroy() {
        adlibManager?.onDestroy(this)
        presenter?.detachView()
        super.onDestroy()
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, LoadingActivity::class.java)

        /**
         * Exposes the private binding outside the class. It is null until onCreate sets it.
         */
        fun getBinding(activity: LoadingActivity): LoadingActivityBinding? = activity.binding
    }
}
