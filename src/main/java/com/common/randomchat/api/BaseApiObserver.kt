/*
 * Common observer for API calls that routes results to handleResult and routes errors through
 * overridable hooks that end in a toast. One class serves Observable, Single, Maybe and
 * Completable sources, and subclasses decide which errors they consume.
 */
package com.common.randomchat.api

import android.content.Context
import app.chat.core.R
import app.base.AppRuntime
import app.ui.util.generateError
import app.ui.util.toast
import com.common.randomchat.model.ApiError
import io.reactivex.CompletableObserver
import io.reactivex.MaybeObserver
import io.reactivex.SingleObserver
import io.reactivex.observers.DisposableObserver
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import timber.log.Timber

/**
 * Returns false for every code, so each HTTP error reaches handleApiError.
 */
private fun defaultApiErrorHandled(error: ApiError?): Boolean {
    return when (error?.code) {
        else -> false
    }
}
/**
 * Example: an offline DNS failure (UnknownHostException) shows the network guide, while an HTTP
 * 500 shows the generic message.
 */
private fun errorMessageRes(e: Throwable): Int {
    return if (e is UnknownHostException || e is SocketTimeoutException) {
        R.string.error_no_network_guide
    } else {
        R.string.error_message
    }
}

abstract class BaseApiObserver<T : Any?>(private val context: Context? = null) :
    DisposableObserver<T>(), SingleObserver<T>, MaybeObserver<T>, CompletableObserver {

    abstract fun handleResult(t: T)

    /**
     * Returns true if the API error has been handled.
     */
    open fun handleApiError(error: ApiError?): Boolean {
        return false
    }

    open fun handleThrowable(e: Throwable): Boolean {
        return false
    }

    open fun handleError(e: Throwable) {
        if (e is HttpException) {
            Timber.w(e)
        }
        showToast(errorMessageRes(e))
    }

    override fun onNext(t: T & Any) {
        handleResult(t)
    }

    override fun onSuccess(t: T & Any) {
        handleResult(t)
    }

    override fun onError(e: Throwable) {
        // A disposed observer ignores errors, so cancelled calls show no toast.
        if (isDisposed) {
            return
        }

        Timber.e(e)
        // HTTP errors go to handleApiError after conversion by generateError, and any other
        // throwable goes to handleThrowable. If either hook returns false, handleError runs.
        if (e is HttpException) {
            val error = e.generateError()
            if (defaultApiErrorHandled(error)) {
                return
            }

            if (!handleApiError(error)) {
                handleError(e)
            }
        } else {
            if (!handleThrowable(e)) {
                handleError(e)
            }
        }
    }

    override fun onComplete() {
        // empty
    }

    protected fun showToast(
        messageRes: Int = R.string.error_message,
        dismissListener: () -> Unit = NoOpAction.instance,
    ) {
        // The toast goes through the app instance, and dismissListener runs straight after the
        // toast is requested, not when it disappears.
        AppRuntime.instance.toast(messageRes)
        dismissListener()
    }
}
