/*
 * Carries one location-update request to the location service and writes it into a Parcel as a
 * safe-parcel object. The constructor only stores references. writeToParcel gives each field a
 * fixed field number from 1 to 7, and the receiving side must use the same numbers to read them.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Parcel;

import parcelwriter.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;

/**
 * One requestUpdates call: type 1 adds the request for the listener, callback wrapper or pending
 * intent, type 2 removes it; fusedCallback hears the outcome.
 */
public final class LocationRequestData extends AbstractSafeParcelable {
    public final int type;
    public final LocationRequestInternal request;
    public final LocationListenerProxy listener;
    public final LocationCallbackWrapper callbackWrapper;
    public final PendingIntent pendingIntent;
    public final FusedLocationCallback fusedCallback;
    public final String tag;

    public LocationRequestData(int type, LocationRequestInternal request, LocationListenerProxy listener, LocationCallbackWrapper callbackWrapper,
            PendingIntent pendingIntent, FusedLocationCallback fusedCallback, String tag) {
        this.type = type;
        this.request = request;
        this.listener = listener;
        this.callbackWrapper = callbackWrapper;
        this.pendingIntent = pendingIntent;
        this.fusedCallback = fusedCallback;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs the position that beginObjectHeader returns, so every field
        // write must sit between the two calls.
        int position = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, type);
        SafeParcelWriter.writeParcelable(parcel, 2, request, flags);
        // listener and callbackWrapper go out as binders that the service can call back on.
        SafeParcelWriter.writeIBinder(parcel, 3, listener);
        SafeParcelWriter.writeIBinder(parcel, 4, callbackWrapper);
        SafeParcelWriter.writeParcelable(parcel, 5, pendingIntent, flags);
        // fusedCallback is turned into its binder here. A missing callback passes null instead of
        // calling asBinder on null.
        SafeParcelWriter.writeIBinder(parcel, 6, fusedCallback == null ? null : fusedCallback.asBinder());
        SafeParcelWriter.writeString(parcel, 7, tag);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }
}
