/*
 * Sets up a country purchase request's callbacks so a successful response goes to a
 * PointUpdateHandler, which reaches the activity through this object.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.CountryPurchaseResponse

internal class CountryPurchaseRequestHandler(val activity: LanguagePointActivity): (NextCallbackBuilder<CountryPurchaseResponse>) -> Unit {
    override fun invoke(builder: NextCallbackBuilder<CountryPurchaseResponse>) {
        builder.onNext(PointUpdateHandler(this))
    }
}
