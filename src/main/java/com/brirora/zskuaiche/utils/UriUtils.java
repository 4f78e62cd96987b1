/*
 * Converts URIs and paths for display. One method turns a media content Uri into a file path
 * through the MediaStore DATA column. The other turns a relative path into a full web address by
 * prefixing the base URL from ZSKuaiCheNetUtils.
 */
package com.brirora.zskuaiche.utils;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;

public class UriUtils {

    private static UriUtils single = null;

    /**
     * Creates the shared instance lazily on first call. The constructor is public, so separate
     * instances can also be made.
     */
    public static UriUtils getInstance() {
        if (single == null) {
            single = new UriUtils();
        }
        return single;
    }

    public UriUtils() {
    }

    /**
     * 通过uri获取文件的绝对路径
     */
    public String getImgRealPath(Context context, Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(context, uri, proj, null, null, null);
        // loadInBackground runs the query directly on the calling thread.
        Cursor cursor = loader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Only the first row of the result is read.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    public String getWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else if ((url.indexOf("www") == 0)
                || (url.indexOf("http://www") == 0)
                || (url.indexOf("http://") == 0)
                || (url.indexOf("https://") == 0)) {
            return url;
        } else {
            String webUrl;
            // The leading slash is dropped before joining. For example, "/img/a.png" becomes the
            // base URL followed by "img/a.png", the same result as for "img/a.png".
            if (url.indexOf("/") == 0) {
                webUrl = ZSKuaiCheNetUtils.getInstance().getUrl() + url.substring(1);
            } else {
                webUrl = ZSKuaiCheNetUtils.getInstance().getUrl() + url;
            }
            LogUtils.i("webUrl:" + webUrl);
            return webUrl;
        }
    }
}
