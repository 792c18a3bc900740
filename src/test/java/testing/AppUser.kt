/*
 * Plays the app's own user in tests. signUp creates the account through the app's API and stores
 * it where the screens look for it. home opens the main screen for that stored user, so signUp
 * must come first. The other helpers either click in the newest dialog and then run the looper for
 * one second, or lay a RecyclerView out at a fixed size to read its rows.
 */
package testing

import android.app.Application
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ResourceIds
import app.pref.AppPreferences
import app.util.DeviceInfo
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.model.GetUser
import com.common.randomchat.model.PointInfo
import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.User
import com.google.firebase.iid.FirebaseInstanceId
import com.tallaza.randomchat.R
import com.tallaza.randomchat.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The app's own signed-up user (the join screen's request) and the home screen it lands on. */
object AppUser {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Signs this device up as [nickName] with the install's push token and [points]; stores the user
     * and the point prices as the join and home screens do.
     */
    fun signUp(nickName: String, points: Int = 0): User {
        val token = FirebaseInstanceId.getInstance().getInstanceId().result.token
        AppPreferences.token = token
        var user = ApiProvider.service.getUser(GetUser(token, DeviceInfo.getDeviceId(app)!!, "en", "MALE", nickName, 1)).blockingGet()
        // Points are granted only for a positive amount, and the user is then fetched again
        // because the sign-up reply predates the grant.
        if (points > 0) {
            ApiProvider.service.sendPointInfo(PointInfo(points, "test")).blockingGet()
            user = ApiProvider.service.getUser().blockingGet()
        }
        AppPreferences.user = user
        PointProperties.instance.setPointPropertiesList(ApiProvider.service.getPointProperties().blockingGet())
        return user
    }

    fun home(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.intentFor(AppPreferences.user!!.userId)).setup().get()

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Clicks [id] in the latest dialog (its positive button by default). */
    fun clickInDialog(id: Int = ResourceIds.positive) {
        dialog().findViewById<View>(id).performClick()
        TestServer.idleUntil(1) { false }
    }

    /** The rows a list shows, laid out. */
    fun rows(list: RecyclerView): List<View> {
        // Laid out by hand at 480 by 4000 px so the rows are bound now; only rows that fit in that
        // height become children, so a longer list yields just its first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The text of view [id] in each row. */
    fun texts(list: RecyclerView, id: Int = R.id.name) = rows(list).map { it.findViewById<TextView>(id).text.toString() }

    /**
     * Matches the text exactly, and throws NoSuchElementException when no row has it.
     */
    fun row(list: RecyclerView, text: String, id: Int = R.id.name) = rows(list).first { it.findViewById<TextView>(id).text.toString() == text }
}
