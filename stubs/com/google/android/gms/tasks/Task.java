// Stand-in for Google Play services' Task: the members the app calls on an already finished task
// (result or failure); listeners run on the main thread, as with the real library.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;
    private final Exception failure;

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public T getResult() {
        // Real Task throws RuntimeExecutionException here, not IllegalStateException.
        if (failure != null) throw new IllegalStateException(failure);
        return result;
    }

    public boolean isSuccessful() {
        return failure == null;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
