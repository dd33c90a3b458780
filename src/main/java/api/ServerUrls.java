/*
 * Rewrites a server base URL against an optional override server. The property is read on every
 * call, so it only affects bases built after it is set.
 */
package api;

/**
 * The servers' base URLs: as given, or, when the system property nearby.server.url is set (e.g.
 * "http://127.0.0.1:8080"), the same path on that server.
 */
public final class ServerUrls {
    private ServerUrls() {
    }

    public static String url(String given) {
        String server = System.getProperty("nearby.server.url");
        // The pattern matches only a leading http or https scheme plus the host and port. The
        // path, such as /v3/places/, stays after the server value, and a base without that scheme
        // comes back unchanged.
        return server == null ? given : given.replaceFirst("^https?://[^/]+", server);
    }
}
