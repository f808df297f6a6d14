// Stand-in for the server of the data-authorisation SDK (com.lorrorio.android.auth) under
// /mobile/access/, not the product's server: organisations, their login forms and accounts, RSA
// keys, crawl tasks and their summaries, kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

/**
 * Answers the SDK's {@code POST /mobile/access/json/<name>} calls (form values URL-encoded twice;
 * replies {@code {"data":{"return_code":"0",...}}}), its icons and agreement page, and the web
 * login pages of the e-commerce organisations.
 */
public class DataSdk {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** A login account at one organisation, with the data a crawl finds there. */
    public static class Account {
        public String org, username, password, openId;
        /** null, or the code the crawl stops for: MOBILE, PICTURE or MOBILE_PICTURE. */
        public String wait;
        /** The crawl fails with this message when set. */
        public String failure;
        public String name, phone, email, idcard, nickName, company, status, lastRecordDate;
        /** Amounts in cents; cardType 储蓄卡 or 信用卡. */
        public String balance, consumeLimit, cardType, card;
    }

    static class Org {
        String id, name, type, status, regionId, regionName, servicePhone;
        JsonArray parameters;
    }

    static class Task {
        String id, token, status = "ACCEPT", message = "任务已提交", smsCode, pictureCode;
        Org org;
        Account account;
        boolean codesGiven;
    }

    private final Backend backend;
    private final Map<String, Org> orgs = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, Task> tasks = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, PrivateKey> keys = new HashMap<>();
    private final Map<String, String> keyExpiry = new HashMap<>();
    private KeyPair keyPair;
    private String keyId;
    /** How long a public key it hands out stays valid. */
    private long keyLifetimeMs = 24 * 3600 * 1000L;

    DataSdk(Backend backend) {
        this.backend = backend;
        org("CMB", "招商银行", "BANK", "ENABLE", null, null, bankForm());
        org("ICBC", "工商银行", "BANK", "ENABLE", null, null, bankForm());
        org("CCB", "建设银行", "BANK", "DISABLE", null, null, bankForm());
        org("TAOBAO", "淘宝", "COMMERCE", "ENABLE", null, null, null);
        org("JD", "京东", "COMMERCE", "ENABLE", null, null, null);
        org("SUNING", "苏宁易购", "COMMERCE", "DISABLE", null, null, null);
        org("CMCC", "中国移动", "TELECOM", "ENABLE", null, null, telecomForm());
        org("CUCC", "中国联通", "TELECOM", "ENABLE", null, null, telecomForm());
        org("CTCC", "中国电信", "TELECOM", "ENABLE", null, null, telecomForm());
        org("HZGJJ", "杭州公积金", "FUND", "ENABLE", "330100", "杭州", fundForm());
        org("YHGJJ", "余杭公积金", "FUND", "DISABLE", "330100", "杭州", fundForm());
        org("SHGJJ", "上海公积金", "FUND", "ENABLE", "310000", "上海", fundForm());
    }

    static DataSdk register(Backend b) {
        DataSdk d = new DataSdk(b);
        b.http.createContext("/mobile/access/json/", d::serveJson);
        b.http.createContext("/mobile/access/icon/", d::serveIcon);
        b.http.createContext("/mobile/access/h5/protocolUrl", d::serveProtocol);
        b.http.createContext("/mobile/access/web/", d::serveWeb);
        return d;
    }

    // ---- back office -------------------------------------------------------------------------

    /** A token for one SDK session, as the app's backend asks for it. */
    public synchronized String issueToken() {
        String token = "T" + Long.toHexString(backend.random.nextLong() & Long.MAX_VALUE);
        tokens.add(token);
        return token;
    }

    public synchronized Account addAccount(String orgId, String username, String password) {
        if (!orgs.containsKey(orgId)) throw new IllegalArgumentException("no organization " + orgId);
        Account a = new Account();
        a.org = orgId;
        a.username = username;
        a.password = password;
        a.openId = "OID" + (100000 + ++backend.serial);
        accounts.put(orgId + "/" + username, a);
        return a;
    }

    /** Keys handed out from now on stay valid this long; the current key is handed out no more. */
    public synchronized void setKeyLifetime(long ms) {
        keyLifetimeMs = ms;
        keyId = null;
    }

    /** The SMS code "sent" to the account's phone for the task, which waits for it. */
    public synchronized String smsCode(String taskId) {
        return tasks.get(taskId).smsCode;
    }

    /** The code that the task's picture shows. */
    public synchronized String pictureCode(String taskId) {
        return tasks.get(taskId).pictureCode;
    }

    public synchronized String status(String taskId) {
        return tasks.get(taskId).status;
    }

    // ---- organisations and forms ---------------------------------------------------------------

    private void org(String id, String name, String type, String status, String regionId, String regionName, JsonArray form) {
        Org o = new Org();
        o.id = id;
        o.name = name;
        o.type = type;
        o.status = status;
        o.regionId = regionId;
        o.regionName = regionName;
        o.servicePhone = "95" + (500 + orgs.size());
        o.parameters = form;
        orgs.put(id, o);
    }

    private static JsonObject item(String label, String name, String hint, String optionName, String... options) {
        JsonObject i = new JsonObject();
        i.addProperty("label", label);
        i.addProperty("name", name);
        i.addProperty("hint", hint);
        if (options.length > 0) {
            JsonArray list = new JsonArray();
            for (int k = 0; k < options.length; k += 2) {
                JsonObject o = new JsonObject();
                o.addProperty("label", options[k]);
                o.addProperty("name", optionName);
                o.addProperty("value", options[k + 1]);
                list.add(o);
            }
            i.add("options", list);
        }
        return i;
    }

    private static JsonObject parameters(String label, String name, String value, JsonObject... items) {
        JsonObject p = new JsonObject();
        p.addProperty("label", label);
        p.addProperty("name", name);
        p.addProperty("value", value);
        JsonArray list = new JsonArray();
        for (JsonObject i : items) list.add(i);
        p.add("items", list);
        return p;
    }

    /** Two tabs: a debit card by number, a credit card by the holder's papers. */
    private static JsonArray bankForm() {
        JsonArray form = new JsonArray();
        form.add(parameters("储蓄卡", "card_type", "DEBIT",
                item("卡号", "username", "请输入银行卡号", null),
                item("密码", "password", "请输入查询密码", null)));
        form.add(parameters("信用卡", "card_type", "CREDIT",
                item("证件", "username", "请输入证件号码", "id_type",
                        "身份证", "ID", "护照", "PASSPORT", "军官证", "OFFICER", "港澳通行证", "HKMO"),
                item("密码", "password", "请输入网银密码", null)));
        return form;
    }

    private static JsonArray telecomForm() {
        JsonArray form = new JsonArray();
        form.add(parameters("", "", "",
                item("手机号", "username", "请输入手机号", null),
                item("服务密码", "password", "请输入服务密码", null)));
        return form;
    }

    private static JsonArray fundForm() {
        JsonArray form = new JsonArray();
        form.add(parameters("", "", "",
                item("账号", "username", "请输入账号", "login_type",
                        "身份证号", "IDCARD", "公积金账号", "ACCOUNT", "手机号", "PHONE"),
                item("密码", "password", "请输入密码", null)));
        return form;
    }

    private JsonObject orgJson(Org o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("name", o.name);
        j.addProperty("status", o.status);
        j.addProperty("service_phone", o.servicePhone);
        j.addProperty("region_id", o.regionId);
        j.addProperty("region_name", o.regionName);
        if ("COMMERCE".equals(o.type)) {
            JsonObject info = new JsonObject();
            info.addProperty("username_input_id", "username");
            info.addProperty("password_input_id", "password");
            info.addProperty("login_button_id", "submit");
            info.addProperty("login_url", backend.url() + "/mobile/access/web/login?org=" + o.id);
            info.addProperty("success_url", backend.url() + "/mobile/access/web/success");
            info.add("js", new JsonArray());
            j.add("info", info);
        }
        return j;
    }

    // ---- the JSON calls ------------------------------------------------------------------------

    private void serveJson(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/mobile/access/json/".length());
        Map<String, String> p = form(Backend.readAll(ex.getRequestBody()), 2);
        JsonObject data;
        synchronized (this) {
            if (!tokens.contains(p.get("token"))) {
                data = result("1001", "token无效");
            } else if (name.equals("get_publickey")) {
                data = publicKey();
            } else if (name.equals("crawler_list")) {
                data = crawlerList(p);
            } else if (name.equals("crawler_organization")) {
                data = organization(p);
            } else if (name.equals("crawler_do")) {
                data = crawlerDo(p);
            } else if (name.equals("crawler_status")) {
                data = crawlerStatus(p);
            } else if (name.equals("crawler_progress")) {
                data = crawlerProgress(p);
            } else if (name.equals("raw_data_summary")) {
                data = summary(p);
            } else {
                data = result("1000", "接口不存在：" + name);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        backend.send(ex, 200, reply);
    }

    /** A form body; each value decoded {@code times} times. */
    static Map<String, String> form(String body, int times) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (body == null || body.isEmpty()) return m;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String v = pair.substring(eq + 1);
            for (int i = 0; i < times; i++) v = URLDecoder.decode(v, "UTF-8");
            m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), v);
        }
        return m;
    }

    private static JsonObject result(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("return_code", code);
        o.addProperty("return_message", message);
        return o;
    }

    private JsonObject publicKey() {
        String now = new SimpleDateFormat(TIME).format(new Date());
        if (keyId == null || now.compareTo(keyExpiry.get(keyId)) >= 0) {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(1024);
                keyPair = g.generateKeyPair();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            keyId = "K" + (++backend.serial);
            keys.put(keyId, keyPair.getPrivate());
            keyExpiry.put(keyId, new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis() + keyLifetimeMs)));
        }
        JsonObject o = result("0", "成功");
        o.addProperty("publickey", "-----BEGIN PUBLIC KEY-----"
                + Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()) + "-----END PUBLIC KEY-----");
        o.addProperty("publickey_id", keyId);
        o.addProperty("publickey_expiry", keyExpiry.get(keyId));
        return o;
    }

    private JsonObject crawlerList(Map<String, String> p) {
        String type = p.get("organization_type");
        JsonArray list = new JsonArray();
        for (Org o : orgs.values()) if (o.type.equals(type)) list.add(orgJson(o));
        if (list.size() == 0) return result("1002", "机构类型错误");
        JsonObject r = result("0", "成功");
        r.add("organization_list", list);
        return r;
    }

    private JsonObject organization(Map<String, String> p) {
        Org o = orgs.get(p.get("organization_id"));
        if (o == null || o.parameters == null) return result("1003", "机构不存在");
        JsonObject r = orgJson(o);
        r.addProperty("return_code", "0");
        r.addProperty("return_message", "成功");
        r.add("parameters", o.parameters.deepCopy());
        return r;
    }

    private JsonObject crawlerDo(Map<String, String> p) {
        Org o = orgs.get(p.get("organization_id"));
        if (o == null) return result("1003", "机构不存在");
        if (!"ENABLE".equals(o.status)) return result("1004", "该机构维护中，暂不可用");
        Account a;
        if ("COMMERCE".equals(o.type)) {
            a = sessions.get(cookie(p.get("cookie"), "sdk_session"));
            if (a == null || !a.org.equals(o.id)) return result("2002", "请先登录");
        } else {
            PrivateKey key = keys.get(p.get("publickey_id"));
            String now = new SimpleDateFormat(TIME).format(new Date());
            if (key == null || now.compareTo(keyExpiry.get(p.get("publickey_id"))) >= 0) return result("2003", "公钥已失效，请重试");
            String password;
            try {
                Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                c.init(Cipher.DECRYPT_MODE, key);
                password = new String(c.doFinal(Base64.getDecoder().decode(p.get("password"))), StandardCharsets.UTF_8);
            } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
                return result("2004", "密码解密失败");
            }
            a = accounts.get(o.id + "/" + p.get("username"));
            if (a == null || !a.password.equals(password)) return result("2001", "账号或密码错误");
        }
        Task t = new Task();
        t.id = "TASK" + (++backend.serial);
        t.token = p.get("token");
        t.org = o;
        t.account = a;
        tasks.put(t.id, t);
        return taskReply(t);
    }

    static String cookie(String cookies, String name) {
        if (cookies == null) return null;
        for (String c : cookies.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) return kv[1];
        }
        return null;
    }

    private Task task(Map<String, String> p, String key) {
        Task t = tasks.get(p.get(key));
        return t != null && t.token.equals(p.get("token")) ? t : null;
    }

    /** Each poll moves the task one step on, stopping at WAIT until the codes come. */
    private JsonObject crawlerStatus(Map<String, String> p) {
        Task t = task(p, "taskid");
        if (t == null) return result("3001", "任务不存在");
        switch (t.status) {
            case "ACCEPT":
                t.status = "LOGINNING";
                t.message = "正在登录";
                break;
            case "LOGINNING":
                if (t.account.wait != null && !t.codesGiven) {
                    waitFor(t, "请输入验证码");
                } else {
                    crawl(t);
                }
                break;
            case "CRAWLING":
                t.status = "EXTRACTING";
                t.message = "正在解析数据";
                break;
            case "EXTRACTING":
                t.status = "COMPLETE";
                t.message = "数据采集完成";
                break;
            default:
                break;
        }
        return taskReply(t);
    }

    private void crawl(Task t) {
        if (t.account.failure != null) {
            t.status = "FAILURE";
            t.message = t.account.failure;
        } else {
            t.status = "CRAWLING";
            t.message = "正在采集数据";
        }
    }

    private void waitFor(Task t, String message) {
        t.status = "WAIT";
        t.message = message;
        if (t.account.wait.contains("MOBILE")) {
            t.smsCode = String.format("%06d", backend.random.nextInt(1000000));
        }
        if (t.account.wait.contains("PICTURE")) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append("ABCDEFGHJKMNPQRSTUVWXY3456789".charAt(backend.random.nextInt(29)));
            t.pictureCode = code.toString();
        }
    }

    private JsonObject crawlerProgress(Map<String, String> p) {
        Task t = task(p, "taskid");
        if (t == null) return result("3001", "任务不存在");
        if (!"WAIT".equals(t.status)) return result("3002", "任务无需验证码");
        boolean ok = (t.smsCode == null || t.smsCode.equals(p.get("captcha_mobile")))
                && (t.pictureCode == null || t.pictureCode.equalsIgnoreCase(p.get("captcha_picture")));
        if (ok) {
            t.codesGiven = true;
            crawl(t);
        } else {
            t.message = "验证码错误，请重新输入";
        }
        return taskReply(t);
    }

    private JsonObject taskReply(Task t) {
        JsonObject info = new JsonObject();
        info.addProperty("task_id", t.id);
        info.addProperty("open_id", t.account.openId);
        info.addProperty("status", t.status);
        info.addProperty("progress", progress(t.status));
        info.addProperty("progress_message", t.message);
        if ("FAILURE".equals(t.status)) info.addProperty("error_message", t.message);
        if ("WAIT".equals(t.status)) {
            JsonObject wait = new JsonObject();
            wait.addProperty("type", t.account.wait);
            wait.addProperty("message", t.message);
            wait.addProperty("mobile", t.account.phone);
            if (t.pictureCode != null) wait.addProperty("picture", picture(t.pictureCode));
            wait.addProperty("expiry", new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis() + 120000)));
            info.add("task_wait", wait);
        }
        JsonObject r = result("0", "成功");
        r.add("task_info", info);
        return r;
    }

    /** A fraction below 1 until the task is complete. */
    private static String progress(String status) {
        switch (status) {
            case "LOGINNING":
            case "WAIT":
                return "0.1";
            case "CRAWLING":
                return "0.4";
            case "EXTRACTING":
                return "0.7";
            case "COMPLETE":
                return "1";
            default:
                return "0";
        }
    }

    /** The code drawn on a small picture, as Base64 PNG. */
    private static String picture(String code) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(code, 12, 29);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private JsonObject summary(Map<String, String> p) {
        Task t = task(p, "task_id");
        if (t == null) return result("3001", "任务不存在");
        if (!"COMPLETE".equals(t.status)) return result("3003", "任务尚未完成");
        Account a = t.account;
        JsonObject d = new JsonObject();
        d.addProperty("organization_name", t.org.name);
        switch (t.org.type) {
            case "BANK":
                d.addProperty("type", a.cardType);
                d.addProperty("card", a.card == null ? null : a.card.substring(Math.max(0, a.card.length() - 4)));
                d.addProperty("holder", a.name);
                d.addProperty("balance", a.balance);
                d.addProperty("consume_limit", a.consumeLimit);
                break;
            case "COMMERCE":
                d.addProperty("real_name", a.name);
                d.addProperty("nick_name", a.nickName);
                d.addProperty("phone", a.phone);
                d.addProperty("email", a.email);
                break;
            case "FUND":
                d.addProperty("name", a.name);
                d.addProperty("idcard", a.idcard);
                d.addProperty("last_record_date", a.lastRecordDate);
                d.addProperty("status", a.status);
                d.addProperty("company", a.company);
                d.addProperty("balance", a.balance);
                break;
            default:
                d.addProperty("name", a.name);
                d.addProperty("phone", a.phone);
                break;
        }
        JsonObject r = result("0", "成功");
        r.add("data", d);
        return r;
    }

    // ---- icons and pages -----------------------------------------------------------------------

    private void serveIcon(HttpExchange ex) throws IOException {
        String file = ex.getRequestURI().getPath().substring("/mobile/access/icon/".length());
        Org o = orgs.get(file.replace("@3x.png", ""));
        if (o == null) {
            bytes(ex, 404, "text/plain", "no icon".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(o.id.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        bytes(ex, 200, "image/png", out.toByteArray());
    }

    private void serveProtocol(HttpExchange ex) throws IOException {
        Map<String, String> q = form(ex.getRequestURI().getRawQuery(), 1);
        boolean known;
        synchronized (this) {
            known = tokens.contains(q.get("p"));
        }
        if (!known) {
            html(ex, 403, "无效的链接", "<p>链接已失效</p>");
            return;
        }
        html(ex, 200, "数据采集服务协议", "<p>您授权本服务以您提供的账号登录所选机构，采集您的账户数据，"
                + "仅用于本次借款申请的审核。</p>");
    }

    /** The e-commerce login page: GET shows the form, POST checks the account and sets the session. */
    private void serveWeb(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = form(ex.getRequestURI().getRawQuery(), 1);
        if (path.endsWith("/success")) {
            html(ex, 200, "登录成功", "<p>登录成功</p>");
            return;
        }
        Org o = orgs.get(q.get("org"));
        if (!path.endsWith("/login") || o == null || !"COMMERCE".equals(o.type)) {
            html(ex, 404, "页面不存在", "<p>页面不存在</p>");
            return;
        }
        String error = "";
        if ("POST".equals(ex.getRequestMethod())) {
            Map<String, String> f = form(Backend.readAll(ex.getRequestBody()), 1);
            synchronized (this) {
                Account a = accounts.get(o.id + "/" + f.get("username"));
                if (a != null && a.password.equals(f.get("password"))) {
                    String sid = Long.toHexString(backend.random.nextLong() & Long.MAX_VALUE);
                    sessions.put(sid, a);
                    ex.getResponseHeaders().add("Set-Cookie", "sdk_session=" + sid + "; Path=/");
                    ex.getResponseHeaders().set("Location", backend.url() + "/mobile/access/web/success");
                    ex.sendResponseHeaders(302, -1);
                    ex.close();
                    return;
                }
            }
            error = "<p id=\"error\">账号或密码错误</p>";
        }
        html(ex, 200, o.name + "登录", error
                + "<form method=\"post\" action=\"/mobile/access/web/login?org=" + o.id + "\">"
                + "<input id=\"username\" name=\"username\" placeholder=\"账号\">"
                + "<input id=\"password\" name=\"password\" type=\"password\" placeholder=\"密码\">"
                + "<button id=\"submit\" type=\"submit\">登录</button></form>");
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        bytes(ex, status, "text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static void bytes(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
