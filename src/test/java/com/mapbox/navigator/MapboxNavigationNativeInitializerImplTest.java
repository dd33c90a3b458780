package com.mapbox.navigator;

import static org.junit.Assert.assertEquals;

import androidx.startup.InitializationProvider;

import com.mapbox.common.core.module.CommonSingletonModuleProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MapboxNavigationNativeInitializerImplTest {
    /** The manifest's start-up provider (which Robolectric creates on demand) loads the navigator and logs it. */
    @Test
    public void startUpLoadsTheNavigator() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        assertEquals(Collections.singletonList("navigator-android"), CommonSingletonModuleProvider.INSTANCE.getLoaderInstance().getLoaded());
        assertEquals(Collections.singletonList("MapboxNavigationNative: Loaded"), CommonSingletonModuleProvider.INSTANCE.getLoggerInstance().getLines());
    }
}
