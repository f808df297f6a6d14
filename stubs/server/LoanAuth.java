// Stand-in for the app's backend (used by the tests and the start command), not the product's server:
// the qualification half of a loan application (authorisation pages, e-commerce through the data
// SDK, credit report, signature, submit) and the H5 pages the app's web views open.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Answers GetAllLoanState, GetZhiMaScore, GenerateReports, GetFushuH5, GetSdkToken, CallbackTask,
 * GetVerifyCode, CreditAuth, CreditInfo, SaveSign and CommitLoanApply, and serves the pages under
 * {@code /ZHYQWeb/H5Pages/} and {@code /AppWeb/H5Pages/}. Each authorisation page carries a confirm
 * link; loading it marks that authorisation done for the application the page was issued for.
 */
public class LoanAuth {
    /** What the qualification tab shows of one application, and what its steps left behind. */
    public static class Auth {
        public int zhima_state, operator_state, ecommerce_state, fund_state, bank_water_state, social_state,
                credit_auth_state;
        /** The data-SDK token issued for the e-commerce authorisation; the captcha the last image shows. */
        public String sdkToken, captcha;
        /** The credit-bureau login that passed CreditAuth and waits for its SMS code. */
        String creditLogin;
        /** The PNG that SaveSign stored. */
        public byte[] signature;
    }

    private static final String PNG = "\u0089PNG";
    private final Backend b;
    private final Map<String, Auth> auths = new HashMap<>();
    /** Page tickets: ticket -> {apply_loan_key, kind}. */
    private final Map<String, String[]> tickets = new HashMap<>();

    private LoanAuth(Backend b) {
        this.b = b;
    }

    static LoanAuth register(Backend b) {
        LoanAuth l = new LoanAuth(b);
        b.handlers.put("GetAllLoanState", l::getAllLoanState);
        b.handlers.put("GetZhiMaScore", p -> l.page(p, "zhima", true));
        b.handlers.put("GenerateReports", p -> l.page(p, "operator", true));
        b.handlers.put("GetFushuH5", l::getFushuH5);
        b.handlers.put("GetSdkToken", l::getSdkToken);
        b.handlers.put("CallbackTask", l::callbackTask);
        b.handlers.put("GetVerifyCode", l::getVerifyCode);
        b.handlers.put("CreditAuth", l::creditAuth);
        b.handlers.put("CreditInfo", l::creditInfo);
        b.handlers.put("CommitLoanApply", l::commitLoanApply);
        b.http.createContext("/ZHYQWeb/SaveSign.spring", l::saveSign);
        b.http.createContext("/ZHYQWeb/H5Pages/auth/", l::servePage);
        b.http.createContext("/AppWeb/H5Pages/", l::servePage);
        return l;
    }

    // ---- back office -------------------------------------------------------------------------

    public synchronized Auth auth(String applyLoanKey) {
        return auths.computeIfAbsent(applyLoanKey, k -> new Auth());
    }

    // ---- endpoints ---------------------------------------------------------------------------

    private LoanApplication application(JsonObject p) {
        String key = Backend.str(p, "apply_loan_key");
        for (LoanApplication a : b.applications) if (a.apply_loan_key.equals(key)) return a;
        return null;
    }

    private JsonObject getAllLoanState(JsonObject p) {
        LoanApplication a = application(p);
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        Auth s = auth(a.apply_loan_key);
        JsonObject o = new JsonObject();
        o.addProperty("base_state", "1".equals(a.base_state) ? 1 : 0);
        o.addProperty("company_state", "1".equals(a.company_state) ? 1 : 0);
        o.addProperty("audit_status", Integer.parseInt(a.audit_status));
        o.addProperty("zhima_state", s.zhima_state);
        o.addProperty("operator_state", s.operator_state);
        o.addProperty("ecommerce_state", s.ecommerce_state);
        o.addProperty("fund_state", s.fund_state);
        o.addProperty("bank_water_state", s.bank_water_state);
        o.addProperty("social_state", s.social_state);
        o.addProperty("credit_auth_state", s.credit_auth_state);
        return Backend.ok("查询成功", o);
    }

    /** Issues the page of one authorisation for the application: a UrlBean, or the bare URL. */
    private JsonObject page(JsonObject p, String kind, boolean urlBean) {
        LoanApplication a = application(p);
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        String ticket = Long.toHexString(b.random.nextLong() & Long.MAX_VALUE);
        tickets.put(ticket, new String[]{a.apply_loan_key, kind});
        String url = b.url() + "/ZHYQWeb/H5Pages/auth/" + kind + ".html?ticket=" + ticket;
        if (!urlBean) return Backend.ok("查询成功", url);
        JsonObject o = new JsonObject();
        o.addProperty("redirectUrl", url);
        return Backend.ok("查询成功", o);
    }

    private JsonObject getFushuH5(JsonObject p) {
        String type = Backend.str(p, "type");
        if (!type.equals("SOCIALSECURITY") && !type.equals("BANK") && !type.equals("FUND")) {
            return Backend.fail(Backend.FAIL, "授权类型错误");
        }
        return page(p, type, false);
    }

    private JsonObject getSdkToken(JsonObject p) {
        LoanApplication a = application(p);
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        if (!"COMMERCE".equals(Backend.str(p, "type"))) return Backend.fail(Backend.FAIL, "授权类型错误");
        if (!"0".equals(a.audit_status)) return Backend.fail(Backend.FAIL, "该借款申请已提交");
        Auth s = auth(a.apply_loan_key);
        s.sdkToken = b.dataSdk.issueToken();
        return Backend.ok("获取成功", s.sdkToken);
    }

    private JsonObject callbackTask(JsonObject p) {
        LoanApplication a = application(p);
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        Auth s = auth(a.apply_loan_key);
        if (s.sdkToken == null || !"COMMERCE".equals(Backend.str(p, "type"))) return Backend.fail(Backend.FAIL, "请先进行电商授权");
        if (Backend.str(p, "taskId").isEmpty()) return Backend.fail(Backend.FAIL, "任务不存在");
        s.ecommerce_state = 1;
        return Backend.ok("电商授权成功", null);
    }

    /** A captcha image (Base64 PNG) for the credit-bureau login; the server keeps its code. */
    private JsonObject getVerifyCode(JsonObject p) {
        LoanApplication a = application(p);
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(chars.charAt(b.random.nextInt(chars.length())));
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.LIGHT_GRAY);
        for (int i = 0; i < 6; i++) g.drawLine(b.random.nextInt(100), b.random.nextInt(40), b.random.nextInt(100), b.random.nextInt(40));
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        g.drawString(code.toString(), 14, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return Backend.fail(500, "验证码生成失败");
        }
        auth(a.apply_loan_key).captcha = code.toString();
        return Backend.ok("获取成功", Base64.getEncoder().encodeToString(out.toByteArray()));
    }

    /** Checks the captcha (spent either way); answers 200 and sends an SMS code to the customer, or 300. */
    private JsonObject creditAuth(JsonObject p) {
        LoanApplication a = application(p);
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        Auth s = auth(a.apply_loan_key);
        String captcha = s.captcha;
        s.captcha = null;
        if (captcha == null || !captcha.equalsIgnoreCase(Backend.str(p, "picCode"))) {
            return Backend.fail(Backend.FAIL, "图片验证码错误");
        }
        if (Backend.str(p, "loginName").isEmpty() || Backend.str(p, "password").isEmpty()) {
            return Backend.fail(Backend.FAIL, "请输入登录名和密码");
        }
        String phone = b.customers.get(a.cust_no).phone;
        String code = String.format("%06d", b.random.nextInt(1000000));
        b.madeCodes.put(phone, code);
        b.liveCodes.put(phone, code);
        s.creditLogin = Backend.str(p, "loginName");
        return Backend.ok("短信验证码已发送", null);
    }

    private JsonObject creditInfo(JsonObject p) {
        LoanApplication a = application(p);
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        Auth s = auth(a.apply_loan_key);
        if (s.creditLogin == null || !s.creditLogin.equals(Backend.str(p, "loginName"))) {
            return Backend.fail(Backend.FAIL, "请先登录征信");
        }
        if (!b.useCode(b.customers.get(a.cust_no).phone, Backend.str(p, "messageCode"))) {
            return Backend.fail(Backend.FAIL, "短信验证码错误");
        }
        s.creditLogin = null;
        s.credit_auth_state = 1;
        return Backend.ok("征信报告已生成", null);
    }

    private JsonObject commitLoanApply(JsonObject p) {
        LoanApplication a = application(p);
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        Auth s = auth(a.apply_loan_key);
        if (!"0".equals(a.audit_status)) return Backend.fail(Backend.FAIL, "该借款申请已提交");
        if (!"1".equals(a.base_state)) return Backend.fail(Backend.FAIL, "请完善基本信息");
        if (!"1".equals(a.company_state)) return Backend.fail(Backend.FAIL, "请完善单位信息");
        if (s.operator_state == 0) return Backend.fail(Backend.FAIL, "请先进行运营商授权");
        if (s.ecommerce_state == 0) return Backend.fail(Backend.FAIL, "请先进行电商授权");
        a.setAuditStatus("1");
        return Backend.ok("提交成功", null);
    }

    // ---- SaveSign: the app judges it by the HTTP status and shows the body otherwise ----------

    private void saveSign(HttpExchange ex) throws IOException {
        JsonObject p = Backend.params(ex);
        String error = null;
        synchronized (b) {
            LoanApplication a = application(p);
            byte[] png = null;
            try {
                png = Base64.getMimeDecoder().decode(Backend.str(p, "signFile"));
            } catch (IllegalArgumentException e) {
                // not Base64: told below
            }
            if (a == null) {
                error = "借款申请不存在";
            } else if (png == null || png.length < 8 || !new String(png, 0, 4, StandardCharsets.ISO_8859_1).equals(PNG)) {
                error = "签名图片无效";
            } else {
                auth(a.apply_loan_key).signature = png;
            }
        }
        bytes(ex, error == null ? 200 : 400, "text/plain;charset=UTF-8", error == null ? "签名成功" : error);
    }

    // ---- H5 pages ------------------------------------------------------------------------------

    private void servePage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String ticket = Backend.field(ex.getRequestURI().getRawQuery(), "ticket");
        if (path.equals("/AppWeb/H5Pages/register_protocol/register_protocol.html")) {
            html(ex, 200, "注册协议", "<h1>注册协议</h1><p>用户注册前请阅读本协议：注册即表示同意按本协议使用借款服务，"
                    + "并授权平台为审核借款申请查询、核实所填信息。</p>");
        } else if (path.startsWith("/ZHYQWeb/H5Pages/auth/")) {
            String[] issued;
            synchronized (b) {
                issued = ticket == null ? null : tickets.get(ticket);
                if (issued != null && path.endsWith("/confirm")) {
                    tickets.remove(ticket);
                    confirm(auth(issued[0]), issued[1]);
                }
            }
            if (issued == null) {
                html(ex, 404, "授权", "<p>授权页已失效，请返回重试</p>");
            } else if (path.endsWith("/confirm")) {
                html(ex, 200, "授权", "<h1>授权成功</h1><p>请返回继续申请</p>");
            } else {
                html(ex, 200, "授权", "<h1>授权</h1><p>同意平台读取您的" + name(issued[1]) + "信息用于借款审核</p>"
                        + "<a id=\"confirm\" href=\"/ZHYQWeb/H5Pages/auth/confirm?ticket=" + ticket + "\">确认授权</a>");
            }
        } else {
            html(ex, 404, "404", "<p>页面不存在</p>");
        }
    }

    private static void confirm(Auth s, String kind) {
        switch (kind) {
            case "zhima":
                s.zhima_state = 1;
                break;
            case "operator":
                s.operator_state = 1;
                break;
            case "BANK":
                s.bank_water_state = 1;
                break;
            case "FUND":
                s.fund_state = 1;
                break;
            default:
                s.social_state = 1;
                break;
        }
    }

    private static String name(String kind) {
        switch (kind) {
            case "zhima":
                return "芝麻信用";
            case "operator":
                return "手机运营商";
            case "BANK":
                return "网银流水";
            case "FUND":
                return "公积金";
            default:
                return "社保";
        }
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        bytes(ex, status, "text/html;charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + body + "</body></html>");
    }

    private static void bytes(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
