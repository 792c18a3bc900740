/*
 * Declares the screen callbacks that OpenChatPresenter drives: loading indicators, country lists,
 * open-chat pages split into showOpenChats and showMoreOpenChats, and notices for reports, point
 * errors and refreshes.
 */
package app.openchat

import app.presenter.base.MvpView
import com.common.randomchat.model.OpenChat

interface OpenChatMvpView: MvpView {

    fun showCountries(languages: List<String>, myLanguages: List<String>,
                      defaultLanguage: String, purchased: Boolean)
    fun showOpenChats(openChats: List<OpenChat>, hasMore: Boolean)
    fun showMoreOpenChats(openChats: List<OpenChat>, hasMore: Boolean)
    fun showLoading()
    fun hideLoading()
    fun showConsumeError()
    fun refreshView()
    fun showReportSuccess()
}
