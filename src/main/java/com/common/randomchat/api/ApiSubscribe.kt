/*
 * Extension functions that subscribe a Single or Completable to an observer configured through a
 * builder lambda. The returned observer can be disposed to cancel the call.
 */
package com.common.randomchat.api

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

fun <T : Any> Single<T>.subscribeApi(
    context: Context? = null,
    scheduler: Scheduler = AndroidSchedulers.mainThread(),
    onComplete: (() -> Unit)? = null,
    init: NextCallbackBuilder<T>.() -> Unit,
): BaseApiObserver<T> {
    // Callbacks run on the given scheduler, the main thread by default; doFinally calls onComplete
    // after success, error or disposal.
    val upstream = this.observeOn(scheduler).doFinally(SingleCompleteAction(onComplete))
    val subscriber: BaseApiObserver<T> =
        NextCallbackBuilder(context, init).createObserver()
    // Subscribing starts the request; returning the observer lets the caller dispose it.
    upstream.subscribe(subscriber)
    return subscriber
}

fun Completable.subscribeApi(
    context: Context? = null,
    scheduler: Scheduler = AndroidSchedulers.mainThread(),
    onComplete: (() -> Unit)? = null,
    init: CompleteCallbackBuilder.() -> Unit,
): BaseApiObserver<Unit> {
    val upstream = observeOn(scheduler).doFinally(CompletableCompleteAction(onComplete))
    val subscriber = CompleteCallbackBuilder(context, init).createObserver()
    upstream.subscribe(subscriber)
    return subscriber
}
