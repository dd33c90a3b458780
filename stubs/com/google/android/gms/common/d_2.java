// Stand-in for Google Play services' Feature: an API name q and its version.
package com.google.android.gms.common;

public final class d_2 {
    public final String q;
    private final long version;

    public d_2(String name, long version) {
        this.q = name;
        this.version = version;
    }

    public long a() {
        return version;
    }
}
