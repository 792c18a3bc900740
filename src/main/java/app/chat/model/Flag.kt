/*
 * Holds one read-only enabled or disabled value.
 */
package app.chat.model

class Flag(
        val isEnabled: Boolean
)
