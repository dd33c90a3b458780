/*
 * Static helpers that write and read nullable Parcelables and binder interfaces as binder
 * arguments. writeTypedObject and createTypedObject form the matching pair for one value.
 */
package app.location;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Binder argument helpers: a typed object is an int marker (0 null, 1 present) and its contents.
 */
public final class ParcelHelper {
    public static void writeTypedObject(Parcel p, Parcelable value) {
        if (value == null) {
            p.writeInt(0);
        } else {
            p.writeInt(1);
            // Flags are always 0 here, whatever the caller's context.
            value.writeToParcel(p, 0);
        }
    }

    public static <T> T createTypedObject(Parcel p, Parcelable.Creator<T> creator) {
        // The creator must read exactly what writeToParcel wrote, because nothing marks where the
        // contents end.
        return p.readInt() == 0 ? null : creator.createFromParcel(p);
    }

    public static <T> T readTypedObject(Parcel p, Parcelable.Creator<T> creator) {
        return createTypedObject(p, creator);
    }

    public static void writeStrongInterface(Parcel p, IInterface value) {
        p.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
