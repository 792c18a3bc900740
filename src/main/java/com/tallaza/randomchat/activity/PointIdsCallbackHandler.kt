/*
 * Sets up a List<Int> request callback: invoke forwards to bindPointIds, which passes the
 * builder's onNext an EventListUpdater built with this handler.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.api.NextCallbackBuilder

class PointIdsCallbackHandler(val activity: PointActivity) : (NextCallbackBuilder<List<Int>>) -> Unit {
    fun bindPointIds(onNext: NextCallbackBuilder<List<Int>>) {
        onNext.onNext(EventListUpdater(this))
    }

    override fun invoke(onNext: NextCallbackBuilder<List<Int>>) {
        bindPointIds(onNext)
    }
}
