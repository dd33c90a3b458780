// Stand-in for Firebase's FirebaseApp (a hosted service that can't run here): initialising it
// keeps one app instance for the process; nothing is sent anywhere.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;
    public final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** Initialises the default app once and returns it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // Never returns null here; Firebase returns null when the resources hold no options.
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }
}
