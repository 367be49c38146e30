/*
 * Registers the device with Tencent XG push when the helper is built, and binds the registration
 * to the player's role ID once a role logs in. The constructor turns off debug mode, starts a
 * registration whose callback only logs the token or error code, and adds the "XINGE" tag.
 * dispatchGameEvent parses its JSON argument and, only for "role_login", registers again with the
 * roleId.
 */
package com.alsalin.tencentxgsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alsalin.sdkbase.AbstractPushFuncImpl;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentXGHelper extends AbstractPushFuncImpl {
    private Context context;
    private String roleId;

    public TencentXGHelper(Activity activity, Intent intent) {
        // The application context is kept rather than the activity, so the later registration in
        // dispatchGameEvent does not depend on the activity still being alive.
        context = activity.getApplicationContext();
        XGPushConfig.enableDebug(activity, false);
        Log.e("TencentXG", "TencentXGHelper: regist");
        //注册接口
        XGPushManager.registerPush(context, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为：" + data);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
        //绑定标签
        XGPushManager.setTag(activity, "XINGE");
    }

    @Override
    public void dispatchGameEvent(String eventType, String extraInfo) {
        try {
            JSONObject json = new JSONObject(extraInfo);
            if (eventType.equals("role_login")) {
                roleId = json.getString("roleId");
                Log.e("TencentXG", "TencentXGHelper: roleId: " + roleId);
                XGPushManager.registerPush(context, roleId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
