/*
 * Binder interface for a cancellation token. Stub is the local side and CancelTokenProxy the
 * remote side, and both use the same interface descriptor.
 */
package cancellation;

import android.os.IInterface;

/**
 * Token returned by the service for a request that can be cancelled.
 */
public interface CancelToken extends IInterface {

    class Stub extends app.location.BinderStub implements CancelToken {
        public Stub() {
            super("com.google.android.gms.common.internal.ICancelToken");
        }
    }
}
