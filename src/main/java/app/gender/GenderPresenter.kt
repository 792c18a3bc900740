/*
 * Drives the partner-selection screen: it shows loading on create, lets a gender through only when
 * the stored user can cover its point cost, loads the country list, and shows the user's points on
 * resume. Each view-facing method returns early when no view is attached.
 */
package app.gender

import app.pref.AppPreferences
import app.presenter.base.BaseMvpPresenter
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.Gender
import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty
import io.reactivex.android.schedulers.AndroidSchedulers

class GenderPresenter<V : SelectPartnerView> : BaseMvpPresenter<V>(), SelectPartnerViewContract<V> {

    override fun onCreate() {
        super.onCreate()

        if (view == null) {
            return
        }
        view?.showLoading()
    }

    fun selectGender(selectedGender: Gender) {
        if (view == null) {
            return
        }

        val user = AppPreferences.user

        if (user != null) {
            // Anyone skips the cost check. Otherwise, with point 5 and a GenderSelect cost of 10,
            // 5 - 10 = -5 < 0, so loading is hidden and showGender is skipped.
            if (selectedGender !== Gender.Anyone && user.point - PointProperties.instance.getPoint(PointProperty.Status.GenderSelect) < 0) {
                view?.hideLoading()
                return
            }
            view?.showGender(selectedGender)

        }
    }

    fun loadCountries(forceRefresh: Boolean) {
        val countries = ApiProvider.service
                .getCountryList()
                .observeOn(AndroidSchedulers.mainThread())

        // Results arrive on the main thread, and CountryRequestAction receives this presenter and
        // the forceRefresh flag.
        countries.subscribeApi(init = CountryRequestAction(this, forceRefresh)::subscribe)
    }

    fun onResume() {
        if (view == null) {
            return
        }

        view?.showUserPoints(AppPreferences.user)
    }

    fun onPointsClick() {
        if (view == null) {
            return
        }
        view?.showError()
    }

}
