/*
 * Rx predicate that passes only RESUME lifecycle events and drops every other FragmentEvent.
 */
package com.tallaza.randomchat.fragment

import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.functions.Predicate

internal object ResumeEventFilter : Predicate<FragmentEvent> {

    override fun test(event: FragmentEvent) = (event == FragmentEvent.RESUME)
}
