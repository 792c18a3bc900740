/*
 * Rx predicate that passes every ChangeEvent through, so a filter using it never drops an event.
 */
package com.tallaza.randomchat.fragment

import app.chat.model.ChangeEvent
import io.reactivex.functions.Predicate

object AcceptAllFilter : Predicate<ChangeEvent> {

    override fun test(message: ChangeEvent): Boolean = true
}
