/*
 * Holds a device orientation request together with a client list and a tag, and writes them as a
 * SafeParcelable with field numbers 1 to 3. DeviceOrientationRequestInternalCreator reads the same
 * field numbers back and uses the static defaults here when a field is absent. Equality compares
 * all three fields, while the hash uses only the orientation request.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.location.DeviceOrientationRequest;

import java.util.Collections;
import java.util.List;

import parcelwriter.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;

public final class DeviceOrientationRequestInternal extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new DeviceOrientationRequestInternalCreator();
    /**
     * These shared instances are what the creator uses when a parcel lacks field 1 or 2, so every
     * object built without those fields refers to the same objects.
     */
    public static final List emptyClients = Collections.emptyList();
    public static final DeviceOrientationRequest defaultRequest = new DeviceOrientationRequest();
    public final DeviceOrientationRequest orientationRequest;
    public final List clients;
    public final String tag;

    public DeviceOrientationRequestInternal(DeviceOrientationRequest orientationRequest, List clients, String tag) {
        this.orientationRequest = orientationRequest;
        this.clients = clients;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DeviceOrientationRequestInternal)) {
            return false;
        }
        DeviceOrientationRequestInternal deviceOrientationRequest = (DeviceOrientationRequestInternal) obj;
        DeviceOrientationRequest otherOrientationRequest = deviceOrientationRequest.orientationRequest;
        DeviceOrientationRequest thisOrientationRequest = this.orientationRequest;
        return Objects.equal(thisOrientationRequest, otherOrientationRequest) && Objects.equal(this.clients, deviceOrientationRequest.clients) && Objects.equal(this.tag, deviceOrientationRequest.tag);
    }

    @Override
    public final int hashCode() {
        // Hashing only orientationRequest stays consistent with equals, since equal objects have
        // equal requests. A null orientationRequest makes this throw NullPointerException.
        return this.orientationRequest.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.orientationRequest);
        String valueOf2 = String.valueOf(this.clients);
        String str = this.tag;
        // 77 is the length of the fixed text: 58 for the prefix, then 10, 7 and 2 for the
        // separators. The builder therefore starts at the exact final size.
        return new StringBuilder(valueOf.length() + 77 + valueOf2.length() + String.valueOf(str).length())
                .append("DeviceOrientationRequestInternal{deviceOrientationRequest=").append(valueOf).append(", clients=")
                .append(valueOf2).append(", tag='").append(str).append("'}").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field numbers written here must match the cases in
        // DeviceOrientationRequestInternalCreator, or fields are skipped or misread on the other
        // side.
        int position = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeParcelable(parcel, 1, this.orientationRequest, flags);
        SafeParcelWriter.writeTypedList(parcel, 2, this.clients);
        SafeParcelWriter.writeString(parcel, 3, this.tag);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }
}
