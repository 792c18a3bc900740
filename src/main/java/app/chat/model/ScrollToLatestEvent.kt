/*
 * Declares nothing; an instance is recognised by its class alone.
 */
package app.chat.model

class ScrollToLatestEvent
