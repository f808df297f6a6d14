// Stand-in for the app's backend (used by the tests and the start command), not the product's server:
// the loan application's first half (code lists, base info, address, GPS, contacts, company info).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The endpoints of the application form: {@code GetCodeValue} answers the code lists the pickers
 * show; the saves keep what the app sent on the customer's application and move its
 * {@code base_state} and {@code company_state}, which GetIndexInfo reports.
 */
public class LoanInfo {
    /** The code lists by type, each item "value,name", with the keys the app reads. */
    private static final String[][] CODES = {
            {"nation", null, "汉族,蒙古族,回族,藏族,维吾尔族,苗族,彝族,壮族,布依族,朝鲜族,满族,侗族,瑶族,白族,土家族,哈尼族,哈萨克族,傣族,黎族,其他"},
            {"education", null, "博士,硕士,本科,大专,高中/中专,初中及以下"},
            {"marStatus", "mar_status", "10,未婚;20,已婚;30,丧偶;40,离婚"},
            {"famRel", "fam_rel", "1,父母;2,配偶;3,子女;4,兄弟姐妹"},
            {"contactRel", "contact_rel", "1,同事;2,朋友;3,同学;4,其他"},
            {"liveBuildType", "live_build_type", "1,自有住房;2,按揭住房;3,租房;4,与父母同住;5,单位宿舍"},
            {"industry", "industry", "A,农林牧渔业;B,采矿业;C,制造业;D,电力燃气及水生产供应业;E,建筑业;F,批发和零售业;"
                    + "G,交通运输仓储和邮政业;H,住宿和餐饮业;I,信息技术服务业;J,金融业;K,房地产业;M,科学研究和技术服务业;"
                    + "P,教育;Q,卫生和社会工作;R,文化体育和娱乐业;S,公共管理和社会组织"},
    };
    /** Fields of the address screen; SaveBaseInfo refuses until they are there. */
    private static final String[] ADDRESS = {"reg_prov", "reg_city", "reg_town", "live_prov", "live_city", "live_town",
            "live_build_type", "live_time_span"};

    private final Backend b;

    private LoanInfo(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        LoanInfo l = new LoanInfo(b);
        b.handlers.put("GetCodeValue", l::getCodeValue);
        b.handlers.put("GetBaseInfo", l::getBaseInfo);
        b.handlers.put("SaveAddressInfo", l::saveAddressInfo);
        b.handlers.put("SaveGPSInfo", l::saveGPSInfo);
        b.handlers.put("SaveBaseInfo", l::saveBaseInfo);
        b.handlers.put("GetContactsInfo", l::getContactsInfo);
        b.handlers.put("SaveContactsInfo", l::saveContactsInfo);
        b.handlers.put("GetCompanyInfo", l::getCompanyInfo);
        b.handlers.put("SaveCompanyInfo", l::saveCompanyInfo);
    }

    // ---- back office -------------------------------------------------------------------------

    /** The application with that key, null when there is none. */
    public static LoanApplication application(Backend b, String applyLoanKey) {
        synchronized (b) {
            for (LoanApplication a : b.applications) {
                if (a.apply_loan_key.equals(applyLoanKey)) return a;
            }
            return null;
        }
    }

    // ---- endpoints -----------------------------------------------------------------------------

    private JsonObject getCodeValue(JsonObject p) {
        String type = Backend.str(p, "type");
        for (String[] list : CODES) {
            if (!list[0].equals(type)) continue;
            JsonArray items = new JsonArray();
            for (String item : list[2].split(list[1] == null ? "," : ";")) {
                JsonObject o = new JsonObject();
                if (list[1] == null) {
                    // one name per item: "nation" under its own key, the others as code_info_name
                    o.addProperty(type.equals("nation") ? "nation" : "code_info_name", item);
                } else {
                    String[] valueName = item.split(",", 2);
                    o.addProperty(list[1] + "_value", valueName[0]);
                    o.addProperty(list[1] + "_name", valueName[1]);
                }
                items.add(o);
            }
            return Backend.ok("查询成功", items);
        }
        return Backend.fail(Backend.FAIL, "没有这类选项：" + type);
    }

    /** The application of that key, if it belongs to the customer named by custno (when given). */
    private LoanApplication own(JsonObject p) {
        LoanApplication a = application(b, Backend.str(p, "apply_loan_key"));
        String custNo = Backend.str(p, "custno");
        return a == null || (!custNo.isEmpty() && !a.cust_no.equals(custNo)) ? null : a;
    }

    private JsonObject getBaseInfo(JsonObject p) {
        LoanApplication a = own(p);
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        return Backend.ok("查询成功", a.base_info.deepCopy());
    }

    private JsonObject saveAddressInfo(JsonObject p) {
        Customer c = b.customer(Backend.str(p, "custno"));
        if (c == null) return Backend.fail(Backend.FAIL, "用户不存在，请重新登录");
        for (String key : ADDRESS) {
            if (Backend.str(p, key).isEmpty()) return Backend.fail(Backend.FAIL, "请填写完整的地址信息");
        }
        LoanApplication a = own(p);
        if (a == null) a = b.apply(c.cust_no, null);
        copy(p, a.base_info, "apply_loan_key", "custno", "facility");
        return Backend.ok("保存成功", a.apply_loan_key);
    }

    private JsonObject saveGPSInfo(JsonObject p) {
        Customer c = b.customer(Backend.str(p, "cust_no"));
        if (c == null) return Backend.fail(Backend.FAIL, "用户不存在，请重新登录");
        JsonObject gps = new JsonObject();
        copy(p, gps, "cust_no");
        c.gps = gps;
        return Backend.ok("保存成功", null);
    }

    private JsonObject saveBaseInfo(JsonObject p) {
        LoanApplication a = own(p);
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        if (!a.base_info.has("reg_prov")) return Backend.fail(Backend.FAIL, "请先填写地址信息");
        if (a.contacts.size() == 0) return Backend.fail(Backend.FAIL, "请先填写联系人信息");
        for (String key : new String[]{"nation", "education", "mar_status", "qq", "wechat", "home_mobile", "email"}) {
            if (Backend.str(p, key).isEmpty()) return Backend.fail(Backend.FAIL, "请填写完整的基本信息");
        }
        copy(p, a.base_info, "apply_loan_key", "custno");
        a.base_state = "1";
        return Backend.ok("保存成功", null);
    }

    private JsonObject getContactsInfo(JsonObject p) {
        LoanApplication a = own(p);
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        return Backend.ok("查询成功", a.contacts.deepCopy());
    }

    private JsonObject saveContactsInfo(JsonObject p) {
        LoanApplication a = own(p);
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        JsonArray contacts = p.getAsJsonArray("contacts");
        if (contacts == null || contacts.size() != 4) return Backend.fail(Backend.FAIL, "请填写四位联系人");
        for (JsonElement e : contacts) {
            JsonObject contact = e.getAsJsonObject();
            if (Backend.str(contact, "contact_rel").isEmpty() || Backend.str(contact, "contact_name").isEmpty()) {
                return Backend.fail(Backend.FAIL, "请填写完整的联系人信息");
            }
            if (!Backend.str(contact, "contact_mobile").matches("1\\d{10}")) {
                return Backend.fail(Backend.FAIL, "联系人手机号格式错误");
            }
        }
        a.contacts = contacts.deepCopy();
        return Backend.ok("保存成功", null);
    }

    private JsonObject getCompanyInfo(JsonObject p) {
        LoanApplication a = own(p);
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        JsonObject o = a.company_info.deepCopy();
        o.addProperty("apply_loan_key", a.apply_loan_key);
        return Backend.ok("查询成功", o);
    }

    private JsonObject saveCompanyInfo(JsonObject p) {
        LoanApplication a = own(p);
        if (a == null) return Backend.fail(Backend.FAIL, "借款申请不存在");
        if (!"1".equals(a.base_state)) return Backend.fail(Backend.FAIL, "请先填写基本信息");
        for (String key : new String[]{"comp_name", "comp_mobile", "industry", "comp_prov", "comp_city", "comp_town",
                "comp_job", "worktimespan", "month_salary"}) {
            if (Backend.str(p, key).isEmpty()) return Backend.fail(Backend.FAIL, "请填写完整的单位信息");
        }
        copy(p, a.company_info, "apply_loan_key", "custno");
        a.company_state = "1";
        return Backend.ok("保存成功", null);
    }

    /** Every non-null member of from, except the skipped keys, onto to. */
    private static void copy(JsonObject from, JsonObject to, String... skip) {
        outer:
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            for (String s : skip) {
                if (s.equals(e.getKey())) continue outer;
            }
            if (!e.getValue().isJsonNull()) to.add(e.getKey(), e.getValue().deepCopy());
        }
    }
}
