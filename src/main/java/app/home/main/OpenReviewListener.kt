/*
 * Dialog button callback that records the review visit in preferences, then opens the market with
 * the app name from resources. It ignores the dialog and the button index.
 */
package app.home.main

import android.content.DialogInterface
import app.R
import app.pref.AppPreferences
import app.util.MarketLauncher

internal class OpenReviewListener(private val activity: MainActivity2) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, i: Int) {
        // The flag is set first so handleIntent stops offering the rate dialog, then the market
        // page opens.
        AppPreferences.hadBeenToReview = true
        MarketLauncher.openMarket(activity.getString(R.string.app_name))
    }
}
