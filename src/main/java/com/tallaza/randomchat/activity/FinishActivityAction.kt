/*
 * Closes the given language point activity when invoked as a callback.
 */
package com.tallaza.randomchat.activity

internal class FinishActivityAction(private val activity: LanguagePointActivity): () ->Unit {
    override fun invoke() {
        activity.finish()
    }
}
