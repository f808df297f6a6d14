// Stand-in for the app's update server (used by the tests and the start command), not the product's server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The update side of the backend: the app APK and the bundle APKs the server holds, and what it
 * tells the app about them. {@code CheckUpdate.spring} offers the held app APK's version code and
 * address; {@code GET /web/update/bundle.json} lists each held bundle ({@code pkg}, {@code code},
 * {@code url}) with the held bundle list as {@code manifest}; {@code GET /web/update/files/<name>}
 * serves the files with their length. Version codes are read from the APK files themselves.
 */
public class Updates {
    static final String AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2";
    private static final Pattern BADGING = Pattern.compile("package: name='([^']*)' versionCode='(\\d*)'");

    private final Backend backend;
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Map<String, String[]> bundles = new LinkedHashMap<>();
    private File app;
    private JsonObject manifest;
    private int answered;

    Updates(Backend backend) {
        this.backend = backend;
        backend.handlers.put("CheckUpdate", this::checkUpdate);
        backend.http.createContext("/web/update/bundle.json", ex -> backend.send(ex, 200, bundleJson()));
        backend.http.createContext("/web/update/files/", this::serveFile);
    }

    // ---- back office -------------------------------------------------------------------------

    /** Holds a new app APK: CheckUpdate offers its version from now on. */
    public synchronized void publishApp(File apk) throws IOException {
        files.put("app-" + badging(apk)[1] + ".apk", apk);
        app = apk;
    }

    /** Holds a bundle's APK: bundle.json lists it from now on. */
    public synchronized void publishBundle(File apk) throws IOException {
        String[] b = badging(apk);
        String name = b[0] + "-" + b[1] + ".apk";
        files.put(name, apk);
        bundles.put(b[0], new String[]{b[1], name});
    }

    /** Holds a bundle list (a Small bundle.json) that bundle.json hands out as its manifest. */
    public synchronized void publishManifest(String json) {
        manifest = new JsonParser().parse(json).getAsJsonObject();
    }

    /** Holds nothing any more: no newer app, no bundle, no bundle list. */
    public synchronized void withdrawAll() {
        files.clear();
        bundles.clear();
        app = null;
        manifest = null;
    }

    /** How many update checks (CheckUpdate) and bundle lists (bundle.json) the server has answered. */
    public synchronized int answered() {
        return answered;
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private synchronized JsonObject checkUpdate(JsonObject p) {
        answered++;
        JsonObject o = new JsonObject();
        if (app == null) {
            // no newer app held: the version code that every build ships with
            o.addProperty("cliVersion", 1);
            return Backend.ok("查询成功", o);
        }
        try {
            String[] b = badging(app);
            o.addProperty("cliVersion", Integer.parseInt(b[1]));
            o.addProperty("cliUrl", backend.url() + "/web/update/files/app-" + b[1] + ".apk");
        } catch (IOException e) {
            return Backend.fail(500, "安装包读取失败");
        }
        return Backend.ok("查询成功", o);
    }

    private synchronized JsonObject bundleJson() {
        answered++;
        JsonObject o = new JsonObject();
        if (manifest != null) o.add("manifest", manifest);
        JsonArray updates = new JsonArray();
        for (Map.Entry<String, String[]> e : bundles.entrySet()) {
            JsonObject u = new JsonObject();
            u.addProperty("pkg", e.getKey());
            u.addProperty("code", Integer.parseInt(e.getValue()[0]));
            u.addProperty("url", backend.url() + "/web/update/files/" + e.getValue()[1]);
            updates.add(u);
        }
        o.add("updates", updates);
        return o;
    }

    private void serveFile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        File file;
        synchronized (this) {
            file = files.get(path.substring(path.lastIndexOf('/') + 1));
        }
        if (file == null) {
            backend.send(ex, 404, Backend.fail(404, "文件不存在：" + path));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, file.length());
        try (OutputStream os = ex.getResponseBody()) {
            Files.copy(file.toPath(), os);
        }
    }

    /** Package name and version code of an APK, as aapt2 reads them. */
    static String[] badging(File apk) throws IOException {
        Process dump = new ProcessBuilder(AAPT2, "dump", "badging", apk.getPath()).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = dump.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        Matcher m = BADGING.matcher(new String(out.toByteArray(), StandardCharsets.UTF_8));
        if (!m.find() || m.group(2).isEmpty()) throw new IOException("no package version in " + apk);
        return new String[]{m.group(1), m.group(2)};
    }
}
