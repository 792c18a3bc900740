/*
 * Lets only FragmentEvent.RESUME through; identity comparison is enough because enum constants are
 * singletons.
 */
package com.tallaza.randomchat.fragment

import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.functions.Predicate

internal object ResumeEventPredicate : Predicate<FragmentEvent> {
  override fun test(event: FragmentEvent): Boolean {
    return event === FragmentEvent.RESUME
  }
}
