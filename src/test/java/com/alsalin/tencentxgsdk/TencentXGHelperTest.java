/*
 * Robolectric tests for TencentXGHelper that inspect the XGPush shared preferences, where the XG
 * config and manager calls record the debug flag, tag, device token and bound account. Building
 * the helper alone is expected to register the device; only a well-formed role_login should bind
 * an account.
 */
package com.alsalin.tencentxgsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TencentXGHelperTest {
    private TencentXGHelper helper;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper = new TencentXGHelper(activity, activity.getIntent());
        prefs = activity.getSharedPreferences("XGPush", Context.MODE_PRIVATE);
    }

    @Test
    public void registersDeviceWithDebugOffAndTag() {
        assertFalse(prefs.getBoolean("debug", true));
        assertEquals("XINGE", prefs.getString("tag", null));
        String token = prefs.getString("token", null);
        // The first TPush log entry must end with the stored token, tying the logged message to
        // registration.
        assertTrue(ShadowLog.getLogsForTag("TPush").get(0).msg.endsWith(token));
    }

    @Test
    public void roleLoginBindsAccount() {
        helper.dispatchGameEvent("role_login", "{\"roleId\":\"r1\"}");
        assertEquals("r1", prefs.getString("account", null));
    }

    @Test
    public void otherEventsAndBadInfoLeaveAccount() {
        // A non-login event carrying a roleId and a login with unparseable info must both leave
        // the account unset.
        helper.dispatchGameEvent("level_up", "{\"roleId\":\"r2\"}");
        helper.dispatchGameEvent("role_login", "not json");
        assertEquals(null, prefs.getString("account", null));
    }
}
