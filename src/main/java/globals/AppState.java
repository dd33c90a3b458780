/*
 * Static mutable flags that keep their value for the life of the process until code assigns them
 * again; the class cannot be instantiated.
 */
package globals;

/**
 * Process-wide flags shared by the dashboard and its fragments.
 */
public final class AppState {
    /**
     * Set when the Location tab opens the place search, so the dashboard's onResume does not
     * fetch the location again on the way back.
     */
    public static boolean backFromSearch = false;
    /**
     * Set when a drawer option leaves the app for another screen.
     */
    public static boolean notShowAppOpenInDrawerOptions = false;

    private AppState() {
    }
}
