package com.brirora.zskuaiche.utils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AESHelper
 * 用口令对字符串做 AES 加密、解密（保存的登录密码）
 */
public class AESHelper {

    public static String encrypt(String plainText, String password) {
        try {
            // Any failure here, including a null argument, falls to the catch and returns null.
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, password).doFinal(plainText.getBytes("UTF-8"));
            // NO_WRAP keeps the output on one line, and decrypt must decode with the same flag.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String cipherText, String password) {
        if (cipherText == null) {
            return null;
        }
        try {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE, password).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(decrypted, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cipher cipher(int mode, String password) throws Exception {
        // SHA-256 gives 32 bytes, so the same password always produces the same key and IV.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Bytes 0 to 15 become an AES-128 key and bytes 16 to 31 become the IV.
        cipher.init(mode, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(key, 16, 16));
        return cipher;
    }
}
