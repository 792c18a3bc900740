/*
 * Rx predicate that accepts every ChangeNotice, so nothing is ever filtered out.
 */
package com.tallaza.randomchat.fragment

import app.chat.model.ChangeNotice
import io.reactivex.functions.Predicate

internal object AlwaysAcceptMessageFilter : Predicate<ChangeNotice> {
    override fun test(message: ChangeNotice) = true
}
