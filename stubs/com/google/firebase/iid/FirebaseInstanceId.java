// Stand-in for Firebase's FirebaseInstanceId (needs Google Play services, absent here): the push
// token is a random UUID made once per install and kept in the app's SharedPreferences; making it
// tells the manifest's messaging service (onNewToken), and once a token exists pushes are fetched
// from the stand-in server named by the system property randomchat.server (see PushDelivery).
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.PushDelivery;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final Application app;

    private FirebaseInstanceId(Application app) {
        this.app = app;
    }

    /** One instance per running application (a new Robolectric test gets a new one). */
    public static synchronized FirebaseInstanceId getInstance() {
        Application app = ActivityThread.currentApplication();
        if (app == null) throw new IllegalStateException("no application yet");
        if (instance == null || instance.app != app) instance = new FirebaseInstanceId(app);
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = app.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        boolean made = token == null;
        if (made) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).commit();
        }
        PushDelivery.start(app, token, made);
        String result = token;
        // Already finished, unlike Firebase's, which completes once its servers supply the token.
        return new Task<>(() -> result, null);
    }
}
