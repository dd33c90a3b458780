/*
 * Result callback that ignores the status. LocationClient.disconnect passes it when turning mock
 * mode off.
 */
package app.location;

import com.google.android.gms.common.api.Status;

public final class EmptyResultCallback extends callback.LocationListener.Callback {
    @Override
    public final void onResult(Status status) {
        // Nothing to do.
    }
}
