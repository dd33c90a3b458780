/*
 * Carries one orientation update call to the location service: a sequence value, an optional
 * request and up to two listener binders. The constructor turns raw binders into listener
 * interfaces, and writeToParcel turns them back into binders as fields 3 and 4.
 * DeviceOrientationUpdateRequestCreator reads them back with the same numbering.
 * LocationClient.disconnect builds one with sequence 2, a null request and an orientation stub.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.DeviceOrientationListenerProxy;
import com.google.android.gms.location.IDeviceOrientationListener;

import parcelwriter.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;

public final class DeviceOrientationUpdateRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeviceOrientationUpdateRequest> CREATOR = new DeviceOrientationUpdateRequestCreator();
    /**
     * The creator sets this to 1 when the parcel has no field 1, and disconnect passes 2 when it
     * clears orientation listeners.
     */
    public final int sequence;
    public final DeviceOrientationRequestInternal request;
    public final IDeviceOrientationListener orientationListener;
    public final FusedLocationCallback fusedListener;

    /**
     * Either binder may be null, and the matching listener field then stays null.
     */
    public DeviceOrientationUpdateRequest(int sequence, DeviceOrientationRequestInternal request, IBinder iBinder, IBinder fusedBinder) {
        this.sequence = sequence;
        this.request = request;
        IDeviceOrientationListener orientationListener;
        if (iBinder == null) {
            orientationListener = null;
        } else {
            // A binder in the same process returns its local object. Any other binder is wrapped
            // in a DeviceOrientationListenerProxy.
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
            orientationListener = (iInterface instanceof IDeviceOrientationListener) ?
                    (IDeviceOrientationListener) iInterface : new DeviceOrientationListenerProxy(iBinder);
        }
        this.orientationListener = orientationListener;

        FusedLocationCallback fusedListener = null;
        if (fusedBinder != null) {
            // Same lookup as for the orientation listener: a local FusedLocationCallback is used
            // directly, and any other binder is wrapped in FusedLocationCallbackProxy.
            IInterface internalInterface = fusedBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            fusedListener = (internalInterface instanceof FusedLocationCallback) ?
                    (FusedLocationCallback) internalInterface : new FusedLocationCallbackProxy(fusedBinder);
        }
        this.fusedListener = fusedListener;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, this.sequence);
        SafeParcelWriter.writeParcelable(parcel, 2, this.request, flags);
        // A null listener is written as a null binder, so the reader gets a null binder and again
        // builds a null listener.
        SafeParcelWriter.writeIBinder(parcel, 3, orientationListener == null ? null : orientationListener.asBinder());
        SafeParcelWriter.writeIBinder(parcel, 4, fusedListener != null ? fusedListener.asBinder() : null);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }
}
