/*
 * Holds one product's number, rate, id and term, all as Strings with plain accessors and no
 * conversion. It implements Serializable, and because every field is a String, instances serialize
 * with no extra work.
 */
package com.cylero.zhyq.app.usercenter.bean;

import java.io.Serializable;

public class ProductsBean implements Serializable {

    private String prod_no;
    private String prod_rate;
    private String id;
    private String prod_term;

    public String getProd_no() {
        return prod_no;
    }

    public void setProd_no(String prod_no) {
        this.prod_no = prod_no;
    }

    public String getProd_rate() {
        return prod_rate;
    }

    public void setProd_rate(String prod_rate) {
        this.prod_rate = prod_rate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProd_term() {
        return prod_term;
    }

    public void setProd_term(String prod_term) {
        this.prod_term = prod_term;
    }
}
