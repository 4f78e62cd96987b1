// Stand-in for xUtils 2's LogUtils (com.lidroid.xutils, not served by any registry): a debug log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "xUtils";

    public static void i(String content) {
        Log.i(TAG, String.valueOf(content));
    }
}
