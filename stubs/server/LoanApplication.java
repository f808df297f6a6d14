// Stand-in for the app's backend (used by the tests and the start command), not the product's server.
package server;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A loan application as the backend stand-in keeps it; a back office moves it along with the setters. */
public class LoanApplication {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    public String apply_loan_key;
    public String cust_no;
    public String audit_status = "0";
    /** When audit_status last changed, in {@link #TIME} format; null until then. */
    public String audit_date;
    public String insert_date;
    /** Days the granted amount stays valid after audit_date. */
    public int outday = 7;
    /** Days a refused customer (7, 8, 9, 12) waits after audit_date before applying again. */
    public int waitdays = 30;
    public String loan_amount;
    /** 200: this month's bill is out; 300: not yet generated. */
    public int billstate = 300;
    /** Amount still due on this month's bill. */
    public String monthamt;
    public String mthrepaydate;
    public String period;
    public String installNum;
    public String repay_amt_min;
    public String istd;
    public String base_state;
    public String company_state;
    /** What the address and base-info screens saved (SaveAddressInfo, SaveBaseInfo). */
    public com.google.gson.JsonObject base_info = new com.google.gson.JsonObject();
    /** The four contacts of SaveContactsInfo. */
    public com.google.gson.JsonArray contacts = new com.google.gson.JsonArray();
    /** What SaveCompanyInfo saved. */
    public com.google.gson.JsonObject company_info = new com.google.gson.JsonObject();

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** Sets the audit status, stamping audit_date with the current time. */
    public LoanApplication setAuditStatus(String status) {
        audit_status = status;
        audit_date = now();
        return this;
    }

    /** Generates this month's bill: due by repayDate, amount still owed. */
    public LoanApplication setBill(String repayDate, String amount) {
        mthrepaydate = repayDate;
        monthamt = amount;
        billstate = 200;
        return this;
    }

    /** A bill is due and something of it is still unpaid. */
    boolean billDue() {
        if (billstate != 200 || monthamt == null) return false;
        try {
            return Double.parseDouble(monthamt) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    /** The product picked in the withdrawal trial, and the e-signature code checked (Cards). */
    public String prod_no;
    public boolean authorized;
    /** The kind of loan the records list shows, and its bills (UserCenter). */
    public String type = "个人借款";
    public final java.util.List<UserCenter.Bill> bills = new java.util.ArrayList<>();
}
