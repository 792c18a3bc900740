/*
 * Wraps a single token string in a read-only field.
 */
package app.chat.model

class TokenHolder(
        val token: String
)
