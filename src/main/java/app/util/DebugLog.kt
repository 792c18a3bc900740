package app.util

/**
 * Every call does nothing, but callers still build the message string.
 */
object DebugLog {
    // Logging is disabled; the arguments are ignored.
    fun log(tag: String, msg: String) {
    }
}
