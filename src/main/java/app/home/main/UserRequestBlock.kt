package app.home.main

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.User

class UserRequestBlock(private val home : HomePresenter<*>) : (NextCallbackBuilder<User>) -> Unit {
    override fun invoke(builder : NextCallbackBuilder<User>) {
        builder.apply {
            onNext {
                HomePresenter.setUser(home, it)
                home.view?.updateUser(it, true)
            }
            // Either failure gives the view a null user and false; HomePresenter.getUser(home) keeps its previous
            // value.
            onApiError {
                home.view?.updateUser(null, false)
                true
            }
            onThrowable {
                home.view?.updateUser(null, false)
                true
            }
        }
    }
}
