/*
 * Completion callback that asks the registrar's presenter to fetch the user.
 */
package app.chat.room

class RefreshAction(private val parent: ChatRegistrar) : () -> Unit {

    override fun invoke() {
        refresh()
    }

    private fun refresh() {
        parent.presenter.fetchUser()
    }
}
