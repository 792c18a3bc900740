/*
 * Class with no members and no state, so all its instances are interchangeable.
 */
package app.event

class TypingSignal
