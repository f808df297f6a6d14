/*
 * Updates Small plugin bundles. checkUpgrade fetches the update list from mBundlesUrl, and the
 * caller parses it into an UpgradeInfo for updateBundles. updateBundles applies any new manifest,
 * then downloads each bundle into the cache and compares its versionCode with what the next start
 * would load. A bundle that differs is moved into Small's patch file. The callbacks share one
 * counter and one result map, and the listener gets per-bundle progress and completion, then one
 * final call. setContext and setBundlesUrl must be called on the shared instance first.
 */
package com.cylero.zhyq.lib.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.cylero.zhyq.lib.base.bean.UpdateInfo;
import com.cylero.zhyq.lib.base.bean.UpgradeInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import net.wequick.small.Small;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 插件（Small bundle）更新：查询更新清单，下载各插件并交给 Small，重启后生效
 */
public class UpgradeManager {
    /**
     * One shared instance; its context and URL are whatever was set last.
     */
    private static final UpgradeManager INSTANCE = new UpgradeManager();
    private Context mContext;
    private String mBundlesUrl;

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public UpgradeManager setContext(Context context) {
        // Only the application context is kept, so no activity outlives its screen here.
        mContext = context.getApplicationContext();
        return this;
    }

    public UpgradeManager setBundlesUrl(String bundlesUrl) {
        mBundlesUrl = bundlesUrl;
        return this;
    }

    public void checkUpgrade(StringCallback callback) {
        OkGo.<String>get(mBundlesUrl).execute(callback);
    }

    /**
     * Downloads each bundle and keeps it as the bundle's patch, loaded at the next start. A
     * download that holds the version the next start loads anyway is no update; when no bundle
     * changes, onAllComplete gets null.
     */
    public void updateBundles(UpgradeInfo info, final OnUpgradeListener listener) {
        if (info.manifest != null) {
            Small.updateManifest(info.manifest);
        }
        // With nothing to download, the listener finishes at once with null, the same as "no
        // bundle changed".
        if (info.updates == null || info.updates.isEmpty()) {
            listener.onAllComplete(null);
            return;
        }
        final int count = info.updates.size();
        // A one-element array is used so the anonymous callbacks can increment a shared counter.
        final int[] done = new int[1];
        // Only bundles that changed or failed are recorded; a bundle whose download matched the
        // expected version is left out.
        final Map<String, Boolean> result = new HashMap<>();
        for (final UpdateInfo update : info.updates) {
            final File patch = Small.getPatchFile(mContext, update.packageName);
            // The download goes to the cache's bundles folder under the patch file's own name, and
            // is renamed into place only when it is new.
            final File download = new File(mContext.getCacheDir(), "bundles/" + patch.getName());
            OkGo.<File>get(update.downloadUrl).execute(new FileCallback(download.getParent(), download.getName()) {
                @Override
                public void onSuccess(Response<File> response) {
                    // The baseline is the pending patch if one exists, otherwise the installed
                    // bundle version; null means there is no baseline.
                    Integer next = patch.exists() ? version(patch) : Small.getBundleVersions().get(update.packageName);
                    // A null baseline, or a download whose versionCode cannot be read, never
                    // matches here, so it is treated as a change.
                    if (next != null && next.equals(version(download))) {
                        download.delete();
                        done(update.packageName, true, false);
                    } else {
                        patch.getParentFile().mkdirs();
                        // The outcome is whether the rename succeeded; it is recorded as a change
                        // either way.
                        done(update.packageName, download.renameTo(patch), true);
                    }
                }

                @Override
                public void onError(Response<File> response) {
                    download.delete();
                    // A failed download counts as finished with ok false, and it appears in the
                    // result map so the caller can see the failure.
                    done(update.packageName, false, true);
                }

                @Override
                public void downloadProgress(Progress progress) {
                    // A total size of zero or less reports 0 percent, avoiding a division by zero.
                    int current = progress.totalSize > 0 ? (int) (progress.currentSize * 100 / progress.totalSize) : 0;
                    // Overall percent averages over all bundles: with 4 bundles, 1 done and the
                    // current one at 50, it is (100 + 50) / 4 = 37.
                    listener.onSingleProgress(progress, (done[0] * 100 + current) / count);
                }

                private void done(String name, boolean ok, boolean changed) {
                    done[0]++;
                    if (changed) {
                        result.put(name, ok);
                    }
                    listener.onSingleComplete(name, ok);
                    // onAllComplete fires once, when the last callback finishes, successful or
                    // not.
                    if (done[0] == count) {
                        listener.onAllComplete(result.isEmpty() ? null : result);
                    }
                }
            });
        }
    }

    private Integer version(File apk) {
        PackageInfo info = mContext.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        // null is returned when the file cannot be read as a package archive.
        return info == null ? null : info.versionCode;
    }

    public interface OnUpgradeListener {
        void onAllComplete(Map<String, Boolean> result);

        void onSingleComplete(String name, boolean state);

        void onSingleProgress(Progress progress, int allProgress);
    }
}
