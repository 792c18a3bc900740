// Stand-in for Firebase's FirebaseMessagingService: the base of the app's messaging service, whose
// callbacks PushDelivery calls on the main thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Makes a service instance usable without the system starting it: attached to the app. */
    void attachTo(Context app) {
        attachBaseContext(app);
        onCreate();
    }
}
