/*
 * Checks Util's manifest readers and its orientation check against the test build: app key, TT_ID
 * and app label, then getLandscape under the port and land qualifiers.
 */
package com.norteria.sdkpubliclib.utils;

import static com.brivovex.h5sdk.TestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivovex.h5sdk.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest extends TestSupport {

    @Test
    public void manifestValuesLabelAndOrientation() {
        assertEquals("yw_appkey_placeholder", Util.getYW_APPKEY(app()));
        // getMetaData returns TT_ID as the string "10001".
        assertEquals("10001", Util.getMetaData(app(), "TT_ID"));
        assertEquals("H5 Game", Util.getAPP_NAME(app()));
        // setQualifiers changes the running configuration, and getLandscape follows it through the
        // same context.
        RuntimeEnvironment.setQualifiers("port");
        assertFalse(Util.getLandscape(app()));
        RuntimeEnvironment.setQualifiers("land");
        assertTrue(Util.getLandscape(app()));
    }
}
