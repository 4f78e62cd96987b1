/*
 * Stores and reads string values in the private preferences file "profile.preferences". Only the
 * value under the key "password" is encrypted with AESHelper on write and decrypted on read, while
 * every other key passes through unchanged.
 */
package com.brirora.zskuaiche.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPreferencesUtils {

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * The same key is passed to both encrypt and decrypt, so changing it leaves earlier stored
     * passwords unreadable.
     */
    private String password = "YOUR_AES_PASSWORD";
    public Context context;

    public SharedPreferencesUtils(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("profile.preferences", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public void putValue(String key, String value) {
        editor = sp.edit();
        String encryptString = null;

        // A null password skips encryption and is stored as null.
        if (TextUtils.equals(key, "password") && value != null) {
            //传递的是密码，则加密
            encryptString = AESHelper.encrypt(value, password);
        } else {
            encryptString = value;
        }
        editor.putString(key, encryptString);
        // commit writes synchronously before the method returns.
        editor.commit();
    }

    public String getValue(String key) {
        // A key that was never stored yields null.
        String value = sp.getString(key, null);
        String decryptString = null;

        if (TextUtils.equals(key, "password")) {
            //获取的是密码，解密
            decryptString = AESHelper.decrypt(value, password);
        } else {
            decryptString = value;
        }
        return decryptString;
    }
}
