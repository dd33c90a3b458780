/*
 * Shares one Gson instance process-wide through a static final field.
 */
package json;

import com.google.gson.Gson;

/**
 * The Gson instance shared by the places requests.
 */
public final class GsonHolder {
    public static final Gson gson = new Gson();

    private GsonHolder() {
    }
}
