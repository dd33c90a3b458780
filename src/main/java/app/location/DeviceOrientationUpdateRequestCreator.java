/*
 * Decodes a DeviceOrientationUpdateRequest from a SafeParcelable parcel, using the same field
 * numbers as its writeToParcel: 1 for the sequence, 2 for the request, and 3 and 4 for the two
 * binders. Absent fields keep their initial values, and unknown fields are skipped.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class DeviceOrientationUpdateRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop reads fields until the parcel position reaches end.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DeviceOrientationRequestInternal request = null;
        IBinder orientationBinder = null;
        IBinder fusedBinder = null;
        // With no field 1 the sequence is 1. The request and both binders default to null, and the
        // constructor turns null binders into null listeners.
        int sequence = 1;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field number.
            switch ((char) header) {
                case 1:
                    sequence = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    request = SafeParcelReader.createParcelable(parcel, header, DeviceOrientationRequestInternal.CREATOR);
                    break;
                case 3:
                    orientationBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    fusedBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeviceOrientationUpdateRequest(sequence, request, orientationBinder, fusedBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceOrientationUpdateRequest[size];
    }
}
