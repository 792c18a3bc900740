// Stand-in for Firebase Cloud Messaging's delivery (part of the Firebase stand-ins): finds the
// app's service for action com.google.firebase.MESSAGING_EVENT in the manifest, calls onNewToken,
// and polls GET <randomchat.server>stub/push?token=... about once a second on a daemon thread,
// handing each push to onMessageReceived on the main looper.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class PushDelivery {
    private static final String TAG = "PushDelivery";
    private static Thread poller;
    private static String pollToken;
    private static Context pollApp;
    private static FirebaseMessagingService service;

    private PushDelivery() {
    }

    /** Called with the install's token; newToken = it was just made. */
    public static synchronized void start(Context app, String token, boolean newToken) {
        if (newToken) post(app, s -> s.onNewToken(token));
        String server = System.getProperty("randomchat.server");
        // Without the randomchat.server property nothing is polled, so onMessageReceived is never
        // called and only onNewToken can fire.
        if (server == null || server.isEmpty()) return;
        if (poller != null && poller.isAlive() && token.equals(pollToken) && app == pollApp) return;
        stop();
        pollToken = token;
        pollApp = app;
        String url = server + (server.endsWith("/") ? "" : "/") + "stub/push?token="
                + URLEncoder.encode(token, StandardCharsets.UTF_8);
        poller = new Thread(() -> poll(app, url), "fcm-stand-in-poll");
        poller.setDaemon(true);
        poller.start();
    }

    /** Stops polling (also done when a new application takes over). */
    public static synchronized void stop() {
        if (poller != null) poller.interrupt();
        poller = null;
    }

    private static void poll(Context app, String url) {
        Gson gson = new Gson();
        while (!Thread.currentThread().isInterrupted()) {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
                http.setConnectTimeout(2000);
                http.setReadTimeout(2000);
                try (InputStream in = http.getInputStream()) {
                    List<Map<String, String>> pushes = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                            new TypeToken<List<Map<String, String>>>() { }.getType());
                    for (Map<String, String> data : pushes) post(app, s -> s.onMessageReceived(new RemoteMessage(data)));
                } finally {
                    http.disconnect();
                }
            } catch (Exception e) {
                Log.w(TAG, "push poll failed: " + e);
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Runs each callback on the main thread, whereas Firebase calls onNewToken and
     * onMessageReceived on a background thread, so work in those callbacks runs on the UI thread
     * here.
     */
    private static void post(Context app, Consumer<FirebaseMessagingService> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ActivityThread.currentApplication() != app) {
                synchronized (PushDelivery.class) {
                    if (pollApp == app) stop();
                }
                return;
            }
            FirebaseMessagingService s = service(app);
            if (s != null) call.accept(s);
        });
    }

    /**
     * Builds the service itself by reflection and reuses that one instance while the application
     * is unchanged, whereas Firebase has Android start the manifest service.
     */
    private static synchronized FirebaseMessagingService service(Context app) {
        if (service != null && service.getBaseContext() == app) return service;
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
        if (found == null || found.isEmpty()) {
            Log.w(TAG, "no service for com.google.firebase.MESSAGING_EVENT in the manifest");
            return null;
        }
        try {
            service = (FirebaseMessagingService) Class.forName(found.get(0).serviceInfo.name, true, app.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        service.attachTo(app);
        return service;
    }
}
