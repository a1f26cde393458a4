/*
 * Checks that GDTActionSDKManager passes init and actions to GDTAction only when both the
 * GDT_APP_ID and GDT_APP_KEY meta-data are usable, reading what arrived from GDTAction's log.
 */
package com.norteria.kgdtactionsdk;

import static com.brivovex.h5sdk.TestSupport.app;
import static com.brivovex.h5sdk.TestSupport.logs;
import static org.junit.Assert.assertEquals;

import com.brivovex.h5sdk.TestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GDTActionSDKManagerTest extends TestSupport {

    /** A new manager, as at app start, given the manifest as it is now. */
    private static GDTActionSDKManager start() throws Exception {
        // Clearing the static sdkManager field makes getInstance build a new manager that reads
        // the manifest again; resetting the log keeps only this run's lines.
        TestSupport.setField(GDTActionSDKManager.class, null, "sdkManager", null);
        ShadowLog.reset();
        GDTActionSDKManager manager = GDTActionSDKManager.getInstance();
        manager.init(app());
        // onResume sends START_APP with audience_type 0 and length_of_stay 1, logged between init
        // and the purchase.
        manager.onResume();
        manager.logAction("PURCHASE", new JSONObject().put("value", 6));
        return manager;
    }

    @Test
    public void withIdAndKeyActionsReachTheService() throws Exception {
        start();
        assertEquals("init gdt_app_id_placeholder\n"
                + "logAction START_APP {\"audience_type\":0,\"length_of_stay\":1}\n"
                + "logAction PURCHASE {\"value\":6}", logs("GDTAction"));
    }

    @Test
    public void withoutIdOrKeyEveryCallIsDropped() throws Exception {
        // The text "null" as the key drops every call, as a missing id does below.
        TestSupport.setMeta("GDT_APP_KEY", "null");
        start();
        assertEquals("", logs("GDTAction"));
        TestSupport.setMeta("GDT_APP_KEY", "key");
        TestSupport.setMeta("GDT_APP_ID", null);
        start();
        assertEquals("", logs("GDTAction"));
    }
}
