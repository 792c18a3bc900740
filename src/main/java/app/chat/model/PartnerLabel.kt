/*
 * Pairs a private partner token with a readable, nullable label.
 */
package app.chat.model

class PartnerLabel(
        private val partnerToken: String,
        val label: String?
)
