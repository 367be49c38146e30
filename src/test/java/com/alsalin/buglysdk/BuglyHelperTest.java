/*
 * Robolectric tests that drive BuglyHelper through dispatchGameEvent and read back Bugly's
 * CrashReport state. Each test builds a fresh activity and helper, then checks the app settings,
 * the user id and user data set on role_login, and how later events and malformed info behave.
 */
package com.alsalin.buglysdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Bugly keeps its state in statics for the whole run, so each test logs in its own role first.
@RunWith(RobolectricTestRunner.class)
public class BuglyHelperTest {
    private Activity activity;
    private BuglyHelper helper;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper = new BuglyHelper(activity, activity.getIntent());
    }

    /**
     * Sends role_login JSON with a numeric serverId; the tests expect it read back as the string
     * "12".
     */
    private void login(String roleId) {
        helper.dispatchGameEvent("role_login",
                "{\"roleId\":\"" + roleId + "\",\"roleLevel\":\"7\",\"serverId\":12,\"roleName\":\"Ann\"}");
    }

    @Test
    public void startsBuglyWithManifestValues() {
        assertEquals("your-bugly-appid", CrashReport.getAppID());
        assertEquals("1.0", CrashReport.getAppVer());
        assertEquals("alsalin", CrashReport.getAppChannel());
    }

    @Test
    public void roleLoginSetsUserIdAndData() {
        login("role-1");
        assertEquals("role-1", CrashReport.getUserId());
        assertEquals("7", CrashReport.getUserData(activity, "roleLevel"));
        assertEquals("12", CrashReport.getUserData(activity, "serverId"));
        assertEquals("Ann", CrashReport.getUserData(activity, "roleName"));
    }

    @Test
    public void laterEventsResendAndBadInfoSendsNothing() {
        login("role-2");
        // Overwriting the user id shows whether a later event pushes the logged-in role again.
        CrashReport.setUserId("other");
        helper.dispatchGameEvent("level_up", "{}");
        assertEquals("role-2", CrashReport.getUserId());

        CrashReport.setUserId("other");
        helper.dispatchGameEvent("level_up", "not json");
        assertEquals("other", CrashReport.getUserId());
        // Valid JSON lacking serverId and roleName is expected to change neither the user id nor
        // the stored roleLevel.
        helper.dispatchGameEvent("role_login", "{\"roleId\":\"role-3\",\"roleLevel\":\"8\"}");
        assertEquals("other", CrashReport.getUserId());
        assertEquals("7", CrashReport.getUserData(activity, "roleLevel"));
    }
}
