/*
 * Checks that an observer registered on a lifecycle receives each lifecycle event through its
 * matching callback, in order. An anonymous LifecycleOwner wraps a LifecycleRegistry. The test
 * moves the registry's state and compares the recorded callback names with the full sequence.
 */
package com.mapbox.navigation.utils.internal;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultLifecycleObserverTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void routesEachEventToItsCallback() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override public void onCreate(@NonNull LifecycleOwner o) { calls.add("create"); }
            @Override public void onStart(@NonNull LifecycleOwner o) { calls.add("start"); }
            @Override public void onResume(@NonNull LifecycleOwner o) { calls.add("resume"); }
            @Override public void onPause(@NonNull LifecycleOwner o) { calls.add("pause"); }
            @Override public void onStop(@NonNull LifecycleOwner o) { calls.add("stop"); }
            @Override public void onDestroy(@NonNull LifecycleOwner o) { calls.add("destroy"); }
        });
        // The cast holds because getLifecycle returns this registry.
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        // Jumping from INITIALIZED straight to RESUMED still sends create, start and resume one by
        // one. Moving on to DESTROYED then sends pause, stop and destroy.
        registry.setCurrentState(Lifecycle.State.RESUMED);
        registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertEquals(Arrays.asList("create", "start", "resume", "pause", "stop", "destroy"), calls);
    }
}
