/*
 * Has no fields or methods; only its class tells it apart.
 */
package app.chat.model

class MatchEndEvent
