// Stand-in for the app's backend (used by the tests and the start command), not the product's server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The user centre's card and withdrawal calls under /appweb/: the banks known by card-number
 * prefix, a customer's debit cards (added with an SMS code, unbound), the escrow account (opened
 * on a stand-in H5 escrow page that TDAuth hands out, its card changed later), the withdrawal
 * products and their trial instalments, and the e-signature (SMS code, then the contract).
 */
public class Cards {
    /** A customer's debit card. */
    public static class Card {
        public String tablekey, bank_name, bank_code, card_num, mobile;
    }

    /** A customer's escrow account: the card it pays out to. */
    public static class Escrow {
        public String bankcardno, custopenorg, mobile;
    }

    /** One bank: the card-number prefixes it issues, its code and its escrow org value. */
    private static class Bank {
        final String name, code, openorg;
        final String[] prefixes;

        Bank(String name, String code, String openorg, String... prefixes) {
            this.name = name;
            this.code = code;
            this.openorg = openorg;
            this.prefixes = prefixes;
        }
    }

    private static final Bank[] BANKS = {
            new Bank("工商银行", "ICBC", "102", "622202", "621226"),
            new Bank("农业银行", "ABC", "103", "622848"),
            new Bank("中国银行", "BOC", "104", "621661"),
            new Bank("建设银行", "CCB", "105", "621700", "622700"),
            new Bank("交通银行", "COMM", "301", "622260"),
            new Bank("招商银行", "CMB", "308", "622588", "621483"),
    };
    /** The code that tells the app a card's bank is not known and must be picked. */
    static final int UNKNOWN_BANK = 30001;
    static final String SUCCESS_PAGE = "/ZHYQWeb/H5Pages/success_page/TDSuccess.html";

    /** A card waiting for its SMS code. */
    private static class CardRequest {
        Customer customer;
        Card card;
    }

    /** An escrow account waiting for the customer's confirm on the escrow page. */
    private static class Opening {
        LoanApplication loan;
        Escrow escrow;
    }

    private final Backend b;
    private final Map<String, CardRequest> cardRequests = new HashMap<>();
    private final Map<String, Opening> openings = new HashMap<>();

    private Cards(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        Cards c = new Cards(b);
        b.handlers.put("InitInsertPayCard", c::initInsertPayCard);
        b.handlers.put("GetMyPayCards", c::myPayCards);
        b.handlers.put("ValidateUMPayCard", c::validateCard);
        b.handlers.put("ValidateBankCard", c::validateCard);
        b.handlers.put("BindCardRequest", c::bindCardRequest);
        b.handlers.put("BindCardResendSMS", c::bindCardResend);
        b.handlers.put("BindCardConfirm", c::bindCardConfirm);
        b.handlers.put("UnboundPayCard", c::unbindCard);
        b.handlers.put("GetSupportBank", c::supportBanks);
        final Backend.Handler otherCodes = b.handlers.get("GetCodeValue");
        b.handlers.put("GetCodeValue", p -> "openOrg".equals(Backend.str(p, "type")) || otherCodes == null
                ? c.codeValues(p) : otherCodes.handle(p));
        b.handlers.put("TDAuth", c::tdAuth);
        b.handlers.put("GetTdBankCardInfo", c::tdCard);
        b.handlers.put("TDChangeBankCard", c::tdChangeCard);
        b.handlers.put("GetProductInfo", c::products);
        b.handlers.put("SaveTrialInfo", c::trial);
        b.handlers.put("CheckAuthorization", c::checkAuthorization);
        b.handlers.put("ContractRegister", c::contractRegister);
        final Backend.Handler index = b.handlers.get("GetIndexInfo");
        b.handlers.put("GetIndexInfo", p -> c.withEscrowCard(p, index.handle(p)));
        b.http.createContext("/escrow/", c::escrowPage);
        b.http.createContext(SUCCESS_PAGE, ex -> c.html(ex, 200, "<h1>资金托管账户开通成功</h1>"));
    }

    // ---- back office ---------------------------------------------------------------------------

    public static Card addCard(Backend b, Customer c, String cardNum) {
        synchronized (b) {
            Bank bank = bankOf(cardNum);
            Card card = new Card();
            card.tablekey = String.valueOf(700000 + ++b.serial);
            card.bank_name = bank == null ? null : bank.name;
            card.bank_code = bank == null ? null : bank.code;
            card.card_num = cardNum;
            card.mobile = c.phone;
            c.cards.add(card);
            return card;
        }
    }

    /** Opens the customer's escrow account on this card, as a confirm on the escrow page does. */
    public static void openEscrow(Backend b, LoanApplication a, String cardNum) {
        synchronized (b) {
            Customer c = b.customers.get(a.cust_no);
            Bank bank = bankOf(cardNum);
            c.escrow = new Escrow();
            c.escrow.bankcardno = cardNum;
            c.escrow.custopenorg = bank.openorg + "," + bank.name;
            c.escrow.mobile = c.phone;
            a.istd = "1";
        }
    }

    // ---- banks ---------------------------------------------------------------------------------

    private static Bank bankOf(String cardNum) {
        for (Bank bank : BANKS) {
            for (String prefix : bank.prefixes) if (cardNum.startsWith(prefix)) return bank;
        }
        return null;
    }

    private static Bank bankByOpenorg(String value) {
        for (Bank bank : BANKS) if (bank.openorg.equals(value)) return bank;
        return null;
    }

    private static String digits(String s) {
        return s.replaceAll("\\s+", "");
    }

    private JsonObject validateCard(JsonObject p) {
        String cardNo = digits(Backend.str(p, "cardNo"));
        if (!cardNo.matches("\\d{16,19}")) return Backend.fail(Backend.FAIL, "银行卡号格式错误");
        Bank bank = bankOf(cardNo);
        if (bank == null) return Backend.fail(UNKNOWN_BANK, "未能识别该卡的开户行，请手动选择");
        return Backend.ok("查询成功", bankJson(bank));
    }

    private static JsonObject bankJson(Bank bank) {
        JsonObject o = new JsonObject();
        o.addProperty("bank_code", bank.code);
        o.addProperty("bank_name", bank.name);
        o.addProperty("cust_openorg_value", bank.openorg);
        o.addProperty("cust_openorg_name", bank.name);
        return o;
    }

    private JsonObject supportBanks(JsonObject p) {
        if (!"DC".equals(Backend.str(p, "card_type"))) return Backend.fail(Backend.FAIL, "仅支持储蓄卡");
        JsonArray list = new JsonArray();
        for (Bank bank : BANKS) {
            JsonObject o = bankJson(bank);
            o.addProperty("bank_msg", "储蓄卡");
            o.addProperty("every_limit", "50000");
            o.addProperty("day_limit", "200000");
            list.add(o);
        }
        return Backend.ok("查询成功", list);
    }

    private JsonObject codeValues(JsonObject p) {
        if (!"openOrg".equals(Backend.str(p, "type"))) return Backend.fail(Backend.FAIL, "未知的码值类型");
        JsonArray list = new JsonArray();
        for (Bank bank : BANKS) list.add(bankJson(bank));
        return Backend.ok("查询成功", list);
    }

    // ---- debit cards ---------------------------------------------------------------------------

    private JsonObject initInsertPayCard(JsonObject p) {
        Customer c = b.customers.get(Backend.str(p, "cust_no"));
        if (c == null) return Backend.fail(Backend.FAIL, "用户不存在，请重新登录");
        JsonObject o = new JsonObject();
        o.addProperty("cust_name", c.realname);
        return Backend.ok("查询成功", o);
    }

    /** Card numbers go out with their first six and last four digits shown. */
    private static String masked(String cardNum) {
        StringBuilder s = new StringBuilder(cardNum);
        for (int i = 6; i < s.length() - 4; i++) s.setCharAt(i, '*');
        return s.toString();
    }

    private JsonObject myPayCards(JsonObject p) {
        Customer c = b.customers.get(Backend.str(p, "cust_no"));
        if (c == null) return Backend.fail(Backend.FAIL, "用户不存在，请重新登录");
        JsonArray list = new JsonArray();
        for (Card card : c.cards) {
            JsonObject o = new JsonObject();
            o.addProperty("tablekey", card.tablekey);
            o.addProperty("cust_no", c.cust_no);
            o.addProperty("cust_name", c.realname);
            o.addProperty("idcardno", c.idcardno);
            o.addProperty("bank_name", card.bank_name);
            o.addProperty("bank_code", card.bank_code);
            o.addProperty("mobile", card.mobile);
            o.addProperty("card_num", masked(card.card_num));
            list.add(o);
        }
        return Backend.ok("查询成功", list);
    }

    private String sendCode(String phone) {
        String code = String.format("%06d", b.random.nextInt(1000000));
        b.madeCodes.put(phone, code);
        b.liveCodes.put(phone, code);
        return code;
    }

    private JsonObject bindCardRequest(JsonObject p) {
        Customer c = b.customers.get(Backend.str(p, "cust_no"));
        if (c == null) return Backend.fail(Backend.FAIL, "用户不存在，请重新登录");
        String cardNum = digits(Backend.str(p, "card_num"));
        String mobile = digits(Backend.str(p, "mobile"));
        if (!cardNum.matches("\\d{16,19}")) return Backend.fail(Backend.FAIL, "银行卡号格式错误");
        if (!mobile.matches("1\\d{10}")) return Backend.fail(Backend.FAIL, "手机号格式错误");
        if (Backend.str(p, "bank_name").isEmpty() || Backend.str(p, "bank_code").isEmpty()) {
            return Backend.fail(Backend.FAIL, "请选择银行卡行");
        }
        for (Card k : c.cards) if (k.card_num.equals(cardNum)) return Backend.fail(Backend.FAIL, "该银行卡已绑定");
        CardRequest r = new CardRequest();
        r.customer = c;
        r.card = new Card();
        r.card.card_num = cardNum;
        r.card.mobile = mobile;
        r.card.bank_name = Backend.str(p, "bank_name");
        r.card.bank_code = Backend.str(p, "bank_code");
        String requestno = String.valueOf(800000 + ++b.serial);
        cardRequests.put(requestno, r);
        sendCode(mobile);
        JsonObject o = new JsonObject();
        o.addProperty("requestno", requestno);
        return Backend.ok("验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7), o);
    }

    private JsonObject bindCardResend(JsonObject p) {
        CardRequest r = cardRequests.get(Backend.str(p, "requestno"));
        if (r == null) return Backend.fail(Backend.FAIL, "请重新发送短信验证码");
        sendCode(r.card.mobile);
        return Backend.ok("验证码已重新发送", null);
    }

    private JsonObject bindCardConfirm(JsonObject p) {
        String requestno = Backend.str(p, "requestno");
        CardRequest r = cardRequests.get(requestno);
        if (r == null || !r.customer.cust_no.equals(Backend.str(p, "cust_no"))
                || !r.card.card_num.equals(digits(Backend.str(p, "card_num")))) {
            return Backend.fail(Backend.FAIL, "请重新发送短信验证码");
        }
        if (!b.useCode(r.card.mobile, Backend.str(p, "validatecode"))) return Backend.fail(Backend.FAIL, "验证码错误");
        cardRequests.remove(requestno);
        r.card.tablekey = String.valueOf(700000 + ++b.serial);
        r.customer.cards.add(r.card);
        JsonObject o = new JsonObject();
        o.addProperty("requestno", requestno);
        return Backend.ok("银行卡添加成功", o);
    }

    private JsonObject unbindCard(JsonObject p) {
        Customer c = b.customers.get(Backend.str(p, "cust_no"));
        if (c == null) return Backend.fail(Backend.FAIL, "用户不存在，请重新登录");
        for (Iterator<Card> it = c.cards.iterator(); it.hasNext(); ) {
            Card card = it.next();
            if (card.tablekey.equals(Backend.str(p, "tablekey")) && card.card_num.startsWith(Backend.str(p, "cardtop"))
                    && card.card_num.endsWith(Backend.str(p, "cardlast"))) {
                it.remove();
                return Backend.ok("银行卡解绑成功", null);
            }
        }
        return Backend.fail(Backend.FAIL, "银行卡不存在");
    }

    // ---- escrow account ------------------------------------------------------------------------

    private LoanApplication loan(String key) {
        for (LoanApplication a : b.applications) if (a.apply_loan_key.equals(key)) return a;
        return null;
    }

    /** The escrow card from "value,name" and the fields the binding and change screens send. */
    private static Object escrowOf(JsonObject p, Escrow e) {
        String card = digits(Backend.str(p, "cust_account"));
        String mobile = digits(Backend.str(p, "cust_mobile"));
        String openorg = Backend.str(p, "cust_openorg");
        if (!card.matches("\\d{16,19}")) return "银行卡号格式错误";
        if (!mobile.matches("1\\d{10}")) return "手机号格式错误";
        int comma = openorg.indexOf(',');
        Bank bank = comma < 0 ? null : bankByOpenorg(openorg.substring(0, comma));
        if (bank == null || !bank.name.equals(openorg.substring(comma + 1))) return "请选择开户行";
        e.bankcardno = card;
        e.mobile = mobile;
        e.custopenorg = bank.openorg + "," + bank.name;
        return e;
    }

    private JsonObject tdAuth(JsonObject p) {
        LoanApplication a = loan(Backend.str(p, "apply_loan_key"));
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        if ("1".equals(a.istd)) return Backend.fail(Backend.FAIL, "资金托管账户已开通");
        Customer c = b.customers.get(a.cust_no);
        if (c.realname != null && !c.realname.equals(Backend.str(p, "cust_account_name"))) {
            return Backend.fail(Backend.FAIL, "请使用本人名下的银行卡");
        }
        Object e = escrowOf(p, new Escrow());
        if (e instanceof String) return Backend.fail(Backend.FAIL, (String) e);
        Opening o = new Opening();
        o.loan = a;
        o.escrow = (Escrow) e;
        String token = Long.toHexString(b.random.nextLong() & Long.MAX_VALUE);
        openings.put(token, o);
        return Backend.ok("请完成资金托管开户", URLEncoder.encode(b.url() + "/escrow/open.html?token=" + token, StandardCharsets.UTF_8));
    }

    /** The escrow provider's H5 page: GET shows the account to open, POST confirm opens it. */
    private void escrowPage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        synchronized (b) {
            if (path.equals("/escrow/open.html") && "GET".equals(ex.getRequestMethod())) {
                String token = Backend.field(ex.getRequestURI().getRawQuery(), "token");
                Opening o = token == null ? null : openings.get(token);
                if (o == null) {
                    html(ex, 404, "<p>开户链接已失效</p>");
                    return;
                }
                Customer c = b.customers.get(o.loan.cust_no);
                html(ex, 200, "<h1>资金托管开户</h1><p>户名：" + esc(c.realname) + "</p><p>开户行："
                        + esc(o.escrow.custopenorg.substring(o.escrow.custopenorg.indexOf(',') + 1)) + "</p><p>卡号："
                        + esc(masked(o.escrow.bankcardno)) + "</p><form method=\"post\" action=\"/escrow/confirm\">"
                        + "<input type=\"hidden\" name=\"token\" value=\"" + esc(token) + "\"/>"
                        + "<button type=\"submit\">确认开户</button></form>");
            } else if (path.equals("/escrow/confirm") && "POST".equals(ex.getRequestMethod())) {
                String token = Backend.field(Backend.readAll(ex.getRequestBody()), "token");
                Opening o = token == null ? null : openings.remove(token);
                if (o == null) {
                    html(ex, 404, "<p>开户链接已失效</p>");
                    return;
                }
                b.customers.get(o.loan.cust_no).escrow = o.escrow;
                o.loan.istd = "1";
                ex.getResponseHeaders().set("Location", b.url() + SUCCESS_PAGE);
                ex.sendResponseHeaders(302, -1);
                ex.close();
            } else {
                html(ex, 404, "<p>页面不存在</p>");
            }
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void html(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><title>资金托管</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonObject tdCard(JsonObject p) {
        Customer c = b.customers.get(Backend.str(p, "cust_no"));
        if (c == null) return Backend.fail(Backend.FAIL, "用户不存在，请重新登录");
        if (c.escrow == null) return Backend.fail(Backend.FAIL, "尚未开通资金托管账户");
        LoanApplication a = b.latest(c.cust_no);
        JsonObject o = new JsonObject();
        o.addProperty("cust_no", c.cust_no);
        o.addProperty("apply_loan_key", a == null ? null : a.apply_loan_key);
        o.addProperty("realname", c.realname);
        o.addProperty("idcardno", c.idcardno);
        o.addProperty("bankcardno", c.escrow.bankcardno);
        o.addProperty("custopenorg", c.escrow.custopenorg);
        o.addProperty("mobile", c.escrow.mobile);
        return Backend.ok("查询成功", o);
    }

    private JsonObject tdChangeCard(JsonObject p) {
        LoanApplication a = loan(Backend.str(p, "apply_loan_key"));
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        Customer c = b.customers.get(a.cust_no);
        if (c.escrow == null) return Backend.fail(Backend.FAIL, "尚未开通资金托管账户");
        Escrow e = new Escrow();
        Object checked = escrowOf(p, e);
        if (checked instanceof String) return Backend.fail(Backend.FAIL, (String) checked);
        if (e.bankcardno.equals(c.escrow.bankcardno)) return Backend.fail(Backend.FAIL, "新卡不得与原银行卡一致");
        c.escrow = e;
        return Backend.ok("换卡申请提交成功", null);
    }

    /** The index as the main part has it, plus the escrow card that the withdrawal screen shows. */
    private JsonObject withEscrowCard(JsonObject p, JsonObject reply) {
        Customer c = b.customers.get(Backend.str(p, "custno"));
        if (c != null && reply.has("data")) {
            reply.getAsJsonObject("data").addProperty("bankcardno", c.escrow == null ? "" : c.escrow.bankcardno);
        }
        return reply;
    }

    // ---- withdrawal and e-signature ------------------------------------------------------------

    /** The products on offer: term in months and monthly rate. */
    private static final String[][] PRODUCTS = {{"P03", "3", "0.0150"}, {"P06", "6", "0.0130"}, {"P12", "12", "0.0110"}};

    private JsonObject products(JsonObject p) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < PRODUCTS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(i + 1));
            o.addProperty("prod_no", PRODUCTS[i][0]);
            o.addProperty("prod_term", PRODUCTS[i][1]);
            o.addProperty("prod_rate", PRODUCTS[i][2]);
            list.add(o);
        }
        return Backend.ok("查询成功", list);
    }

    /** Equal instalments: the principal spread over the term plus the monthly rate on the whole amount. */
    private JsonObject trial(JsonObject p) {
        LoanApplication a = loan(Backend.str(p, "apply_loan_key"));
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        String[] product = null;
        for (String[] k : PRODUCTS) if (k[0].equals(Backend.str(p, "prod_no"))) product = k;
        if (product == null || !product[1].equals(Backend.str(p, "prod_term"))) return Backend.fail(Backend.FAIL, "产品不存在");
        int term = Integer.parseInt(product[1]);
        BigDecimal amount = new BigDecimal(a.loan_amount);
        BigDecimal rate = new BigDecimal(product[2]);
        BigDecimal month = amount.divide(BigDecimal.valueOf(term), 2, RoundingMode.HALF_UP)
                .add(amount.multiply(rate).setScale(2, RoundingMode.HALF_UP));
        JsonArray list = new JsonArray();
        for (int i = 1; i <= term; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("loanAmt", amount.intValue());
            o.addProperty("contractAmt", amount.intValue());
            o.addProperty("prodNo", product[0]);
            o.addProperty("periodNum", term);
            o.addProperty("installNum", i);
            o.addProperty("mthRepayAmt", month.toPlainString());
            o.addProperty("accountManageRate", rate.doubleValue());
            o.addProperty("accountAmt", month.multiply(BigDecimal.valueOf(term)).doubleValue());
            list.add(o);
        }
        a.period = product[1];
        a.prod_no = product[0];
        return Backend.ok("试算成功", list);
    }

    private JsonObject checkAuthorization(JsonObject p) {
        LoanApplication a = loan(Backend.str(p, "apply_loan_key"));
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        if (!b.useCode(b.customers.get(a.cust_no).phone, Backend.str(p, "phoneCode"))) {
            return Backend.fail(Backend.FAIL, "验证码错误");
        }
        a.authorized = true;
        return Backend.ok("授权成功", null);
    }

    private JsonObject contractRegister(JsonObject p) {
        LoanApplication a = loan(Backend.str(p, "apply_loan_key"));
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        if (!"2".equals(a.audit_status)) return Backend.fail(Backend.FAIL, "该借款不在可提现状态");
        if (!"1".equals(a.istd)) return Backend.fail(Backend.FAIL, "请先开通资金托管账户");
        if (a.prod_no == null) return Backend.fail(Backend.FAIL, "请选择借款期限");
        if (!a.authorized) return Backend.fail(Backend.FAIL, "请先完成电子签章授权");
        a.setAuditStatus("3");
        return Backend.ok("合同签署成功", null);
    }
}
