/*
 * Robolectric tests of shared base pieces: the user and report ids kept in AppPreferences,
 * inflating a data-bound layout through the app's id holders, and the AlertBuilder dialog. Each
 * test works on real framework objects from the Robolectric application, so written preferences
 * can be read back and shown dialogs can be clicked and inspected within the same test.
 */
package app.base

import android.app.Application
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import app.dialog.AlertBuilder
import app.pref.AppPreferences
import app.ui.binding.GenderChoiceBinding
import com.common.randomchat.model.Gender
import com.common.randomchat.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BasePackagesTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun storedUserAndReportIdsSurviveANewRead() {
        AppPreferences.user = User().apply { nickName = "kim"; gender = Gender.Female; point = 30 }
        AppPreferences.addReportId("7")
        AppPreferences.addReportId("9")

        // The user is read back after writing, so each field checked here has gone through
        // AppPreferences and back. The report ids are compared as a set, so the order they were
        // added in is not checked.
        val stored = AppPreferences.user!!
        assertEquals("kim", stored.nickName)
        assertEquals(Gender.Female, stored.gender)
        assertEquals(30, stored.point)
        assertEquals(setOf("7", "9"), AppPreferences.reportList)
    }

    @Test
    fun layoutsBindThroughTheAppMapper() {
        val binding = DataBindingUtil.inflate<GenderChoiceBinding>(
            LayoutInflater.from(context), LayoutIds.gender_select_dialog, null, false)
        // Comparing the bound maleText view's id with ResourceIds.male shows that LayoutIds and
        // ResourceIds name the same resources that the generated binding uses.
        assertEquals(ResourceIds.male, binding.maleText.id)
    }

    @Test
    fun alertShowsItsMessageAndRunsThePositiveAction() {
        var clicked = 0
        val dialog = AlertBuilder(context).setMessage(StringIds.chat_end)
            .setPositiveButton("OK") { _, _ -> clicked++ }
            .show()
        val message = dialog.findViewById<TextView>(ResourceIds.message)!!
        assertEquals(context.getString(StringIds.chat_end), message.text.toString())

        // The positive button must run the listener exactly once and also close the dialog that
        // show() opened.
        dialog.findViewById<TextView>(ResourceIds.positive)!!.performClick()
        assertEquals(1, clicked)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
