/*
 * Immutable holder of a header, a list of entries, a status and a tag, plus a Builder whose public
 * fields collect the same parts. The constructor keeps the given list reference as is, so later
 * changes to that list show through items.
 */
package app.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Envelope {

    public static final int ZERO = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public final EnvelopeHeader callback;

    public final List<EnvelopeEntry> items;

    public final EnvelopeStatus status;

    public final String tag;

    public Envelope(EnvelopeHeader callback, List<EnvelopeEntry> items, EnvelopeStatus status, String tag) {
        this.callback = callback;
        this.items = items;
        this.status = status;
        this.tag = tag;
    }

    public static final class Builder {

        public EnvelopeHeader callback;

        public final ArrayList<EnvelopeEntry> items = new ArrayList<>();

        public EnvelopeStatus status;

        public String tag;

        /**
         * Starts with no header or status and an empty items list; callers then set the public
         * fields directly.
         */
        public Builder() {
            callback = null;
            status = null;
            tag = "";
        }

    }

}
