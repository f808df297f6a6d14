/*
 * Static lookup table from a bank's display name to its drawable icon resource id, filled once
 * when the class is first loaded. The "default" key holds a generic icon. Callers must fall back
 * to it themselves, because get returns null for any name not in the table.
 */
package com.cylero.zhyq.app.usercenter.staticonfig;

import com.cylero.zhyq.app.usercenter.R;

import java.util.HashMap;
import java.util.Map;

public class StaticConfig {
    /**
     * Keys must match the display name exactly, character for character. Being a public mutable
     * HashMap, its iteration order does not follow insertion order.
     */
    public static Map<String,Integer> bankIconIds =new HashMap<String,Integer>();
    static {
        bankIconIds.put("default", R.drawable.icon_bank_default);
        bankIconIds.put("工商银行", R.drawable.icon_gs);
        bankIconIds.put("建设银行",R.drawable.icon_js);
        bankIconIds.put("农业银行",R.drawable.icon_ny);
        bankIconIds.put("中国银行",R.drawable.icon_zg);
        bankIconIds.put("中信银行",R.drawable.icon_zx);
        bankIconIds.put("广发银行",R.drawable.icon_gf);
        bankIconIds.put("光大银行",R.drawable.icon_gd);
        bankIconIds.put("兴业银行",R.drawable.icon_xy);
        bankIconIds.put("平安银行",R.drawable.icon_pa);
        bankIconIds.put("民生银行",R.drawable.icon_ms);
        bankIconIds.put("交通银行",R.drawable.icon_jt);
        bankIconIds.put("邮政储蓄",R.drawable.icon_yz);
        bankIconIds.put("浦发银行",R.drawable.icon_pf);
        bankIconIds.put("招商银行",R.drawable.icon_zs);
        bankIconIds.put("厦门银行",R.drawable.icon_xm);
        bankIconIds.put("华夏银行",R.drawable.icon_hx);
        bankIconIds.put("浙商银行",R.drawable.icon_zes);
        bankIconIds.put("北京银行",R.drawable.icon_bj);
    }

}
