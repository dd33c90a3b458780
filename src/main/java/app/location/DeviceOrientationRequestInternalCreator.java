package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.a1_2;

import java.util.List;

public final class DeviceOrientationRequestInternalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop reads fields until the parcel position reaches this value.
        int validateObjectHeader = m4.b_2.n(parcel);
        // Fields missing from the parcel keep these defaults. tag stays null.
        a1_2 requestCreator = DeviceOrientationRequestInternal.defaultRequest;
        List clients = DeviceOrientationRequestInternal.emptyClients;
        String tag = null;

        while (parcel.dataPosition() < validateObjectHeader) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which carry the field id.
            switch ((char) header) {
                case 1:
                    requestCreator = (a1_2) m4.b_2.c(parcel, header, a1_2.CREATOR);
                    break;
                case 2:
                    clients = m4.b_2.f(parcel, header, l4.c_2.CREATOR);
                    break;
                case 3:
                    tag = m4.b_2.d(parcel, header);
                    break;
                // Unknown ids are skipped, so parcels with extra fields still read.
                default:
                    m4.b_2.m(parcel, header);
                    break;
            }
        }
        m4.b_2.g(parcel, validateObjectHeader);
        return new DeviceOrientationRequestInternal(requestCreator, clients, tag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceOrientationRequestInternal[size];
    }
}
