// Stand-in for Google Play services' Feature: an API name and its version.
package com.google.android.gms.common;

/**
 * No equals here, so Features compare by identity, unlike Play services, which compares name and
 * version.
 */
public final class Feature {
    private final String name;
    private final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        return version;
    }
}
