// Stand-in for an unidentified device-check SDK that the home screen sets up (its obfuscated name
// is all the code gives): it tells its listener whether the app runs on an emulator, read from the
// device's build properties.
package c.c.a.a;

import android.app.Activity;
import android.os.Build;

public class b_2 {
    public interface a_2 {
        void refresh();

        void updateSetting(boolean isEmulator);
    }

    private b_2() {
    }

    public static b_2 a(Activity activity) {
        return new b_2();
    }

    public void a(boolean value) {
    }

    public void a(String packageName) {
    }

    public void b(boolean value) {
    }

    /** Registers the listener and reports the check at once. */
    public void a(a_2 listener) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        boolean emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || String.valueOf(Build.MODEL).contains("Emulator")
                || String.valueOf(Build.PRODUCT).contains("sdk_gphone");
        listener.updateSetting(emulator);
    }
}
