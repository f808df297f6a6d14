package com.cylero.zhyq.app.common.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.cylero.zhyq.lib.base.Constants;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * 下载新版本APK：进度以广播 "updateServiceApk"（progress，0~1）发出，完成或失败以广播 "com.zhfq"
 * （state 0 成功 / 1 失败）发出，下载完成后打开安装界面
 */
public class UpDataVersionService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String url = intent.getStringExtra("downAPKUrl");
        OkGo.<File>get(url).execute(new FileCallback(getExternalCacheDir().getPath(), "update.apk") {
            @Override
            public void downloadProgress(Progress progress) {
                long total = progress.totalSize > 0 ? progress.totalSize : Constants.apksize;
                sendBroadcast(new Intent("updateServiceApk").putExtra("progress", (double) progress.currentSize / total));
            }

            @Override
            public void onSuccess(Response<File> response) {
                sendBroadcast(new Intent("com.zhfq").putExtra("state", 0));
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(FileProvider.getUriForFile(UpDataVersionService.this,
                                getPackageName() + ".fileprovider", response.body()), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(install);
                stopSelf(startId);
            }

            @Override
            public void onError(Response<File> response) {
                sendBroadcast(new Intent("com.zhfq").putExtra("state", 1));
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
