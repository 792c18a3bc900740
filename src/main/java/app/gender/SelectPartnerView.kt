package app.gender

import app.presenter.base.MvpView
import com.common.randomchat.model.Gender
import com.common.randomchat.model.User

/**
 * Screen contract that GenderPresenter drives. Every call only pushes data to the view, and none
 * returns a result.
 */
interface SelectPartnerView : MvpView {
    /**
     * Gender가 선택되었을 때
     *
     * @param selectedGender: 선택된 gender
     */
    fun showGender(selectedGender: Gender)

    /**
     * User 포인트 표시
     *
     * @param user: 사용자
     */
    fun showUserPoints(user: User?)

    /**
     * 언어 목록을 출력한다.
     *
     * @param languageList: 언어 목록
     */
    fun showLanguageList(languageList: List<String>, myLanguageList: List<String>, defaultLanguage: String, purchased: Boolean)

    /**
     * 언어명 표시
     */
    fun updateLanguageLabel()

    /**
     * 에러 발생시, 화면에 출력
     */
    fun showError()
    /**
     * Expected to be used as a pair around a request.
     */
    fun showLoading()
    fun hideLoading()
}
