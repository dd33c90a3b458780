/*
 * Result that wraps a Status and is written as a safe-parcel object with the status in field 1.
 * StatusCreator reads that field back.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import parcelwriter.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;

public final class StatusResult extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<StatusResult> CREATOR;
    public final Status status;

    static {
        CREATOR = new StatusCreator();
    }

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header is opened before the fields and closed after them, so the size it records
        // covers field 1. The returned position is what finishObjectHeader needs.
        int size = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeParcelable(dest, 1, status, flags);
        SafeParcelWriter.finishObjectHeader(dest, size);
    }
}
