// Stand-in for the app's backend (used by the tests and the start command), not the product's server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The user centre's messages and events, and the H5 pages under {@code /ZHYQWeb/H5Pages/} that its
 * web view opens: {@code GetMessgeListByCustNo} (a customer's messages, newest first, by page),
 * {@code UpdateMessageState} (marks one read), {@code GetActivitys} (the events, each with the address
 * of its page and picture, which this file serves), the help centre and the contract pages.
 */
class Messages {
    static final String PAGES = "/ZHYQWeb/H5Pages/";
    private static final String[] HELP = {
            "产品说明", "申请问题", "提现相关", "授权问题", "还款问题", "账户问题", "其他问题"};
    private static final String[] ANSWERS = {
            "借款额度和期限以审核结果为准，审核通过后可在首页查看可借金额。",
            "填写身份、工作和联系人信息并签名后提交申请，审核结果会以消息通知您。",
            "审核通过后绑定银行卡并开通资金托管账户，即可提现到绑定的银行卡。",
            "第三方数据授权仅用于审核您的借款申请，授权后不能撤回当次审核。",
            "账单生成后可在首页或“我的借款”中还款，每期还款不少于最低还款额，不超过应还金额。",
            "忘记密码可在登录页通过短信验证码重置，登录后可在“设置”中修改密码。",
            "其他问题请拨打客服电话咨询。"};

    private final Backend b;
    private final List<Backend.Event> events;
    /** When the server first handed each message to the app. */
    private final Map<Backend.Message, String> dates = new IdentityHashMap<>();

    private Messages(Backend b, List<Backend.Event> events) {
        this.b = b;
        this.events = events;
    }

    static void register(Backend b, List<Backend.Event> events) {
        Messages m = new Messages(b, events);
        b.handlers.put("GetMessgeListByCustNo", m::messageList);
        b.handlers.put("UpdateMessageState", m::updateMessageState);
        b.handlers.put("GetActivitys", m::activities);
        b.http.createContext(PAGES, m::page);
    }

    // ---- messages ------------------------------------------------------------------------------

    private JsonObject messageList(JsonObject p) {
        String custNo = Backend.str(p, "cust_no");
        if (!b.customers.containsKey(custNo)) return Backend.fail(Backend.FAIL, "用户不存在，请重新登录");
        int index = p.has("pageIndex") ? p.get("pageIndex").getAsInt() : 1;
        int size = p.has("pageSize") ? p.get("pageSize").getAsInt() : 7;
        if (index < 1 || size < 1) return Backend.fail(Backend.FAIL, "参数错误");
        JsonArray list = new JsonArray();
        int count = 0;
        for (int i = b.messages.size() - 1; i >= 0; i--) {
            Backend.Message m = b.messages.get(i);
            if (!m.cust_no.equals(custNo)) continue;
            if (count++ / size != index - 1) continue;
            if (!dates.containsKey(m)) dates.put(m, LoanApplication.now());
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(i + 1));
            o.addProperty("cust_no", m.cust_no);
            o.addProperty("title", m.title);
            o.addProperty("content", m.content);
            o.addProperty("msg_date", dates.get(m));
            o.addProperty("is_readed", m.read ? "1" : "0");
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(count));
        data.add("msglist", list);
        return Backend.ok("查询成功", data);
    }

    private JsonObject updateMessageState(JsonObject p) {
        int id;
        try {
            id = Integer.parseInt(Backend.str(p, "id"));
        } catch (NumberFormatException e) {
            return Backend.fail(Backend.FAIL, "消息不存在");
        }
        if (id < 1 || id > b.messages.size()) return Backend.fail(Backend.FAIL, "消息不存在");
        b.messages.get(id - 1).read = true;
        return Backend.ok("已读", null);
    }

    // ---- events --------------------------------------------------------------------------------

    private JsonObject activities(JsonObject p) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < events.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("activity_name", events.get(i).activity_name);
            o.addProperty("activity_url", b.url() + PAGES + "activity/index.html?id=" + (i + 1));
            o.addProperty("img_url", b.url() + PAGES + "activity/" + (i + 1) + ".png");
            list.add(o);
        }
        return Backend.ok("查询成功", list);
    }

    /** A picture for an event: one solid colour, its own for each event. */
    private static byte[] picture(int n) throws IOException {
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((n * 0.27f) % 1, 0.6f, 0.9f));
        g.fillRect(0, 0, 64, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- H5 pages ------------------------------------------------------------------------------

    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PAGES.length());
        String query = ex.getRequestURI().getRawQuery();
        synchronized (b) {
            if (path.equals("help_center/index.html")) {
                StringBuilder s = new StringBuilder("<ul>");
                for (int i = 0; i < HELP.length; i++) {
                    s.append("<li><a href=\"details.html?&data_num=").append(i + 1).append("\">")
                            .append(HELP[i]).append("</a></li>");
                }
                html(ex, 200, "帮助中心", s.append("</ul>").toString());
            } else if (path.equals("help_center/details.html")) {
                int n = number(Backend.field(query, "data_num"));
                if (n < 1 || n > HELP.length) {
                    html(ex, 404, "页面不存在", "<p>没有这个问题分类</p>");
                } else {
                    html(ex, 200, HELP[n - 1], "<p>" + ANSWERS[n - 1] + "</p>");
                }
            } else if (path.equals("user_contracts/contract.html")) {
                contract(ex, Backend.field(query, "apply_loan_key"));
            } else if (path.equals("user_contracts/contract_enter.html")) {
                html(ex, 200, "借款服务协议", "<h1>借款服务协议</h1><p>借款人通过本平台申请借款，"
                        + "应按借款合同约定的期限和金额按期还款；逾期未还的，按合同约定承担逾期费用。</p>");
            } else if (path.startsWith("activity/")) {
                activity(ex, path.substring("activity/".length()), query);
            } else {
                html(ex, 404, "页面不存在", "<p>页面不存在</p>");
            }
        }
    }

    /** The loan contract of one application, with the customer's name, ID number and amount. */
    private void contract(HttpExchange ex, String key) throws IOException {
        for (LoanApplication a : b.applications) {
            if (!a.apply_loan_key.equals(key)) continue;
            Customer c = b.customers.get(a.cust_no);
            html(ex, 200, "借款合同", "<h1>借款合同</h1><p>合同编号：" + esc(a.apply_loan_key) + "</p><p>借款人："
                    + esc(c.realname) + "</p><p>身份证号：" + esc(c.idcardno) + "</p><p>借款金额："
                    + esc(a.loan_amount) + "元</p><p>申请日期：" + esc(a.insert_date) + "</p>");
            return;
        }
        html(ex, 404, "合同不存在", "<p>没有这笔借款的合同</p>");
    }

    private void activity(HttpExchange ex, String name, String query) throws IOException {
        if (name.equals("index.html")) {
            int n = number(Backend.field(query, "id"));
            if (n < 1 || n > events.size()) {
                html(ex, 404, "活动不存在", "<p>活动不存在</p>");
            } else {
                String title = events.get(n - 1).activity_name;
                html(ex, 200, title, "<h1>" + esc(title) + "</h1><img src=\"" + n + ".png\"/>");
            }
        } else if (name.endsWith(".png") && number(name.substring(0, name.length() - 4)) >= 1
                && number(name.substring(0, name.length() - 4)) <= events.size()) {
            byte[] bytes = picture(number(name.substring(0, name.length() - 4)));
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } else {
            html(ex, 404, "页面不存在", "<p>页面不存在</p>");
        }
    }

    private static int number(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
