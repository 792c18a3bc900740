/*
 * Base Application that starts crash reporting and tells whether the user can see the app.
 * onCreate stores the instance that the companion's getComponent reads, then starts Fabric with a
 * Crashlytics kit. getScreenState asks the power and keyguard services first, using older calls on
 * early API levels, and consults the foreground flag, which setForeground writes from any thread,
 * only after both checks pass. Subclasses supply the component.
 */
package app.base

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.multidex.MultiDexApplication
import app.callback.AppComponent
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import io.fabric.sdk.android.Fabric
import io.fabric.sdk.android.DefaultLogger
import java.util.concurrent.atomic.AtomicBoolean

abstract class AppRuntime : MultiDexApplication() {
    /**
     * Starts false, so getScreenState reports APP_ON_BG until setForeground(true) is called.
     */
    private val foreground = AtomicBoolean()

    enum class ScreenState {
        SCREEN_OFF, APP_ON_BG, APP_ON_FG
    }

    /**
     * Supplied by the subclass; getComponent passes it on, null included.
     */
    abstract val component: AppComponent?

    override fun attachBaseContext(base: Context) {
        // MultiDexApplication installs the secondary dex files in attachBaseContext, so this
        // override has to keep the super call.
        super.attachBaseContext(base)
    }

    /**
     * Any of screen off, keyguard showing or device locked reports SCREEN_OFF. Only an unlocked,
     * interactive screen falls through to the foreground flag.
     */
    fun getScreenState(): ScreenState {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // isInteractive exists from API 20. Older releases use isScreenOn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            if (!powerManager.isInteractive) {
                return ScreenState.SCREEN_OFF
            }
        } else if (!powerManager.isScreenOn) {
            return ScreenState.SCREEN_OFF
        }

        val keyguardManager =
            getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (keyguardManager.isKeyguardLocked) {
                return ScreenState.SCREEN_OFF
            }
            // isDeviceLocked exists only from API 22, so older releases rely on the keyguard check
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (keyguardManager.isDeviceLocked) {
                    return ScreenState.SCREEN_OFF
                }
            }
        } else {
            if (keyguardManager.inKeyguardRestrictedInputMode()) {
                return ScreenState.SCREEN_OFF
            }
        }

        // Reached only when the screen is on and unlocked.
        return if (foreground.get()) ScreenState.APP_ON_FG else ScreenState.APP_ON_BG
    }

    override fun onCreate() {
        super.onCreate()
        // getComponent reads this lateinit field, so calling it before onCreate throws instead of
        // returning null.
        instance = this

        val crashlyticsKit =
            Crashlytics.Builder().core(CrashlyticsCore.Builder().build()).build()

        val fabric = Fabric.Builder(this)
            .kits(crashlyticsKit)
            .logger(DefaultLogger())
            .debuggable(false)
            .build()

        // Runs once per process, after instance is set, since an Application's onCreate runs once.
        Fabric.with(fabric)
    }

    /**
     * The flag is atomic, so it can be written from any thread and read by getScreenState.
     */
    fun setForeground(foreground: Boolean) {
        this.foreground.set(foreground)
    }

    companion object {
        /**
         * The private setter leaves onCreate as the only writer.
         */
        lateinit var instance: AppRuntime
            private set

        fun getComponent(): AppComponent? {
            return if (instance != null) instance?.component else null
        }
    }

}
