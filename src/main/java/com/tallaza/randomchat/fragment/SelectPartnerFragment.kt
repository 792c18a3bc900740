/*
 * Supplies the point-related actions of the partner selection screen on top of
 * SelectPartnerBaseFragment. hideLoading shows a need-more-points dialog that leads to the shop
 * and keeps it in a field. showLoading dismisses that same dialog, and showError goes straight to
 * the shop. After the base view is created, the point text and the three gender icons get their
 * drawables. Every action that starts a screen needs an attached activity and returns without
 * doing anything when there is none.
 */
package com.tallaza.randomchat.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.AlertBuilder
import app.gender.SelectPartnerBaseFragment
import com.tallaza.randomchat.R
import com.tallaza.randomchat.activity.LanguagePointActivity
import com.tallaza.randomchat.activity.PointActivity

class SelectPartnerFragment : SelectPartnerBaseFragment() {
  private var dialog: Dialog? = null

  /**
   * Shows the need-more-points dialog. It returns early while one is already showing, so repeated
   * calls do not stack dialogs.
   */
  override fun hideLoading() {
    if (dialog != null && dialog?.isShowing == true) {
      return
    }

    val activity: FragmentActivity? = activity
    if (activity == null) return
    val builder = AlertBuilder(activity)
    builder.setIcon(R.drawable.ic_stars_white)
    builder.setTitle(R.string.need_more_points)
    builder.setMessage(R.string.select_gender_need_more_points_msg)
    builder.setPositiveButton(R.string.enter_shop) { dialog: DialogInterface, which: Int ->
      startActivity(PointActivity.createIntent(activity))
    }
    builder.setNegativeButton(R.string.cancel, null)
    // The reference is kept so the check above and showLoading can see this dialog.
    dialog = builder.show()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Safe calls skip the styling when binding or one of its views is null. The blue star drawable
    // is placed at the start of the point text.
    binding?.pointText?.setCompoundDrawablesWithIntrinsicBounds(
      R.drawable.ic_stars_blue,
      0, 0, 0)
    binding?.anyoneIcon?.setBackgroundResource(R.drawable.select_gender)
    binding?.maleIcon?.setBackgroundResource(R.drawable.select_gender)
    binding?.femaleIcon?.setBackgroundResource(R.drawable.select_gender)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Looks the id up in the fragment's root view. It returns null before that view exists and after
   * it has been destroyed.
   */
  override fun findChildViewById(id: Int): View? = view?.findViewById(id)

  /**
   * Opens the point shop directly, with no dialog first.
   */
  override fun showError() {
    val activity: FragmentActivity? = activity
    if (activity == null) return
    startActivity(PointActivity.createIntent(activity))
  }

  /**
   * Closes the points dialog if one was created; otherwise does nothing.
   */
  override fun showLoading() {
    if (dialog != null) dialog?.dismiss()
  }

  /**
   * Opens the language points screen, and only while attached to an activity.
   */
  override fun onLockedLanguageSelected() {
    val activity: FragmentActivity? = activity
    if (activity == null) return
    startActivity(LanguagePointActivity.createIntent(activity))
  }

  companion object {
    /**
     * Creates a new fragment with no arguments.
     */
    fun newInstance(): Fragment  {
      return SelectPartnerFragment()
    }
  }
}
