/*
 * Holds one read-only partner id string.
 */
package app.chat.model

class PartnerId(
        val partnerId: String
)
