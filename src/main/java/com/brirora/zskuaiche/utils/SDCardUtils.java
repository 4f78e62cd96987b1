package com.brirora.zskuaiche.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * SDCardUtils
 * 外部存储的路径，以 / 结尾
 */
public class SDCardUtils {

    public static String getSDCardPath(Context context) {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : context.getFilesDir();
        // Ends with a separator so callers can append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }
}
