/*
 * Wraps a single partner id string in a read-only field.
 */
package app.chat.model

class PartnerHolder(
        val partnerId: String
)
