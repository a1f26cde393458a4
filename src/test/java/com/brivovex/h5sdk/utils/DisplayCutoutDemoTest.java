/*
 * Checks DisplayCutoutDemo's static notch probes on the Robolectric device: without the declared
 * system feature every probe reports no notch, and declaring it turns on only the probe that reads
 * it.
 */
package com.brivovex.h5sdk.utils;

import static com.brivovex.h5sdk.TestSupport.app;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.brivovex.h5sdk.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayCutoutDemoTest extends TestSupport {

    @Test
    public void notchChecksFollowTheDevice() {
        assertFalse(DisplayCutoutDemo.hasNotchInOppo(app()));
        // The shadow package manager declares the feature; the checks after it show the other
        // probes ignore it.
        shadowOf(app().getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        assertTrue(DisplayCutoutDemo.hasNotchInOppo(app()));
        assertFalse(DisplayCutoutDemo.hasNotchInVivo(app()));
        assertFalse(DisplayCutoutDemo.hasNotchInHuawei(app()));
        assertFalse(DisplayCutoutDemo.hasNotchNormal(new View(app())));
    }
}
