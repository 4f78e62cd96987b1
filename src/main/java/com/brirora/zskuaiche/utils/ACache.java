package com.brirora.zskuaiche.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * ACache
 * 文件缓存：每个 key 一个文件，第一行是过期时间（毫秒，0 为永不过期），其后是内容
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // Creates the directory on construction, so later writes can open files in it directly.
        cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        // Each call builds a new instance pointing at the same directory, so instances share data
        // through the files.
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        // A deadline of 0 is the marker for an entry that never expires.
        write(key, value, 0);
    }

    /**
     * @param saveTime 保存的时间，单位：秒
     */
    public void put(String key, String value, int saveTime) {
        // The multiplication is done in long; with saveTime 60 the deadline is now plus 60000 ms.
        write(key, value, System.currentTimeMillis() + saveTime * 1000L);
    }

    private void write(String key, String value, long deadline) {
        // Storing null deletes the entry instead of writing a file.
        if (value == null) {
            remove(key);
            return;
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(newFile(key)), "UTF-8")) {
            out.write(deadline + "\n" + value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有缓存或已过期时返回 null
     */
    public String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        StringBuilder value = new StringBuilder();
        long deadline;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            // If the first line is not a number, or the file is empty, the exception is caught and
            // the key reads as missing.
            deadline = Long.parseLong(in.readLine());
            char[] buffer = new char[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                value.append(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        // Expired entries are deleted on read, so the next lookup stops at the existence check.
        if (deadline != 0 && System.currentTimeMillis() > deadline) {
            remove(key);
            return null;
        }
        return value.toString();
    }

    public boolean remove(String key) {
        return newFile(key).delete();
    }

    private File newFile(String key) {
        // Keys are mapped to file names through their hashCode, so any string can be used as a key
        // without escaping.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
