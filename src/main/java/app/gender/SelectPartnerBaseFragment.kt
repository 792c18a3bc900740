/*
 * Base screen for choosing the chat partner's gender. The choice lives only in the activated state
 * of three icons: selectGender writes it, and readGender reads it back when start is tapped and
 * passes it to the GenderPresenter. The presenter is created and attached in onViewCredated's
 * place, onViewCreated, and detached in onDestroyView, and it calls back into this view to show
 * points, the language sheet and the chosen gender. Two EventBus subscriptions keep the user's
 * points and the gender cost current until the view is destroyed. Subclasses supply view lookup
 * and the locked-language step.
 */
package app.gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.base.AppRuntime
import app.base2.BaseBindingFragment
import app.chat.model.EventBus
import app.chat.model.PointPropertiesEvent
import app.chat.model.UserUpdateEvent
import app.chat.util.LanguageAdapter
import app.pref.AppPreferences
import app.ui.binding.GenderFilterBase
import app.ui.binding.RecyclerListBinding
import app.ui.util.onClick
import app.util.DeviceInfo
import com.common.randomchat.exception.FindBackPressureException
import com.common.randomchat.model.Gender
import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty
import com.common.randomchat.model.User
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale

/**
 * 채팅 상대 성별 선택 화면
 *
 */
abstract class SelectPartnerBaseFragment : BaseBindingFragment<GenderFilterBase>(), SelectPartnerView {
    /**
     * Null until onViewCreated, and every use is a safe call, so lifecycle callbacks before that
     * do nothing.
     */
    private var presenter: GenderPresenter<SelectPartnerView>? = null
    /**
     * Clears the activated state that readGender checks. Text colors are reset only while an
     * activity is attached, because the color lookup needs a context.
     */
    private fun resetGenderViews() {
        binding?.maleIcon?.isActivated = false
        binding?.anyoneIcon?.isActivated = false
        binding?.femaleIcon?.isActivated = false
        val activity = activity
        if (activity != null) {
            (findChildViewById(R.id.male_text) as TextView)
                    .setTextColor(ContextCompat.getColor(activity, R.color.gray_600))
            (findChildViewById(R.id.anyone_text) as TextView)
                    .setTextColor(ContextCompat.getColor(activity, R.color.gray_600))
            (findChildViewById(R.id.female_text) as TextView)
                    .setTextColor(ContextCompat.getColor(activity, R.color.gray_600))
        }
    }

    /**
     * Must mirror selectGender: maleIcon means Male, femaleIcon means Female, and anything else
     * means Anyone. Change both together.
     */
    private val readGender: Gender
        private get() {
            if (binding != null && binding?.maleIcon?.isActivated == true) {
                return Gender.Male
            }
            // Male is checked first, but selectGender always resets before activating, so at most
            // one icon is active.
            return if (binding != null && binding?.femaleIcon?.isActivated == true) {
                Gender.Female
            } else Gender.Anyone
        }

    /**
     * Both labels show the same GenderSelect cost. They are refreshed again on every
     * PointPropertiesEvent.
     */
    private fun updatePoints() {
        binding?.malePointText?.text = PointProperties.instance.getPoint(PointProperty.Status.GenderSelect).toString()
        binding?.femalePointText?.text = PointProperties.instance.getPoint(PointProperty.Status.GenderSelect).toString()
    }

    /**
     * Shows the device locale's language name in the default locale, so "ko" becomes Korean on an
     * English device. The value GLOBAL, matched without case, shows the global string instead.
     */
    override fun updateLanguageLabel() {
        val location = DeviceInfo.userLocale
        if (location.equals("GLOBAL", ignoreCase = true)) {
            binding?.languageText?.text = AppRuntime.instance.getString(R.string.global)
        } else {
            binding?.languageText?.text = Locale(location).displayLanguage
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_select_partner

    /**
     * Every new view starts with Anyone highlighted, so readGender returns Anyone until another
     * option is tapped.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        resetGenderViews()
        selectGender(Gender.Anyone)
    }

    override fun onDestroyView() {
        // Detaching first means CountryRequestAction's view check fails, so a late response no
        // longer updates this view.
        presenter?.detachView()
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onPause() {
        presenter?.onCreate()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is made for each view. loadCountries(true) runs at once, while tapping
        // the language label later calls loadCountries(false).
        presenter = GenderPresenter()
        presenter?.attachView(this)
        presenter?.loadCountries(true)
        updateLanguageLabel()
        updatePoints()
        binding?.startChatText?.onClick {
            // The gender is read from the icon state at tap time and is not kept in a field.
            val gender = readGender
            presenter?.selectGender(gender)
        }
        binding?.maleContainer?.onClick { selectGender(Gender.Male) }
        binding?.anyoneContainer?.onClick { selectGender(Gender.Anyone) }
        binding?.femaleContainer?.onClick { selectGender(Gender.Female) }
        binding?.pointText?.onClick { presenter?.onPointsClick() }
        binding?.closeIcon?.onClick {
            val activity = activity
            if (activity != null) {
                // An activity that is already finishing is left alone, so repeated taps do not
                // call finish again.
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
        }
        binding?.languageText?.onClick {
            presenter?.loadCountries(false)
        }

        // User Data 업데이트
        val userChangeDisposable = EventBus.observe(UserUpdateEvent::class.java)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ users -> showUserPoints(AppPreferences.user) }
                ) { throwable -> Crashlytics.logException(FindBackPressureException(throwable)) }
        // Both subscriptions end at DESTROY_VIEW through bindUntilEvent and are also handed to
        // addDisposable. Errors are only logged, wrapped in FindBackPressureException. The user
        // update reads AppPreferences.user, not the event payload.
        addDisposable(userChangeDisposable)
        val disposable = EventBus.observe(PointPropertiesEvent::class.java)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updatePoints() }
                ) { throwable -> Crashlytics.logException(FindBackPressureException(throwable)) }
        addDisposable(disposable)
    }

    /**
     * Resets all options, then activates one icon and darkens its text. Any value other than Male
     * or Female, including Anyone, selects the Anyone option.
     */
    private fun selectGender(gender: Gender) {
        resetGenderViews()
        when (gender) {
            Gender.Male -> {
                binding?.maleIcon?.isActivated = true
                val activity = activity
                if (activity != null) {
                    (findChildViewById(R.id.male_text) as TextView)
                            .setTextColor(ContextCompat.getColor(activity, R.color.gray_900))
                }
            }
            Gender.Female -> {
                binding?.femaleIcon?.isActivated = true
                val activity = activity
                if (activity != null) {
                    (findChildViewById(R.id.female_text) as TextView)
                            .setTextColor(ContextCompat.getColor(activity, R.color.gray_900))
                }
            }
            else -> {
                binding?.anyoneIcon?.isActivated = true
                val activity = activity
                if (activity != null) {
                    (findChildViewById(R.id.anyone_text) as TextView)
                            .setTextColor(ContextCompat.getColor(activity, R.color.gray_900))
                }
            }
        }
    }

    override fun showUserPoints(user: User?) {
        // A null user leaves the current point label unchanged.
        if (user == null) return
        binding?.pointText?.setText(user.point.toString())
    }

    override fun showGender(selectedGender: Gender) {
        // The host activity must implement SelectPartnerInterface for this cast. The chosen gender
        // is forwarded to it.
        val listener = this.activity as SelectPartnerInterface
        listener.onGenderSelected(selectedGender)
    }

    protected abstract fun onLockedLanguageSelected()
    /**
     * Builds a new bottom sheet on each call, with the highlighted row taken from
     * DeviceInfo.selectLanguage. Without a purchase, a pick outside myLanguageList closes the
     * sheet and calls onLockedLanguageSelected. Any other pick saves the language and updates the
     * highlight and label while the sheet stays open.
     */
    override fun showLanguageList(languageList: List<String>, myLanguageList: List<String>, defaultLanguage: String, purchased: Boolean) {
        // No sheet is shown once the fragment has lost its activity.
        val activity = activity ?: return
        val dialog = BottomSheetDialog(activity)
        val bottomSheetBinding = DataBindingUtil.inflate<RecyclerListBinding>(LayoutInflater.from(activity), R.layout.bottom_list_dialog, null, false)
        val adapter = LanguageAdapter()
        adapter.setSelectedLanguage(DeviceInfo.selectLanguage(languageList, defaultLanguage))
        adapter.onLanguageSelected = { language: String, isMyLanguage: Boolean ->
            if (!isMyLanguage && !purchased) {
                onLockedLanguageSelected()
                dialog.dismiss()
            } else {
                AppPreferences.language = language
                adapter.setSelectedLanguage(language)
                updateLanguageLabel()
            }
        }
        bottomSheetBinding.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        bottomSheetBinding.list.adapter = adapter
        adapter.setLanguages(languageList, myLanguageList)
        dialog.setContentView(bottomSheetBinding.root)
        // The binding is unbound whenever the sheet closes, whichever path closes it.
        dialog.setOnDismissListener { bottomSheetBinding.unbind() }
        dialog.show()
    }

    /**
     * Subclasses resolve the gender text views. The casts in resetGenderViews and selectGender
     * expect each of these ids to give a TextView.
     */
    abstract fun findChildViewById(id: Int): View?

    /**
     * 상위 Activity로 Interface 전송시 사용함
     */
    interface SelectPartnerInterface {
        fun onGenderSelected(gender: Gender)
    }
}
