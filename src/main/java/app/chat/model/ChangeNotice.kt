/*
 * Carries only a change kind in one mutable field, with no id attached.
 */
package app.chat.model

class ChangeNotice(
        var event: ChangeType
) {

    enum class ChangeType {
        Update,
        Remove,
        Insert
    }
}
