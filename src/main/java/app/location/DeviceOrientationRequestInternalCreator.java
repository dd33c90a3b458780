/*
 * Rebuilds a DeviceOrientationRequestInternal from a SafeParcelable parcel, reading fields by
 * number until the end position that validateObjectHeader returns. Missing fields keep their
 * defaults: the shared default request, the shared empty client list and a null tag.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.DeviceOrientationRequest;

import java.util.List;

import safeparcel.SafeParcelReader;

public final class DeviceOrientationRequestInternalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DeviceOrientationRequest orientationRequest = DeviceOrientationRequestInternal.defaultRequest;
        List clients = DeviceOrientationRequestInternal.emptyClients;
        String tag = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field number, while the
            // full header is still passed to the reader helpers.
            switch ((char) header) {
                case 1:
                    orientationRequest = SafeParcelReader.createParcelable(parcel, header, DeviceOrientationRequest.CREATOR);
                    break;
                case 2:
                    clients = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                    break;
                case 3:
                    tag = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown field numbers are skipped, so a parcel that carries extra fields
                    // still decodes.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeviceOrientationRequestInternal(orientationRequest, clients, tag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceOrientationRequestInternal[size];
    }
}
