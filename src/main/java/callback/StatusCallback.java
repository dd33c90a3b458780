package callback;

import android.os.IInterface;

/**
 * Binder interface of a status callback, handed to the location service with pending-intent calls.
 */
public interface StatusCallback extends IInterface {
}
