/*
 * String cache with one file per key inside an "ACache" folder under the app's cache directory.
 * get(Context) creates the folder and returns a new instance on every call; all instances share
 * the same files. put writes or deletes an entry, getAsString opens the key's file via get(String)
 * and drains it with read, and clear deletes every entry. Write failures are logged and read
 * failures become null, while get(String) and read throw to their caller.
 */
package com.zenlezo.tafenshop.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件缓存，每个key一个文件，存放在应用的缓存目录下
 */
public class ACache {

    private static final String TAG = "ACache";
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        // mkdirs returns false when the folder already exists, and its result is not checked.
        dir.mkdirs();
        return new ACache(dir);
    }

    /**
     * 保存字符串，value为null时删除该项
     */
    public void put(String key, String value) {
        File file = new File(cacheDir, key);
        if (value == null) {
            // Deleting a key that has no file does nothing; File.delete just returns false.
            file.delete();
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Each put rewrites the whole file, so the last value written for a key wins.
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            Logger.e(TAG, "写入缓存失败:" + e);
        }
    }

    /**
     * 读取字符串，没有时返回null
     */
    public String getAsString(String key) {
        try {
            // A missing key raises FileNotFoundException, which is an IOException, so it becomes
            // null here just like a failed read.
            return read(get(key));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 缓存项的输入流，没有时抛出FileNotFoundException
     */
    public InputStream get(String key) throws FileNotFoundException {
        return new FileInputStream(new File(cacheDir, key));
    }

    /**
     * 读出整个流的文本并关闭流
     */
    public String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            // The caller's stream is closed even when reading fails partway.
            in.close();
        }
        return out.toString("UTF-8");
    }

    /**
     * 清空全部缓存
     */
    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
