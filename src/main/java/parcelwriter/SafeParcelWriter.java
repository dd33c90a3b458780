/*
 * Serializes fields into a Parcel as id-tagged records that a reader can skip when it does not
 * know an id. Variable-length values go through beginObjectHeader, then the value's own write,
 * then finishObjectHeader, which rewrites the reserved size once the body length is known. Ints
 * use a fixed inline header instead.
 */
package parcelwriter;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes fields as an int header (id in the low 16 bits, size in the high 16 bits, or 0xFFFF and a
 * size int that follows) and the value. Null values are left out.
 */
public final class SafeParcelWriter {

    /** Returns the position after the header, for finishObjectHeader. */
    public static int beginObjectHeader(Parcel p, int id) {
        // An all-ones high half marks the long form, in which the size lives in the next int.
        p.writeInt(0xFFFF0000 | id);
        // Placeholder size, overwritten by finishObjectHeader.
        p.writeInt(0);
        return p.dataPosition();
    }

    public static void finishObjectHeader(Parcel p, int start) {
        int end = p.dataPosition();
        // Start minus 4 is the placeholder size int written by beginObjectHeader.
        p.setDataPosition(start - 4);
        // For example, a header begun at position 0 returns start 8, and a body ending at 28
        // stores size 20.
        p.writeInt(end - start);
        // Restores the write position after the body so later fields append.
        p.setDataPosition(end);
    }

    public static void writeInt(Parcel p, int id, int value) {
        // 0x40000 is size 4 in the high half, so no separate size int follows, and the reader's
        // readInt check expects exactly 4.
        p.writeInt(0x40000 | id);
        p.writeInt(value);
    }

    public static void writeParcelable(Parcel p, int id, Parcelable value, int flags) {
        // A null field writes nothing at all, so a reader keeps its default for that id.
        if (value != null) {
            int start = beginObjectHeader(p, id);
            value.writeToParcel(p, flags);
            finishObjectHeader(p, start);
        }
    }

    public static void writeString(Parcel p, int id, String value) {
        if (value != null) {
            int start = beginObjectHeader(p, id);
            p.writeString(value);
            finishObjectHeader(p, start);
        }
    }

    public static void writeIBinder(Parcel p, int id, IBinder value) {
        if (value != null) {
            int start = beginObjectHeader(p, id);
            p.writeStrongBinder(value);
            finishObjectHeader(p, start);
        }
    }

    public static void writeTypedList(Parcel p, int id, List<? extends Parcelable> value) {
        if (value != null) {
            int start = beginObjectHeader(p, id);
            p.writeTypedList(value);
            finishObjectHeader(p, start);
        }
    }
}
