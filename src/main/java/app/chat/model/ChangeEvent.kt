/*
 * Pairs a change kind with a numeric id; both fields stay mutable after construction.
 */
package app.chat.model

class ChangeEvent(
        var event: ChangeType,
        var id: Long
) {

    enum class ChangeType {
        Update,
        Remove,
        Insert
    }
}
