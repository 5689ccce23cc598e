/*
 * Downloads an APK from a URL passed in the start intent, then opens the system installer on it.
 * Builder.create(url).build(ctx) packs the URL under EXTRA_URL and starts the service.
 * onStartCommand reads the URL back and runs download, then install, on a new thread, and finally
 * stops the service for that start id. A failed download is only logged, and nothing is installed.
 */
package com.zenlezo.tafenshop.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 后台下载新版本安装包，下载完成后调起系统安装
 */
public class UpdateService extends Service {

    private static final String TAG = "UpdateService";
    private static final String EXTRA_URL = "downloadUrl";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent.getStringExtra(EXTRA_URL);
        // Network I/O may not run on the main thread, so the work goes to a separate thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    install(download(url));
                } catch (IOException e) {
                    Logger.e(TAG, "下载失败:" + e);
                }
                // Runs after success or after an IOException. Stopping with this start id leaves
                // the service alive if a newer start request has arrived.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private File download(String url) throws IOException {
        // Each download overwrites update.apk in the cache directory.
        File apk = new File(getCacheDir(), "update.apk");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return apk;
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider".
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a service, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * create(下载地址).build(context) 启动下载服务
     */
    public static class Builder {

        private String downloadUrl;

        public static Builder create(String downloadUrl) {
            Builder builder = new Builder();
            builder.downloadUrl = downloadUrl;
            return builder;
        }

        public void build(Context ctx) {
            Intent intent = new Intent(ctx, UpdateService.class);
            intent.putExtra(EXTRA_URL, downloadUrl);
            ctx.startService(intent);
        }
    }
}
