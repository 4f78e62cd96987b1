package com.brirora.zskuaiche.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * ToastUtils
 * Toast 统一管理类
 */
public class ToastUtils {

    public static void show(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Here message is a string resource id, not text.
     */
    public static void showLong(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
