/*
 * Lists languages by display name in a RecyclerView and reports a tap through onLanguageSelected.
 * setLanguages sets the rows and the languages the user already has, and setSelectedLanguage marks
 * the current choice. A language counts as free when it is in myLanguages or is the GLOBAL entry,
 * and a tag shows for it. Taps do nothing until a selection and a callback are both set.
 */
package app.chat.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.AppRuntime
import app.base.R
import app.recycler.BindingViewHolder
import app.ui.binding.TextFreeBinding
import app.ui.util.onClick
import app.util.LanguageNames
import java.util.Locale

class LanguageAdapter : RecyclerView.Adapter<BindingViewHolder<*>>() {
    private var languages: List<String> = ArrayList()
    private var myLanguages: List<String> = ArrayList()
    private var selectedLanguage: String? = null
    var onLanguageSelected: ((lang: String, free: Boolean) -> Unit)? = null
    /**
     * Read once at construction; reading AppRuntime.instance throws here before the application is created.
     */
    private val locale: Locale = AppRuntime.instance.resources!!.configuration.locale
    override fun onBindViewHolder(viewHolder: BindingViewHolder<*>, position: Int) {
        val binding = viewHolder.binding as TextFreeBinding
        val language = languages[position]
        binding.text.text = LanguageNames.getLanguageName(language)
        // The highlight comparison ignores case, so a row "en" is colored as selected when the
        // selection is "EN".
        binding.text.setTextColor(
            if (selectedLanguage == null || !language.equals(other = selectedLanguage, ignoreCase = true)) ContextCompat.getColor(
                AppRuntime.instance, R.color.gray_900
            ) else ContextCompat.getColor(AppRuntime.instance, R.color.colorPrimary)
        )
        // The free tag and the free flag passed to the callback both come from
        // isLanguageAvailable, so they always agree.
        binding.freeText.visibility =
            if (isLanguageAvailable(language)) View.VISIBLE else View.GONE
        binding.rootLayout.onClick {
            // Both must be set first, so taps made before setSelectedLanguage has a non-null value
            // are dropped.
            if (onLanguageSelected != null && selectedLanguage != null) {
                // This check compares with case, and a tap on the language already selected does
                // not fire the callback.
                if (language != selectedLanguage) {
                    onLanguageSelected?.invoke(language, isLanguageAvailable(language))
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.language_list_item, viewGroup, false)
        return BindingViewHolder<TextFreeBinding>(itemView)
    }

    fun setSelectedLanguage(language: String?) {
        // A null argument leaves the previous selection and skips the redraw.
        language?: return
        selectedLanguage = language
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    /**
     * Row order follows the languages list; myLanguages only affects the free tag and flag.
     */
    fun setLanguages(languages: List<String>, myLanguages: List<String>) {
        this.languages = languages
        this.myLanguages = myLanguages
        notifyDataSetChanged()
    }

    fun isLanguageAvailable(language: String): Boolean {
        // The membership check is exact, but GLOBAL matches in any case, so "global" is also free.
        return myLanguages.contains(language) || language.equals(GLOBAL, ignoreCase = true)
    }

    companion object {
        private const val GLOBAL = "GLOBAL"
    }
}
