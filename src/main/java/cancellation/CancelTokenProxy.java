/*
 * Remote side of CancelToken: wraps an IBinder under the same descriptor that the Stub uses.
 */
package cancellation;

import android.os.IBinder;

import app.location.RemoteProxy;

public final class CancelTokenProxy extends RemoteProxy implements CancelToken {
    public CancelTokenProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.ICancelToken");
    }
}
