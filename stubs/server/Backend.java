// Stand-in for the app's backend (used by the tests and the start command), not the product's server.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory backend on 127.0.0.1: answers {@code POST /ZHYQWeb/<Name>.spring} and
 * {@code /appweb/<Name>.spring} (form field or query {@code paramJson} holding a JSON object) with
 * {@code {"code":..,"message":..,"data":..}}, and {@code GET /web/update/bundle.json}.
 */
public class Backend {
    /** One endpoint: takes the parsed paramJson, returns the reply envelope. */
    interface Handler {
        JsonObject handle(JsonObject p);
    }

    static final int FAIL = 300;
    private static final Gson GSON = new Gson();

    final Map<String, Handler> handlers = new HashMap<>();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final List<LoanApplication> applications = new ArrayList<>();
    final Map<String, String> madeCodes = new HashMap<>();
    final Map<String, String> liveCodes = new HashMap<>();
    final List<Message> messages = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Event> events = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    int serial;
    HttpServer http;

    /** The APK files the update server holds (stubs/server/Updates.java). */
    public Updates updates;
    public DataSdk dataSdk;
    public LoanAuth loanAuth;

    public static class Message {
        public String cust_no, title, content;
        public boolean read;
    }

    public static class Notice {
        public String title, content;
    }

    public static class Event {
        public String activity_type, pop;
        public String activity_name;
    }

    Backend() {
        handlers.put("GetPhoneCode", this::getPhoneCode);
        handlers.put("Register", this::register);
        handlers.put("Login", this::login);
        handlers.put("ForgetPassword", this::forgetPassword);
        handlers.put("UpdatePassword", this::updatePassword);
        handlers.put("GetIndexInfo", this::getIndexInfo);
        handlers.put("GetRefusedInfo", this::getRefusedInfo);
        handlers.put("SaveDeviceToken", this::saveDeviceToken);
        LoanInfo.register(this);
        UserCenter.register(this);
    }

    public static Backend start() throws IOException {
        final Backend b = new Backend();
        b.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        Cards.register(b);
        b.http.createContext("/ZHYQWeb/", b::serveSpring);
        b.http.createContext("/appweb/", b::serveSpring);
        Identity.register(b);
        b.updates = new Updates(b);
        b.dataSdk = DataSdk.register(b);
        b.loanAuth = LoanAuth.register(b);
        b.http.createContext("/", ex -> b.send(ex, 404, fail(404, "未知地址：" + ex.getRequestURI().getPath())));
        Messages.register(b, b.events);
        b.http.start();
        return b;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- back office -------------------------------------------------------------------------

    public synchronized String lastCode(String phone) {
        return madeCodes.get(phone);
    }

    public synchronized Customer addCustomer(String phone, String password, String realName, String idCardNo) {
        if (byPhone(phone) != null) throw new IllegalArgumentException("phone already registered: " + phone);
        Customer c = new Customer();
        c.cust_no = String.valueOf(100000 + ++serial);
        c.phone = phone;
        c.password = password;
        c.realname = realName;
        c.idcardno = idCardNo;
        customers.put(c.cust_no, c);
        return c;
    }

    public synchronized Customer customer(String custNo) {
        return customers.get(custNo);
    }

    public synchronized LoanApplication apply(String custNo, String loanAmount) {
        if (!customers.containsKey(custNo)) throw new IllegalArgumentException("no customer " + custNo);
        LoanApplication a = new LoanApplication();
        a.apply_loan_key = String.valueOf(900000 + ++serial);
        a.cust_no = custNo;
        a.loan_amount = loanAmount;
        a.insert_date = LoanApplication.now();
        applications.add(a);
        return a;
    }

    public synchronized Message addMessage(String custNo, String title, String content) {
        Message m = new Message();
        m.cust_no = custNo;
        m.title = title;
        m.content = content;
        messages.add(m);
        return m;
    }

    /** The latest notice is the one the index shows. */
    public synchronized Notice addNotice(String title, String content) {
        Notice n = new Notice();
        n.title = title;
        n.content = content;
        notices.add(n);
        return n;
    }

    public synchronized Event addEvent(String activityType, String pop) {
        Event e = new Event();
        e.activity_type = activityType;
        e.pop = pop;
        events.add(e);
        return e;
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void serveSpring(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.indexOf('/', 1) + 1);
        if (!name.endsWith(".spring")) {
            send(ex, 404, fail(404, "未知地址：" + path));
            return;
        }
        JsonObject reply;
        Handler h = handlers.get(name.substring(0, name.length() - 7));
        if (h == null) {
            reply = fail(404, "接口不存在：" + name);
        } else {
            try {
                JsonObject p = params(ex);
                synchronized (this) {
                    reply = h.handle(p);
                }
            } catch (IllegalStateException | UnsupportedOperationException | JsonParseException e) {
                reply = fail(FAIL, "参数错误");
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = fail(500, "服务器错误");
            }
        }
        send(ex, 200, reply);
    }

    /** paramJson from the form body or, failing that, from the query string; {} when absent. */
    static JsonObject params(HttpExchange ex) throws IOException {
        String json = field(readAll(ex.getRequestBody()), "paramJson");
        if (json == null) json = field(ex.getRequestURI().getRawQuery(), "paramJson");
        if (json == null || json.trim().isEmpty()) return new JsonObject();
        return new JsonParser().parse(json).getAsJsonObject();
    }

    static String field(String form, String key) throws IOException {
        if (form == null) return null;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static JsonObject ok(String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", message);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** A string member, "" when absent or null. */
    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    Customer byPhone(String phone) {
        for (Customer c : customers.values()) if (c.phone.equals(phone)) return c;
        return null;
    }

    LoanApplication latest(String custNo) {
        for (int i = applications.size() - 1; i >= 0; i--) {
            if (applications.get(i).cust_no.equals(custNo)) return applications.get(i);
        }
        return null;
    }

    /** True and the code spent when it is the live code of that phone. */
    boolean useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(liveCodes.get(phone))) return false;
        liveCodes.remove(phone);
        return true;
    }

    // ---- login ---------------------------------------------------------------------------------

    private JsonObject getPhoneCode(JsonObject p) {
        String phone = str(p, "phoneNum");
        if (!phone.matches("1\\d{10}")) return fail(FAIL, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1000000));
        madeCodes.put(phone, code);
        liveCodes.put(phone, code);
        return ok("验证码已发送", null);
    }

    private JsonObject register(JsonObject p) {
        String phone = str(p, "phoneNum");
        String password = str(p, "password");
        if (byPhone(phone) != null) return fail(FAIL, "该手机号已注册");
        if (password.isEmpty()) return fail(FAIL, "请填写密码");
        if (!useCode(phone, str(p, "phoneCode"))) return fail(FAIL, "验证码错误");
        Customer c = addCustomer(phone, password, null, null);
        c.invite_code = str(p, "invite_code");
        return ok("注册成功", loginBean(c));
    }

    private JsonObject login(JsonObject p) {
        Customer c = byPhone(str(p, "username"));
        if (c == null || !c.password.equals(str(p, "password"))) return fail(FAIL, "手机号或密码错误");
        return ok("登录成功", loginBean(c));
    }

    private JsonObject forgetPassword(JsonObject p) {
        String phone = str(p, "phoneNum");
        Customer c = byPhone(phone);
        if (c == null) return fail(FAIL, "该手机号未注册");
        if (str(p, "newPassword").isEmpty()) return fail(FAIL, "请填写密码");
        if (!useCode(phone, str(p, "phoneCode"))) return fail(FAIL, "验证码错误");
        c.password = str(p, "newPassword");
        return ok("密码重置成功", null);
    }

    private JsonObject updatePassword(JsonObject p) {
        Customer c = byPhone(str(p, "phoneNum"));
        if (c == null) return fail(FAIL, "该手机号未注册");
        if (!c.password.equals(str(p, "oldPassword"))) return fail(FAIL, "旧密码错误");
        if (str(p, "newPassword").isEmpty()) return fail(FAIL, "请填写新密码");
        c.password = str(p, "newPassword");
        return ok("密码修改成功", null);
    }

    private static JsonObject loginBean(Customer c) {
        JsonObject o = new JsonObject();
        o.addProperty("custno", c.cust_no);
        o.addProperty("phoneno", c.phone);
        o.addProperty("realname", c.realname);
        o.addProperty("idcardno", c.idcardno);
        o.addProperty("invite_code", c.invite_code);
        o.addProperty("checkstatus", c.checkstatus);
        o.addProperty("auth_state", c.auth_state);
        o.addProperty("face_state", c.face_state);
        return o;
    }

    // ---- main ----------------------------------------------------------------------------------

    private JsonObject getIndexInfo(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("audit_status", "-1");
        o.addProperty("msgnum", "0");
        o.addProperty("haveactivity", events.isEmpty() ? "0" : "1");
        o.add("activitylists", GSON.toJsonTree(events));
        if (!notices.isEmpty()) o.add("notice", GSON.toJsonTree(notices.get(notices.size() - 1)));
        Customer c = customers.get(str(p, "custno"));
        if (c == null) return ok("查询成功", o);
        int unread = 0;
        for (Message m : messages) if (m.cust_no.equals(c.cust_no) && !m.read) unread++;
        o.addProperty("msgnum", String.valueOf(unread));
        o.addProperty("realname", c.realname);
        o.addProperty("idcardno", c.idcardno);
        o.addProperty("checkstatus", c.checkstatus);
        o.addProperty("auth_state", c.auth_state);
        o.addProperty("face_state", c.face_state);
        LoanApplication a = latest(c.cust_no);
        if (a != null) {
            o.addProperty("apply_loan_key", a.apply_loan_key);
            o.addProperty("audit_status", a.audit_status);
            o.addProperty("audit_date", a.audit_date);
            o.addProperty("outday", String.valueOf(a.outday));
            o.addProperty("insert_date", a.insert_date);
            o.addProperty("loan_amount", a.loan_amount);
            o.addProperty("billstate", a.billstate);
            o.addProperty("monthamt", a.monthamt);
            o.addProperty("mthrepaydate", a.mthrepaydate);
            o.addProperty("istd", a.istd);
            o.addProperty("base_state", a.base_state);
            o.addProperty("company_state", a.company_state);
        }
        return ok("查询成功", o);
    }

    private JsonObject getRefusedInfo(JsonObject p) {
        Customer c = customers.get(str(p, "cust_no"));
        if (c == null) return fail(FAIL, "用户不存在，请重新登录");
        LoanApplication a = latest(c.cust_no);
        String s = a == null ? "0" : a.audit_status;
        switch (s) {
            case "0":
            case "10":
                return ok("可以申请", null);
            case "7":
            case "8":
            case "9":
            case "12":
                Calendar again = Calendar.getInstance();
                try {
                    again.setTime(new SimpleDateFormat(LoanApplication.TIME).parse(a.audit_date != null ? a.audit_date : a.insert_date));
                } catch (ParseException e) {
                    return ok("可以申请", null);
                }
                again.add(Calendar.DAY_OF_MONTH, a.waitdays);
                if (!Calendar.getInstance().before(again)) return ok("可以申请", null);
                return fail(FAIL, "您的申请未通过，请于" + new SimpleDateFormat("yyyy-MM-dd").format(again.getTime()) + "后再申请");
            default:
                return fail(FAIL, "您已有一笔借款在办理中，暂不能再次申请");
        }
    }

    private JsonObject saveDeviceToken(JsonObject p) {
        Customer c = customers.get(str(p, "cust_no"));
        if (c == null) return fail(FAIL, "用户不存在");
        c.device_token = str(p, "token");
        return ok("保存成功", null);
    }
}
