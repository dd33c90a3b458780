/*
 * Subclasses inherit a final describeContents fixed at 0, marking no special contents such as file
 * descriptors.
 */
package safeparcel;

import android.os.Parcelable;

/**
 * Base of the parcelables written field by field with SafeParcelWriter.
 */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
