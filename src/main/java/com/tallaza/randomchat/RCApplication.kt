/*
 * Starts the application. onCreate first stores the global instance, then starts Fabric with a
 * Crashlytics kit, then subscribes BotEventConsumer to ChatRequest events from the EventBus,
 * delivered on the main thread. The Disposable is kept in botSubscription.
 */
package com.tallaza.randomchat

import app.base.AppRuntime
import app.callback.AppComponent
import app.chat.model.ChatRequest
import app.chat.model.EventBus
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import io.fabric.sdk.android.Fabric
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.fabric.sdk.android.DefaultLogger

class RCApplication : AppRuntime() {
    /**
     * Builds a new AppConfig on every read, so callers never share one object.
     */
    override val component: AppComponent
        get() {
            return AppConfig()
        }

    private var botSubscription: Disposable? = null

    override fun onCreate() {
        super.onCreate()

        instance = this

        val crashlyticsKit = Crashlytics.Builder()
            .core(CrashlyticsCore.Builder().build())
            .build()

        Fabric.with(Fabric.Builder(this)
            .kits(crashlyticsKit)
            .logger(DefaultLogger())
            .debuggable(true)
            .build())

        botSubscription = EventBus
            .observe(ChatRequest::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BotEventConsumer.instance)
    }

    override fun onTerminate() {
        botSubscription = null
        super.onTerminate()
    }

    companion object {
        /**
         * Assigned right after super.onCreate; reading it before onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: RCApplication
    }
}
