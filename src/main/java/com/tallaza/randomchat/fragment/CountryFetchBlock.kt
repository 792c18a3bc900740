/*
 * Sets up a NextCallbackBuilder for a country request so that each CountryResponse it receives
 * goes to a CountryResponseHandler. That handler reaches the SettingFragment through the internal
 * fragment field.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.CountryResponse

class CountryFetchBlock(internal val fragment: SettingFragment) :
    (NextCallbackBuilder<CountryResponse>) -> Unit {

    override fun invoke(receiver: NextCallbackBuilder<CountryResponse>) {
        subscribeCountries(receiver)
    }

    private fun subscribeCountries(receiver: NextCallbackBuilder<CountryResponse>) {
        receiver.onNext(CountryResponseHandler(this))
    }
}
