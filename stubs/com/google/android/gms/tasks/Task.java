// Stand-in for Google Play services' Task (com.google.android.gms.tasks): a result that completes once.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<OnCompleteListener<T>> completeListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // Wraps the failure in IllegalStateException; Play services throws
        // RuntimeExecutionException here.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        synchronized (this) {
            if (!complete) { completeListeners.add(listener); return this; }
        }
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            if (!complete) { failureListeners.add(listener); return this; }
        }
        if (exception != null) listener.onFailure(exception);
        return this;
    }

    public void setResult(T value) { finish(value, null); }

    public void setException(Exception e) { finish(null, e); }

    private void finish(T value, Exception e) {
        synchronized (this) {
            if (complete) return;
            complete = true;
            result = value;
            exception = e;
        }
        // Listeners run on the completing thread; Play services posts listeners added without an
        // executor to the main thread.
        for (OnCompleteListener<T> l : completeListeners) l.onComplete(this);
        if (e != null) for (OnFailureListener l : failureListeners) l.onFailure(e);
    }
}
