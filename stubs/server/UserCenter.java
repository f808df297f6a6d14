// Stand-in for the app's backend (used by the tests and the start command), not the product's server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The user centre's loan and repayment calls under /appweb/: a customer's applications, a loan's
 * figures, its bills, the customer's repayment cards, a repayment confirmed by SMS code, and the
 * log of payments. Bills, cards and payments are kept on the application and the customer.
 */
public class UserCenter {
    /** Bill states as the app reads them. */
    public static final String PAID = "502101", DUE = "502102", OVERDUE = "502103";
    /** A payment that went through. */
    public static final String SUCCESS = "502101";
    static final String DAY = "yyyy-MM-dd";

    /** One month's bill of a loan. */
    public static class Bill {
        public int period;
        public String mthRepayDate;
        public BigDecimal monthAmt;
        public BigDecimal repaid = BigDecimal.ZERO;
        /** Set when the bill is paid; unpaid bills are due or, after their date, overdue. */
        public String repayStatus;

        BigDecimal owed() {
            return monthAmt.subtract(repaid);
        }
    }

    /** One payment of a customer. */
    public static class Payment {
        public String apply_loan_key, transDate, transAmt, repay_status;
    }

    /** A repayment waiting for its SMS code. */
    private static class PayRequest {
        Customer customer;
        LoanApplication loan;
        BigDecimal amount;
        String code;
    }

    private final Backend b;
    private final Map<String, PayRequest> payRequests = new HashMap<>();

    private UserCenter(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        UserCenter u = new UserCenter(b);
        b.handlers.put("GetAllLoanApplyByCustNo", u::loans);
        b.handlers.put("GetLoanDetailByApplyLoanKey", u::loanDetail);
        b.handlers.put("GetBillList", u::bills);
        b.handlers.put("BindPayRequest", u::payRequest);
        b.handlers.put("BindPayResendSMS", u::payResend);
        b.handlers.put("BindPayConfirm", u::payConfirm);
        b.handlers.put("GetRepayLogList", u::payments);
    }

    // ---- back office ---------------------------------------------------------------------------

    /** Lends the application's amount in bills of these amounts, one a month from firstDate. */
    public static void lend(Backend b, LoanApplication a, String firstDate, String... amounts) {
        synchronized (b) {
            Calendar date = Calendar.getInstance();
            date.setTime(parse(firstDate));
            for (int i = 0; i < amounts.length; i++) {
                Bill bill = new Bill();
                bill.period = i + 1;
                bill.mthRepayDate = new SimpleDateFormat(DAY).format(date.getTime());
                bill.monthAmt = new BigDecimal(amounts[i]);
                a.bills.add(bill);
                date.add(Calendar.MONTH, 1);
            }
            a.period = String.valueOf(amounts.length);
            a.repay_amt_min = a.repay_amt_min == null ? "0" : a.repay_amt_min;
            follow(a);
        }
    }

    // ---- endpoints ------------------------------------------------------------------------------

    private JsonObject loans(JsonObject p) {
        Customer c = b.customers.get(Backend.str(p, "cust_no"));
        if (c == null) return Backend.fail(Backend.FAIL, "用户不存在，请重新登录");
        JsonArray list = new JsonArray();
        for (int i = b.applications.size() - 1; i >= 0; i--) {
            LoanApplication a = b.applications.get(i);
            if (!a.cust_no.equals(c.cust_no)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("apply_loan_key", a.apply_loan_key);
            o.addProperty("audit_status", a.audit_status);
            o.addProperty("insert_date", a.insert_date);
            o.addProperty("loan_amount", a.loan_amount);
            o.addProperty("type", a.type);
            list.add(o);
        }
        return Backend.ok("查询成功", list);
    }

    private LoanApplication loan(String key) {
        for (LoanApplication a : b.applications) if (a.apply_loan_key.equals(key)) return a;
        return null;
    }

    private JsonObject loanDetail(JsonObject p) {
        LoanApplication a = loan(Backend.str(p, "apply_loan_key"));
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        Bill bill = current(a);
        JsonObject o = new JsonObject();
        o.addProperty("audit_status", a.audit_status);
        o.addProperty("loanAmt", a.loan_amount);
        o.addProperty("period", a.period);
        o.addProperty("installNum", a.installNum);
        o.addProperty("mthRepayDate", a.mthrepaydate);
        o.addProperty("monthAmt", a.monthamt);
        o.addProperty("repay_amt_min", a.repay_amt_min);
        o.addProperty("overdueDays", bill == null ? "0" : String.valueOf(overdueDays(bill)));
        o.addProperty("go_repay_btn", a.billDue() ? "1" : "0");
        o.addProperty("billstate", a.billstate);
        return Backend.ok("查询成功", o);
    }

    private JsonObject bills(JsonObject p) {
        LoanApplication a = loan(Backend.str(p, "apply_loan_key"));
        if (a == null || !a.cust_no.equals(Backend.str(p, "cust_no"))) return Backend.fail(Backend.FAIL, "借款申请不存在");
        JsonObject product = new JsonObject();
        product.addProperty("loanNo", a.apply_loan_key);
        product.addProperty("loanStatus", a.audit_status);
        product.addProperty("installNum", a.period);
        int repaid = 0;
        JsonArray list = new JsonArray();
        for (Bill bill : a.bills) {
            if (PAID.equals(bill.repayStatus)) repaid++;
            JsonObject o = new JsonObject();
            o.addProperty("loanNo", a.apply_loan_key);
            o.addProperty("period", String.valueOf(bill.period));
            o.addProperty("mthRepayDate", bill.mthRepayDate);
            o.addProperty("monthAmt", bill.monthAmt.toPlainString());
            long late = overdueDays(bill);
            o.addProperty("overdueDays", String.valueOf(late));
            o.addProperty("isOverdue", late > 0 ? "1" : "0");
            o.addProperty("repayStatus", state(bill));
            list.add(o);
        }
        product.addProperty("repayNum", String.valueOf(repaid));
        JsonObject data = new JsonObject();
        data.add("product", product);
        data.add("dataList", list);
        return Backend.ok("查询成功", data);
    }


    /** A repayment from the card named by its first six and last four digits: sends an SMS code. */
    private JsonObject payRequest(JsonObject p) {
        Customer c = b.customers.get(Backend.str(p, "cust_no"));
        if (c == null) return Backend.fail(Backend.FAIL, "用户不存在，请重新登录");
        Cards.Card card = null;
        for (Cards.Card k : c.cards) {
            if (k.card_num.startsWith(Backend.str(p, "cardtop")) && k.card_num.endsWith(Backend.str(p, "cardlast"))) card = k;
        }
        if (card == null) return Backend.fail(Backend.FAIL, "请选择您名下的还款银行卡");
        String key = Backend.str(p, "apply_loan_key");
        LoanApplication a = key.isEmpty() ? b.latest(c.cust_no) : loan(key);
        if (a == null || !a.cust_no.equals(c.cust_no) || current(a) == null) return Backend.fail(Backend.FAIL, "没有待还的账单");
        BigDecimal amount;
        try {
            amount = new BigDecimal(Backend.str(p, "amount"));
        } catch (NumberFormatException e) {
            return Backend.fail(Backend.FAIL, "还款金额格式错误");
        }
        if (amount.signum() <= 0 || amount.compareTo(current(a).owed()) > 0) return Backend.fail(Backend.FAIL, "还款金额有误");
        PayRequest r = new PayRequest();
        r.customer = c;
        r.loan = a;
        r.amount = amount;
        String requestno = String.valueOf(800000 + ++b.serial);
        payRequests.put(requestno, r);
        sendCode(r);
        return Backend.ok("验证码已发送", requestNo(requestno));
    }

    private JsonObject payResend(JsonObject p) {
        String requestno = Backend.str(p, "requestno");
        PayRequest r = payRequests.get(requestno);
        if (r == null) return Backend.fail(Backend.FAIL, "支付请求不存在");
        sendCode(r);
        return Backend.ok("验证码已重新发送", requestNo(requestno));
    }

    /** The SMS code pays the request: the bill, the loan's amount due and the payment log follow. */
    private JsonObject payConfirm(JsonObject p) {
        String requestno = Backend.str(p, "requestno");
        PayRequest r = payRequests.get(requestno);
        if (r == null) return Backend.fail(Backend.FAIL, "支付请求不存在");
        if (!Backend.str(p, "validatecode").equals(r.code)) return Backend.fail(Backend.FAIL, "验证码错误");
        payRequests.remove(requestno);
        Bill bill = current(r.loan);
        bill.repaid = bill.repaid.add(r.amount);
        if (bill.owed().signum() <= 0) bill.repayStatus = PAID;
        follow(r.loan);
        Payment pay = new Payment();
        pay.apply_loan_key = r.loan.apply_loan_key;
        pay.transDate = LoanApplication.now();
        pay.transAmt = r.amount.toPlainString();
        pay.repay_status = SUCCESS;
        r.customer.payments.add(pay);
        return Backend.ok("支付成功", requestNo(requestno));
    }

    private JsonObject payments(JsonObject p) {
        Customer c = b.customers.get(Backend.str(p, "cust_no"));
        if (c == null) return Backend.fail(Backend.FAIL, "用户不存在，请重新登录");
        List<Payment> newestFirst = new ArrayList<>(c.payments);
        java.util.Collections.reverse(newestFirst);
        return Backend.ok("查询成功", newestFirst);
    }

    // ---- rules ---------------------------------------------------------------------------------

    private void sendCode(PayRequest r) {
        r.code = String.format("%06d", b.random.nextInt(1000000));
        b.madeCodes.put(r.customer.phone, r.code);
    }

    private static JsonObject requestNo(String requestno) {
        JsonObject o = new JsonObject();
        o.addProperty("requestno", requestno);
        return o;
    }

    /** The first unpaid bill, or null. */
    static Bill current(LoanApplication a) {
        for (Bill bill : a.bills) if (!PAID.equals(bill.repayStatus)) return bill;
        return null;
    }

    /** The loan's figures follow its first unpaid bill; with none left no bill is out. */
    static void follow(LoanApplication a) {
        Bill bill = current(a);
        if (bill == null) {
            a.billstate = 300;
            a.monthamt = "0";
            return;
        }
        a.setBill(bill.mthRepayDate, bill.owed().toPlainString());
        a.installNum = String.valueOf(bill.period);
    }

    static String state(Bill bill) {
        if (bill.repayStatus != null) return bill.repayStatus;
        return overdueDays(bill) > 0 ? OVERDUE : DUE;
    }

    /** Whole days an unpaid bill is past its date. */
    static long overdueDays(Bill bill) {
        if (bill.repayStatus != null) return 0;
        long late = new Date().getTime() - parse(bill.mthRepayDate).getTime();
        return Math.max(0, TimeUnit.MILLISECONDS.toDays(late));
    }


    private static Date parse(String day) {
        try {
            return new SimpleDateFormat(DAY).parse(day);
        } catch (ParseException e) {
            throw new IllegalArgumentException(day);
        }
    }
}
