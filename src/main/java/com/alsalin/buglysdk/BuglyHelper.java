/*
 * Sets up Bugly crash reporting when the helper is built and later tags crash reports with the
 * logged-in game role. The constructor reads the app's version name and the "bugly_appid" manifest
 * meta-data, fills a user strategy with channel, version and package name, then starts Bugly with
 * it. dispatchGameEvent parses its JSON argument, stores role fields on a "role_login" event, and
 * on every event pushes the stored values to Bugly as user ID and user data.
 */
package com.alsalin.buglysdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alsalin.sdkbase.AbstractCrashReportFuncImpl;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONException;
import org.json.JSONObject;

public class BuglyHelper extends AbstractCrashReportFuncImpl {
    private Activity activity;
    private String roleId;
    private String roleLevel;
    private int serverId;
    private String roleName;

    public BuglyHelper(Activity activity, Intent intent) throws PackageManager.NameNotFoundException {
        this.activity = activity;
        //获取包信息
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(activity.getPackageName(),0);
        //获取当前版本号
        String version = packInfo.versionName;
        //补充数据所用的策略，需在initCrashReport之前配置
        CrashReport.UserStrategy strategy =  new CrashReport.UserStrategy(activity);//自定义注册策略
        strategy.setAppChannel(activity.getString(R.string.app_name));//配置渠道号
        strategy.setAppVersion(version);//配置版本号
        strategy.setAppPackageName(activity.getPackageName());//配置包名
        // If the meta-data lookup throws, appId keeps this empty value and initialization still
        // runs with it.
        String appId = "";
        try {
            ApplicationInfo appInfo = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(),
                            PackageManager.GET_META_DATA);
            appId = appInfo.metaData.getString("bugly_appid");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        CrashReport.initCrashReport(activity.getApplicationContext(),appId, false, strategy);
    }

    @Override
    public int sdkType() {
        return 15;
    }

    @Override
    public String sdkName() {
        return "bugly";
    }

    @Override
    public void dispatchGameEvent(String eventType, String extraInfo) {
        try {
            JSONObject json = new JSONObject(extraInfo);
            // Only "role_login" updates the fields; any other event re-sends the last stored
            // values, which are null and serverId 0 before the first login.
            if (eventType.equals("role_login")) {
                roleId = json.getString("roleId");
                roleLevel = json.getString("roleLevel");
                serverId = json.getInt("serverId");
                roleName = json.getString("roleName");
            }
            CrashReport.setUserId(roleId);//设置用户ID
            CrashReport.putUserData(activity,"roleLevel",roleLevel);
            CrashReport.putUserData(activity,"serverId",String.valueOf(serverId));
            CrashReport.putUserData(activity,"roleName",roleName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
