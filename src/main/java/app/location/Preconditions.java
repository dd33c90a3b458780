/*
 * Index checks that throw IndexOutOfBoundsException, with messages built by format, a lenient %s
 * substitution. format turns each argument into a string without failing and fills %s placeholders
 * left to right. Extra arguments are appended in brackets, and extra placeholders stay as literal
 * text. For example, format("%s (%s) must not be negative", "index", -1) gives "index (-1) must
 * not be negative", and format("a %s", 1, 2) gives "a 1 [2]".
 */
package app.location;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class Preconditions implements com.google.android.gms.location.a {

    public static String format(@CheckForNull String template, @CheckForNull Object... args) {
        // This overwrites the caller's varargs array with the string forms.
        for (int i = 0; i < args.length; i++) {
            args[i] = lenientToString(args[i]);
        }

        // The capacity is only an estimate of 16 characters per argument; the builder grows if
        // needed.
        StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
        int templateStartIndex = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStartIndex = template.indexOf("%s", templateStartIndex);
            if (placeholderStartIndex == -1) {
                break;
            }
            builder.append(template, templateStartIndex, placeholderStartIndex);
            builder.append(args[i++]);
            // Moves past the two characters of %s.
            templateStartIndex = placeholderStartIndex + 2;
        }
        builder.append(template, templateStartIndex, template.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Never lets a toString failure escape. null becomes "null"; if toString throws, the failure
     * is logged at WARNING and replaced with "<class@hash threw ExceptionClass>".
     */
    private static String lenientToString(@CheckForNull Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            String objectToString = o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
            Logger logger = Logger.getLogger("com.google.common.base.Strings");
            String message = "Exception during lenientFormat for ";
            logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    objectToString.length() != 0 ? message.concat(objectToString) : new String(message), e);
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }

    /**
     * Valid element indexes are 0 to size-1. For example, index 3 with size 3 gives "index (3)
     * must be less than size (3)". A negative size becomes IllegalArgumentException, but only when
     * the index itself is not negative.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String description;
            if (index < 0) {
                description = format("%s (%s) must not be negative", "index", index);
            } else {
                if (size < 0) {
                    throw new IllegalArgumentException(
                            new StringBuilder(26).append("negative size: ").append(size).toString());
                }
                description = format("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(description);
        }
    }

    /**
     * A position may equal size, the slot just past the last element, so the upper bound is
     * inclusive.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex("index", index, size));
        }
    }

    /**
     * Picks one message. A start outside 0..size is reported first; next, an in-range end below
     * start, for example start 3 and end 1 gives "end index (1) must not be less than start index
     * (3)"; otherwise the end is out of range.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                throw new IndexOutOfBoundsException(badPositionIndex("start index", start, size));
            } else {
                if (end >= 0 && end <= size) {
                    throw new IndexOutOfBoundsException(
                            format("end index (%s) must not be less than start index (%s)", end, start));
                } else {
                    throw new IndexOutOfBoundsException(badPositionIndex("end index", end, size));
                }
            }
        }
    }

    /**
     * Builds the message only; callers throw. A negative index is reported before a negative size
     * is checked.
     */
    public static String badPositionIndex(String desc, int index, int size) {
        if (index < 0) {
            return format("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException(
                    new StringBuilder(26).append("negative size: ").append(size).toString());
        } else {
            return format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }
}
