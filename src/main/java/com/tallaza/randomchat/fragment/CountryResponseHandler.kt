/*
 * Handles a CountryResponse by sorting its list with the SettingFragment's sortByLocale, then
 * opening the language dialog with that sorted list.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.model.CountryResponse

class CountryResponseHandler(private val fragment: CountryFetchBlock) : (CountryResponse) -> Unit {

    override fun invoke(response: CountryResponse) {
        onCountryLoaded(response)
    }

    private fun onCountryLoaded(response: CountryResponse) {
        val list = fragment.fragment.sortByLocale(response.list)
        // A null me list is passed on as an empty list, so the dialog never receives null for it.
        fragment.fragment.showLanguageDialog(list, response.me ?: emptyList(), response.defaultLanguage, response.purchased)
    }
}
