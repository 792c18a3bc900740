/*
 * Lists a fixed set of app languages plus a system-language row, and lets the user pick one.
 * Picking a row saves the choice through LanguageStore and shows a dialog for two seconds. It then
 * starts the app's launch activity in a fresh task and ends the process, so the app comes back up
 * in a new process. The language table becomes Locale objects once in onCreate and goes to
 * LocaleAdapter, whose click callback carries the restart steps.
 */
package com.common.randomchat.ui.testSettingLanguage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LayoutIds
import app.base.ResourceIds
import app.base2.BaseActivity
import app.ui.util.inflate
import app.util.LanguageStore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

class LanguageSettingsActivity: BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LanguageSettingsActivity::class.java)
        }
        
        /** 지원하는 언어들 정의 */
        private val supportedLanguages: List<LanguageData> = listOf(
            LanguageData("ko", ""),          // 한국어
            LanguageData("en", ""),          // 영어
            LanguageData("zh", "CN"),        // 중국어 (간체)
            LanguageData("zh", "TW"),        // 중국어 (번체)
            LanguageData("ja", ""),          // 일본어
            LanguageData("de", ""),          // 독일어
            LanguageData("es", ""),          // 스페인어
            LanguageData("pt", ""),          // 포르투갈어
            LanguageData("ar", ""),          // 아랍어
            LanguageData("it", ""),          // 이탈리아어
            LanguageData("fr", "")           // 프랑스어
        )
    }
    
    /**
     * Android Locale로 변환을 위한 간단한 데이터 클래스
     */
    data class LanguageData(val code: String, val country: String) {
        /**
         * Two entries are equal only when both code and country match, so ("zh","CN") and
         * ("zh","TW") stay distinct.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LanguageData) return false
            return code == other.code && country == other.country
        }
        
        override fun hashCode(): Int {
            return 31 * code.hashCode() + country.hashCode()
        }
    }
    
    /**
     * Each entry becomes Locale(code, country) in list order; an empty country gives a
     * language-only locale, e.g. ("ja","") becomes ja with no region.
     */
    private fun List<LanguageData>.toLocales(): List<Locale> {
        return this.map { Locale(it.code, it.country) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_language_setting)
        val toolbar = findViewById<Toolbar>(ResourceIds.toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // The callback gets null for the system-language row and a Locale otherwise, and passes
        // either straight to saveLanguage.
        val adapter = LocaleAdapter(supportedLanguages.toLocales()) { lang ->
            LanguageStore.saveLanguage(this@LanguageSettingsActivity, lang)

            showDialog()
            // 2초 후 앱을 처음부터 다시 시작
            Single.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // Runs on the main thread, since observeOn switches there, and just before the
                    // subscribe block below.
                    dismissDialog()
                }
                .subscribe {
                    // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK clears the existing task before the
                    // launch activity starts, and exit(0) then ends the process, so the saved
                    // language is read by a fresh process.
                    startActivity(packageManager.getLaunchIntentForPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                    Runtime.getRuntime().exit(0)
                }
        }
        findViewById<RecyclerView>(ResourceIds.list).run {
            layoutManager = LinearLayoutManager(this@LanguageSettingsActivity)
            setAdapter(adapter)
            addItemDecoration(DividerItemDecoration(this@LanguageSettingsActivity, DividerItemDecoration.VERTICAL))
        }
    }
    
    class LocaleAdapter(
        private val locales: List<Locale>,
        private val listener: (Locale?) -> Unit
    ) :
        RecyclerView.Adapter<LocaleAdapter.LocaleViewHolder>() {
        class LocaleViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val text: TextView by lazy {
                itemView.findViewById(ResourceIds.text)
            }
        }
        /**
         * One extra row sits in front of the languages: with the 11 entries above this returns 12.
         */
        override public fun getItemCount(): Int {
            return locales.size + 1
        }
        override public fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder {
            return LocaleViewHolder(parent.inflate(LayoutIds.base_string_item, false))
        }
        override public fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
            // Position 0 is the system-language row and position n maps to locales[n - 1], so
            // position 3 shows zh_CN; a locale with no country shows a label ending in (ko_)
            // style.
            val locale = if (position == 0) null else locales[position - 1]
            holder.text.text = locale?.run {
                    "$displayName (${language}_$country)"
            } ?: "시스템 설정 언어"
            // The listener is set again on every bind so a recycled view reports the locale of its
            // current row.
            holder.itemView.setOnClickListener {
                listener.invoke(locale)
            }
        }
    }
}
