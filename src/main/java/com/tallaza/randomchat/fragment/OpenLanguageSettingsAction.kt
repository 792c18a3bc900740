/*
 * Launches the language settings screen from the settings fragment; when the fragment is detached
 * and activity is null, it returns silently.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.ui.testSettingLanguage.LanguageSettingsActivity

class OpenLanguageSettingsAction(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() = openLanguageSettings()

    private fun openLanguageSettings() {
        val activity = fragment.activity ?: return
        fragment.startActivity(LanguageSettingsActivity.createIntent(activity))
    }
}
