package com.brirora.zskuaiche.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * BaiduUtils
 * 读取 AndroidManifest.xml 中的 meta-data
 */
public class BaiduUtils {

    public static String getMetaValue(Context context, String metaKey) {
        try {
            // GET_META_DATA is needed; without it metaData is not filled in.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Returns null when the app has no meta-data at all, or when the key is missing or not
            // a string.
            return ai.metaData == null ? null : ai.metaData.getString(metaKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
