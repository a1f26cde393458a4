/*
 * Robolectric tests of the push receiver, driven by real broadcasts. A registration stores its id,
 * an opened notification with JSON extras starts the launcher, and every other push only logs.
 */
package com.brivovex.h5sdk.receiver;

import static com.brivovex.h5sdk.TestSupport.app;
import static com.brivovex.h5sdk.TestSupport.logs;
import static com.brivovex.h5sdk.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivovex.h5sdk.WebMainActivity;

import com.brivovex.h5sdk.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest extends TestSupport {

    /**
     * Each action gets the cn.jpush.android.intent. prefix, and idling the main looper delivers
     * the broadcast before the assertions run.
     */
    private static void push(String action, String key, String value) {
        app().sendBroadcast(new Intent("cn.jpush.android.intent." + action).putExtra(key, value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationStoresTheRegistrationId() {
        push("REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "reg-42");
        // The id goes into the same NorteriaConfig preferences that BasePreference uses.
        assertEquals("reg-42", prefs("NorteriaConfig").getString("registration_id", null));
    }

    @Test
    public void openedNotificationWithJsonExtrasOpensTheGame() {
        push("NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"myKey\":\"v\"}");
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"myKey\":\"v\"}", started.getStringExtra("cn.jpush.android.EXTRA"));
        // NEW_TASK is required because the receiver starts an activity from a context that is not
        // an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Extras that do not parse as JSON start nothing, so no activity is queued.
        push("NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "not json");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void otherPushesOnlyLog() {
        push("NOTIFICATION_RECEIVED", "cn.jpush.android.ALERT", "hello");
        push("MESSAGE_RECEIVED", "cn.jpush.android.EXTRA", "{}");
        push("CONNECTION", "x", "y");
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Pushes other than a registration must not write a registration id.
        assertFalse(prefs("NorteriaConfig").contains("registration_id"));
        String log = logs("JPushReceiver");
        // The alert extra of a received notification is logged as the message text.
        assertTrue(log.contains("message : hello"));
        // An action with no special handling still logs its full action name.
        assertTrue(log.contains("onReceive>cn.jpush.android.intent.CONNECTION"));
    }
}
