/*
 * Stand-in for the Small plug-in framework (net.wequick.small), which no registry serves: the
 * members the app calls, written from its callers. The host's assets/bundle.json lists the
 * bundles; setUp adds each bundle's resource APK (assets/bundles/<pkg>.apk, or the patch an upgrade
 * downloaded) to the application's AssetManager and starts the bundle's Application class
 * (<pkg>.MyApp) as the framework did. An upgrade's manifest replaces bundle.json at the next start.
 * openUri opens "bundle[/rule][?k=v&...]": the rule names the activity (".Foo" = pkg + ".Foo", the
 * rule "" is the bundle's entrance) and the query pairs go in as String extras.
 */
package net.wequick.small;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class Small {
    private static final Map<String, JSONObject> BUNDLES = new HashMap<>();
    private static final Map<String, File> APKS = new HashMap<>();
    private static Context sContext;

    private Small() {
    }

    public static void setUp(Context context) {
        sContext = context.getApplicationContext();
        try {
            File manifest = new File(sContext.getFilesDir(), "bundle.json");
            InputStream in = manifest.exists() ? new FileInputStream(manifest) : sContext.getAssets().open("bundle.json");
            JSONArray bundles = new JSONObject(read(in)).getJSONArray("bundles");
            Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
            for (int i = 0; i < bundles.length(); i++) {
                JSONObject bundle = bundles.getJSONObject(i);
                String pkg = bundle.getString("pkg");
                BUNDLES.put(bundle.getString("uri"), bundle);
                File apk = getPatchFile(sContext, pkg);
                if (!apk.exists()) {
                    apk = copy("bundles/" + pkg + ".apk", new File(sContext.getFilesDir(), "bundles/" + pkg + ".apk"));
                }
                APKS.put(pkg, apk);
                addAssetPath.invoke(sContext.getAssets(), apk.getAbsolutePath());
            }
            for (JSONObject bundle : BUNDLES.values()) {
                startApplication(bundle.getString("pkg"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("bundles failed to load", e);
        }
    }

    /** Opens the activity that the uri names; false when no bundle or rule matches. */
    public static boolean openUri(String uri, Context context) {
        Uri parsed = Uri.parse("small:///" + uri);
        String path = parsed.getPath().substring(1);
        int slash = path.indexOf('/');
        JSONObject bundle = BUNDLES.get(slash < 0 ? path : path.substring(0, slash));
        if (bundle == null) {
            return false;
        }
        JSONObject rules = bundle.optJSONObject("rules");
        String rule = rules == null ? null : rules.optString(slash < 0 ? "" : path.substring(slash + 1), null);
        if (rule == null) {
            return false;
        }
        String pkg = bundle.optString("pkg");
        Intent intent = new Intent().setClassName(context, rule.startsWith(".") ? pkg + rule : rule);
        for (String key : parsed.getQueryParameterNames()) {
            intent.putExtra(key, parsed.getQueryParameter(key));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /** Version codes of the loaded bundles, by package. */
    public static Map<String, Integer> getBundleVersions() {
        Map<String, Integer> versions = new HashMap<>();
        for (Map.Entry<String, File> apk : APKS.entrySet()) {
            PackageInfo info = sContext.getPackageManager().getPackageArchiveInfo(apk.getValue().getPath(), 0);
            if (info != null) {
                versions.put(apk.getKey(), info.versionCode);
            }
        }
        return versions;
    }

    /** Where an upgrade puts a bundle's new APK; it is loaded from the next start on. */
    public static File getPatchFile(Context context, String pkg) {
        return new File(context.getFilesDir(), "patches/" + pkg + ".apk");
    }

    /** Keeps an upgrade's bundle list for the next start. */
    public static void updateManifest(JSONObject manifest) {
        try (OutputStream out = new FileOutputStream(new File(sContext.getFilesDir(), "bundle.json"))) {
            out.write(manifest.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException("bundle list not saved", e);
        }
    }

    private static void startApplication(String pkg) throws Exception {
        Class<?> cls;
        try {
            cls = Class.forName(pkg + ".MyApp");
        } catch (ClassNotFoundException e) {
            return;
        }
        Application app = (Application) cls.newInstance();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, sContext);
        app.onCreate();
    }

    private static File copy(String asset, File to) throws Exception {
        to.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(to)) {
            pump(sContext.getAssets().open(asset), out);
        }
        return to;
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pump(in, out);
        return out.toString("UTF-8");
    }

    private static void pump(InputStream in, OutputStream out) throws Exception {
        try (InputStream input = in) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
