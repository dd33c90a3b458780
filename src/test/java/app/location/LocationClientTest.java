/*
 * Drives LocationHelper and LocationClient against Robolectric's shadow LocationManager. Fixes are
 * planted as last-known locations or pushed with simulateLocation, and the main looper is idled so
 * posted callbacks run. The client tests connect a LocationClient to a
 * GoogleLocationManagerService built with a chosen feature list. They check whether requests go to
 * the service or fall back to plain location updates, and they cover mock mode, version checks,
 * disconnect cleanup and status forwarding. The recording callbacks keep the last value they
 * received, so a null field shows that nothing arrived.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import com.daldaren.nearbyplaces.Activities.Dashboard.LocationHelper;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.GoogleLocationManagerService;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationFeatures;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import callback.LocationListener;

@RunWith(RobolectricTestRunner.class)
public class LocationClientTest {
    static final String GPS = LocationManager.GPS_PROVIDER;
    final Context ctx = RuntimeEnvironment.getApplication();
    final LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
    /**
     * Incremented by the helper's completion callback; each test instance starts at 0.
     */
    int ran;

    /**
     * Counts deliveries as well as keeping the last ones, so tests can tell one call from several.
     */
    static class Recorder extends LocationStatusStub {
        Status status;
        Location location;
        int calls;

        @Override
        public void onLocationStatus(Status s, Location l) {
            status = s;
            location = l;
            calls++;
        }
    }

    static class Listener extends LocationCallback {
        LocationResult result;
        LocationAvailability availability;

        @Override
        public void onLocationResult(LocationResult r) {
            result = r;
        }

        @Override
        public void onLocationAvailability(LocationAvailability a) {
            availability = a;
        }
    }

    static class ResultCallback extends LocationListener.Callback {
        Status status;

        @Override
        public void onResult(Status s) {
            status = s;
        }
    }

    @Before
    public void setUp() {
        // The helper's coordinates are static and shared by all tests in the process, so they are
        // reset to 0 before each test.
        shadowOf(lm).setProviderEnabled(GPS, true);
        LocationHelper.Companion.setLatitude(0.0);
        LocationHelper.Companion.setLongitude(0.0);
    }

    /**
     * Fills the time and elapsed-realtime stamps from the current clocks and sets accuracy to 1
     * metre, so every fix carries complete, current values.
     */
    Location fix(double lat, double lng) {
        Location l = new Location(GPS);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(1f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    void deliver(Location l) {
        // The shadow hands the fix to registered listeners, and idling 2 seconds of looper time
        // runs what they post.
        shadowOf(lm).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    LocationClient client(GoogleLocationManagerService service) {
        // Only the context, main looper and tag are given; connect then supplies the service and
        // its advertised features.
        LocationClient c = new LocationClient(ctx, Looper.getMainLooper(), null, null, null, "test");
        c.connect(service, service.features);
        return c;
    }

    @Test
    public void helperStoresLastLocationAndRunsCallback() {
        // A last-known fix is present, so the helper can answer from it without waiting for an
        // update.
        shadowOf(lm).setLastKnownLocation(GPS, fix(48.1, 11.5));
        LocationHelper.Companion.get_location(ctx, () -> ran++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.1, LocationHelper.Companion.getLatitude(), 0);
        assertEquals(11.5, LocationHelper.Companion.getLongitude(), 0);
        assertEquals(1, ran);
    }

    @Test
    public void helperWithoutLastLocationStoresFirstUpdateThenStops() {
        LocationHelper.Companion.get_location(ctx, () -> ran++);
        deliver(fix(40.4, -3.7));
        assertEquals(40.4, LocationHelper.Companion.getLatitude(), 0);
        assertEquals(-3.7, LocationHelper.Companion.getLongitude(), 0);
        assertEquals(1, ran);
        // A second fix after the first leaves the stored latitude and run count unchanged, so the
        // helper stops listening after one update.
        deliver(fix(41.4, 2.2));
        assertEquals(40.4, LocationHelper.Companion.getLatitude(), 0);
        assertEquals(1, ran);
    }

    @Test
    public void currentLocationWithFeatureComesFromService() throws Exception {
        LocationClient c = client(new GoogleLocationManagerService(ctx, LocationFeatures.GET_CURRENT_LOCATION));
        Recorder rec = new Recorder();
        // With the feature advertised, the client registers no update callback of its own, so the
        // fix must arrive through the service.
        c.getCurrentLocation(new CurrentLocationRequest(0, 100, 1000), rec);
        assertTrue(c.locationCallbacks.isEmpty());
        deliver(fix(1.5, 2.5));
        assertSame(Status.RESULT_SUCCESS, rec.status);
        assertEquals(1.5, rec.location.getLatitude(), 0);
    }

    @Test
    public void currentLocationWithoutFeatureIsOneUpdate() throws Exception {
        LocationClient c = client(new GoogleLocationManagerService(ctx));
        Recorder rec = new Recorder();
        c.getCurrentLocation(new CurrentLocationRequest(0, 100, 1000), rec);
        // Without the feature, the client falls back to one update registration, which is removed
        // after the first fix; the second fix leaves the call count at 1.
        assertEquals(1, c.locationCallbacks.size());
        deliver(fix(3.5, 4.5));
        assertEquals(3.5, rec.location.getLatitude(), 0);
        assertTrue(c.locationCallbacks.isEmpty());
        deliver(fix(5.5, 6.5));
        assertEquals(1, rec.calls);
    }

    @Test
    public void lastLocationAndMockModeWithAndWithoutFeatures() throws Exception {
        shadowOf(lm).setLastKnownLocation(GPS, fix(7.5, 8.5));
        // Both the all-features service and the featureless one must give the same last fix and
        // switch mock mode on in both service and client.
        for (GoogleLocationManagerService s : new GoogleLocationManagerService[]{
                new GoogleLocationManagerService(ctx, LocationFeatures.ALL), new GoogleLocationManagerService(ctx)}) {
            LocationClient c = client(s);
            Recorder rec = new Recorder();
            c.getLastLocation(new LastLocationRequest(), rec);
            assertSame(Status.RESULT_SUCCESS, rec.status);
            assertEquals(7.5, rec.location.getLatitude(), 0);
            ResultCallback cb = new ResultCallback();
            c.setMockModeInternal(true, cb);
            assertSame(Status.RESULT_SUCCESS, cb.status);
            assertTrue(s.mockMode && c.mockMode);
        }
    }

    @Test
    public void versionSupportNeedsSameNameAndEnoughVersion() {
        // Support needs the same name with a version at least the requested one: v2 covers v1 but
        // not v3, and neither another name nor a null feature list qualifies.
        Feature v2 = new Feature("x", 2);
        assertTrue(client(new GoogleLocationManagerService(ctx, v2)).isVersionSupported(new Feature("x", 1)));
        assertFalse(client(new GoogleLocationManagerService(ctx, v2)).isVersionSupported(new Feature("x", 3)));
        assertFalse(client(new GoogleLocationManagerService(ctx, v2)).isVersionSupported(LocationFeatures.GET_CURRENT_LOCATION));
        assertFalse(client(new GoogleLocationManagerService(ctx, (Feature[]) null)).isVersionSupported(LocationFeatures.GET_CURRENT_LOCATION));
    }

    @Test
    public void disconnectRemovesListenersAndMockMode() throws Exception {
        GoogleLocationManagerService s = new GoogleLocationManagerService(ctx, LocationFeatures.ALL);
        LocationClient c = client(s);
        Listener l = new Listener();
        c.addLocationUpdates(LocationRequestInternal.fromRequest(new LocationRequest()), ListenerHolders.createListenerHolder(Looper.getMainLooper(), l, "L"), null);
        c.setMockModeInternal(true, new EmptyResultCallback());
        // Idling lets the availability report reach the listener before disconnect is tested.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(l.availability.available);
        // Disconnect must drop the registered callbacks, turn mock mode off on both sides and
        // close the connection, so the later fix reaches nobody.
        c.disconnect();
        assertTrue(c.locationCallbacks.isEmpty());
        assertFalse(s.mockMode || c.mockMode || c.isConnected());
        deliver(fix(9.5, 1.5));
        assertNull(l.result);
    }

    @Test
    public void deadListenerIsRefused() throws Exception {
        LocationClient c = client(new GoogleLocationManagerService(ctx));
        Listener l = new Listener();
        ListenerHolder holder = ListenerHolders.createListenerHolder(Looper.getMainLooper(), l, "L");
        // A holder without a listener key counts as dead: the client registers nothing, and later
        // fixes are not delivered.
        holder.listenerKey = null;
        c.addLocationUpdates(LocationRequestInternal.fromRequest(new LocationRequest()), holder, null);
        assertTrue(c.locationCallbacks.isEmpty());
        deliver(fix(2.5, 3.5));
        assertNull(l.result);
    }

    @Test
    public void statusAdapterForwardsOnlyFailures() throws Exception {
        Recorder rec = new Recorder();
        StatusCallbackAdapter adapter = new StatusCallbackAdapter(rec);
        // A success result is swallowed, a failure is passed on with its code and no location, and
        // onComplete reports success.
        adapter.onResult(new StatusResult(Status.RESULT_SUCCESS));
        assertEquals(0, rec.calls);
        adapter.onResult(new StatusResult(new Status(13, "failed")));
        assertEquals(13, rec.status.getStatusCode());
        assertNull(rec.location);
        adapter.onComplete();
        assertSame(Status.RESULT_SUCCESS, rec.status);
    }
}
