// Stand-in for the XG push SDK and its push server, which no registry serves: called members only.
package com.tencent.android.tpush;

import static com.tencent.android.tpush.XGPushConfig.prefs;

import android.content.Context;

import java.util.UUID;

public class XGPushManager {
    /** Makes the device token once, keeps it, and answers with it. */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = prefs(context).getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs(context).edit().putString("token", token).apply();
        }
        callback.onSuccess(token, 0);
    }

    /** Binds the account to this device. */
    public static void registerPush(Context context, String account) {
        prefs(context).edit().putString("account", account).apply();
    }

    public static void setTag(Context context, String tag) {
        prefs(context).edit().putString("tag", tag).apply();
    }
}
