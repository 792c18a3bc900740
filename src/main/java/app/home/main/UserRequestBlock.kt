package app.home.main

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.User

class UserRequestBlock(private val home : HomePresenter) : (NextCallbackBuilder<User>) -> Unit {
    override fun invoke(builder : NextCallbackBuilder<User>) {
        builder.apply {
            onNext {
                home.user = it
                home.view?.updateUser(it, true)
            }
            // Either failure gives the view a null user and false; home.user keeps its previous
            // value.
            setApiErrorPredicate {
                home.view?.updateUser(null, false)
                true
            }
            setThrowablePredicate {
                home.view?.updateUser(null, false)
                true
            }
        }
    }
}
