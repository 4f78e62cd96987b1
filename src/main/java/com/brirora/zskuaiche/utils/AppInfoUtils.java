package com.brirora.zskuaiche.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * AppInfoUtils
 * 应用的版本名和设备号
 */
public class AppInfoUtils {

    public static String getVersionName(Context context) {
        try {
            // Looks up this app's own package, so the exception path returns null only if the
            // package cannot be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getDeviceId(Context context) {
        // ANDROID_ID is read from secure settings; it may be null on some devices.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
