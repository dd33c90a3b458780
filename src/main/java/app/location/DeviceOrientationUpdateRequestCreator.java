package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class DeviceOrientationUpdateRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop reads fields until the parcel position reaches n.
        int n = m4.b_2.n(parcel);
        DeviceOrientationRequestInternal request = null;
        IBinder orientationBinder = null;
        IBinder fusedBinder = null;
        // sequence stays 1 when field 1 is absent. The request and both binders stay null.
        int sequence = 1;

        while (parcel.dataPosition() < n) {
            int header = parcel.readInt();
            // The low 16 bits of the header carry the field id.
            switch ((char) header) {
                case 1:
                    sequence = m4.b_2.j(parcel, header);
                    break;
                case 2:
                    request = (DeviceOrientationRequestInternal) m4.b_2.c(parcel, header, DeviceOrientationRequestInternal.CREATOR);
                    break;
                case 3:
                    orientationBinder = m4.b_2.i(parcel, header);
                    break;
                case 4:
                    fusedBinder = m4.b_2.i(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped.
                    m4.b_2.m(parcel, header);
                    break;
            }
        }
        m4.b_2.g(parcel, n);
        // The constructor wraps the binders, so listeners come back as local objects or proxies.
        return new DeviceOrientationUpdateRequest(sequence, request, orientationBinder, fusedBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceOrientationUpdateRequest[size];
    }
}
