/*
 * Round-trips the location parcelables through their CREATORs and checks that a parcel holding
 * only an unknown field leaves every default in place. It also exercises the binder layer both
 * ways: a LocationServiceProxy against an in-process fake remote, and a status stub fed a
 * hand-built transaction.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.DeviceOrientationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import parcelwriter.SafeParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {
    /**
     * Interface token the fake remote enforces; a proxy writing any other descriptor makes
     * enforceInterface throw.
     */
    static final String SERVICE = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    /**
     * Rewinding to 0 is needed because writing leaves the position at the end, where a creator
     * would read nothing.
     */
    static Parcel written(android.os.Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    static Parcel onlyUnknownField() {
        Parcel parcel = Parcel.obtain();
        // Id 20293 is the one validateObjectHeader accepts for the outer object, so the reader
        // gets past the header to the unknown field 9.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 9, "extra");
        // Rewriting the size makes the object's end land exactly after field 9.
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void parcelablesReadBackThroughTheirCreators() {
        DeviceOrientationRequestInternal request = new DeviceOrientationRequestInternal(new DeviceOrientationRequest(5000),
                Collections.singletonList(new ClientIdentity(7, "pkg")), "tag");
        assertEquals(request, DeviceOrientationRequestInternal.CREATOR.createFromParcel(written(request)));

        OrientationListenerStub orientation = new OrientationListenerStub();
        StatusCallbackAdapter fused = new StatusCallbackAdapter(new LocationClientTest.Recorder());
        // The binder-backed fields must come back as the same objects, because in one process a
        // written Binder reads back as itself.
        DeviceOrientationUpdateRequest update = DeviceOrientationUpdateRequest.CREATOR.createFromParcel(
                written(new DeviceOrientationUpdateRequest(2, request, orientation, fused)));
        assertEquals(2, update.sequence);
        assertEquals(request, update.request);
        assertSame(orientation, update.orientationListener);
        assertSame(fused, update.fusedListener);

        Status status = StatusResult.CREATOR.createFromParcel(written(new StatusResult(new Status(8, "x")))).status;
        assertEquals(8, status.getStatusCode());
        assertEquals("x", status.message);
    }

    @Test
    public void unknownFieldsAreSkippedAndDefaultsKept() {
        // Field 9 is skipped, so each field keeps its initial value: the shared default request,
        // the shared empty client list and a null tag, while the update's sequence keeps 1.
        DeviceOrientationRequestInternal request = DeviceOrientationRequestInternal.CREATOR.createFromParcel(onlyUnknownField());
        assertSame(DeviceOrientationRequestInternal.defaultRequest, request.orientationRequest);
        assertSame(DeviceOrientationRequestInternal.emptyClients, request.clients);
        assertNull(request.tag);
        DeviceOrientationUpdateRequest update = DeviceOrientationUpdateRequest.CREATOR.createFromParcel(onlyUnknownField());
        assertEquals(1, update.sequence);
        assertNull(update.request);
        assertNull(update.orientationListener);
        assertNull(StatusResult.CREATOR.createFromParcel(onlyUnknownField()).status);
    }

    @Test
    public void proxyReachesRemoteServiceWithArgumentsInOrder() throws Exception {
        List<Object> seen = new ArrayList<>();
        Location fix = new Location("gps");
        fix.setLatitude(12.5);
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws unless the proxy wrote the expected token, then records each transaction
                // code in arrival order.
                data.enforceInterface(SERVICE);
                seen.add(code);
                reply.writeNoException();
                // Code 84 carries the mock-mode flag as an int and the callback binder; any other
                // call is answered with the fix.
                if (code == 84) {
                    seen.add(data.readInt());
                    seen.add(data.readStrongBinder());
                } else {
                    ParcelHelper.writeTypedObject(reply, fix);
                }
                return true;
            }
        };
        // Only createServiceInterface is used, so a client built from nulls is enough to wrap the
        // remote binder.
        LocationService service = (LocationService) new LocationClient(null, null, null, null, null, null).createServiceInterface(remote);
        assertTrue(service instanceof LocationServiceProxy);
        EmptyResultCallback callback = new EmptyResultCallback();
        service.setMockModeWithCallback(true, callback);
        assertEquals(12.5, service.getLastLocation().getLatitude(), 0);
        // The expected order is 84, then true written as 1, then the callback object itself, then
        // the code 7 of the last-location call.
        assertEquals(List.of(84, 1, callback, 7), seen);
    }

    @Test
    public void statusStubDispatchesWhatItReceives() throws Exception {
        LocationClientTest.Recorder recorder = new LocationClientTest.Recorder();
        Parcel data = Parcel.obtain();
        // Writes the token, a typed Status and a typed Location in the order the stub reads them,
        // then transacts code 1 directly on the recorder.
        data.writeInterfaceToken("com.google.android.gms.location.internal.ILocationStatusCallback");
        ParcelHelper.writeTypedObject(data, new Status(7, "m"));
        Location fix = new Location("gps");
        fix.setLongitude(3.25);
        ParcelHelper.writeTypedObject(data, fix);
        recorder.transact(1, data, Parcel.obtain(), 0);
        assertEquals(7, recorder.status.getStatusCode());
        assertEquals(3.25, recorder.location.getLongitude(), 0);
    }
}
