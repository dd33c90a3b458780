/*
 * Decodes records in the writer's layout: a caller reads each header int, then passes it to the
 * matching reader, which uses readSize to find the record's end. The variable-length readers
 * compute that end before reading and jump to it afterwards, so a value that reads fewer bytes
 * than were written does not shift the following fields. validateObjectHeader returns the object's
 * end for the caller's field loop and for ensureAtEnd.
 */
package safeparcel;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reads what parcelwriter.SafeParcelWriter writes. Each field reader is given the header int that
 * was read before it and leaves the position after the field.
 */
public final class SafeParcelReader {

    public static int readSize(Parcel p, int header) {
        // For example, 0x40003 has high half 4, so its size is 4 with no extra int, while
        // 0xFFFF0005 means the next int holds the size.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? p.readInt() : header >>> 16;
    }

    /** Reads the object header and returns the end position of the object. */
    public static int validateObjectHeader(Parcel p) {
        int header = p.readInt();
        int size = readSize(p, header);
        // The char cast keeps only the low 16 bits, the id, and the outer object must carry id
        // 20293.
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        // The size counts bytes after the size int, so adding it to the current position gives the
        // object's end.
        return p.dataPosition() + size;
    }

    public static void skipUnknownField(Parcel p, int header) {
        int size = readSize(p, header);
        // Jumping by the size passes over the field's body whatever type it holds.
        p.setDataPosition(p.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel p, int end) {
        // Any mismatch, whether over or under, fails, so the field loop must stop exactly at the
        // recorded end.
        if (p.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static <T> T createParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
        // The end is fixed before the creator runs, because the creator moves the position by its
        // own reading.
        int end = readSize(p, header) + p.dataPosition();
        T value = creator.createFromParcel(p);
        p.setDataPosition(end);
        return value;
    }

    public static <T> List<T> createTypedList(Parcel p, int header, Parcelable.Creator<T> creator) {
        int end = readSize(p, header) + p.dataPosition();
        List<T> value = p.createTypedArrayList(creator);
        p.setDataPosition(end);
        return value;
    }

    public static String createString(Parcel p, int header) {
        int end = readSize(p, header) + p.dataPosition();
        String value = p.readString();
        p.setDataPosition(end);
        return value;
    }

    public static IBinder readIBinder(Parcel p, int header) {
        int end = readSize(p, header) + p.dataPosition();
        IBinder value = p.readStrongBinder();
        p.setDataPosition(end);
        return value;
    }

    public static int readInt(Parcel p, int header) {
        int size = readSize(p, header);
        // Inline ints must come with size 4, as writeInt's header gives.
        if (size != 4) {
            throw new BadParcelableException("Expected size 4 got " + size);
        }
        return p.readInt();
    }
}
