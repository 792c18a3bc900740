package app.openchat

import app.chat.util.LanguageAdapter
import app.pref.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class LanguageSelectAction(private val controller: OpenChatBaseFragment,
                                    private val purchased: Boolean,
                                    private val dialog: BottomSheetDialog,
                                    private val adapter: LanguageAdapter) : Function2<String, Boolean, Unit> {
    override fun invoke(language: String, isMyLanguage: Boolean) {
        // An unpurchased user who picks a language outside their own list gets the language shop
        // and a closed sheet, and nothing is saved.
        if (!isMyLanguage && !purchased) {
            controller.onLockedLanguageSelected()
            dialog.dismiss()
        } else {
            // The choice is stored first, then the list reloads from Long.MAX_VALUE.
            AppPreferences.language = language
            adapter.setSelectedLanguage(language)
            controller.refreshView()
            controller.presenter?.loadOpenChats(Long.MAX_VALUE)
            dialog.dismiss()
        }
    }
}
