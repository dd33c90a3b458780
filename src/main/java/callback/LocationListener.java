/*
 * Groups the status callback for service calls. Callback is a binder stub that subclasses complete
 * by implementing onResult.
 */
package callback;

import com.google.android.gms.common.api.Status;

import app.location.BinderStub;

public final class LocationListener {

    /**
     * Receives the status of a service call in onResult.
     */
    public abstract static class Callback extends BinderStub {
        public Callback() {
            super("com.google.android.gms.common.api.internal.IStatusCallback");
        }

        public abstract void onResult(Status status);
    }
}
