/*
 * Process-wide holder for a single nullable user id; clearAll resets it to null.
 */
package app.chat.roomcache

/**
 * Holds the chat session's user id, the key from /v1/secure that SecurityUtils encrypts the stamp
 * with; cleared on sign-out.
 */
object ChatSessionManager {
    var userId: String? = null

    fun clearAll() {
        userId = null
    }
}
