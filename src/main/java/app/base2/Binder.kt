package app.base2

/**
 * Implementations attach to a target of type V with bind and release it with unbind.
 */
interface Binder<V : Bindable> {
    fun unbind()
    fun bind(target: V)
}
