/*
 * Wraps a LocationRequest with two extra settings and writes all three into a Parcel as fields 1
 * to 3. The request is fixed at construction. singleUpdate and requestOption stay mutable and
 * default to false and 0, so they must be set before writeToParcel to reach the service.
 */
package app.location;

import android.os.Parcel;

import com.google.android.gms.location.LocationRequest;

import parcelwriter.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;

/**
 * A LocationRequest as the service takes it, with the single-update flag and a request option.
 */
public final class LocationRequestInternal extends AbstractSafeParcelable {
    public final LocationRequest request;
    public boolean singleUpdate;
    public int requestOption;

    public LocationRequestInternal(LocationRequest request) {
        this.request = request;
    }

    /**
     * Same as the constructor; singleUpdate and requestOption keep their defaults.
     */
    public static LocationRequestInternal fromRequest(LocationRequest request) {
        return new LocationRequestInternal(request);
    }

    public final void setRequestOption(int option) {
        this.requestOption = option;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeParcelable(parcel, 1, request, flags);
        // The flag travels as an int: true becomes 1, false becomes 0.
        SafeParcelWriter.writeInt(parcel, 2, singleUpdate ? 1 : 0);
        SafeParcelWriter.writeInt(parcel, 3, requestOption);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }
}
