/*
 * Holds one bank account summary that Gson decodes from JSON. It is exposed as a SummaryItem, like
 * the commerce, fund and telecom summaries. Every value, including balance and consume limit,
 * stays a String exactly as received. Any number parsing or formatting is left to whoever reads
 * these getters.
 */
package com.lorrorio.android.auth.bean.summary;

import com.lorrorio.android.auth.ui.model.SummaryItem;
import com.google.gson.annotations.SerializedName;

public class BankSummary implements SummaryItem {
    private String type;
    private String card;
    private String holder;

    private String balance;
    /**
     * Only consume_limit and organization_name need annotations; type, card, holder and balance
     * match by field name.
     */
    @SerializedName("consume_limit")
    private String consumeLimit;

    @SerializedName("organization_name")
    private String organizationName;

    public String getBalance() {
        return balance;
    }

    public String getCard() {
        return card;
    }

    public String getConsumeLimit() {
        return consumeLimit;
    }

    public String getHolder() {
        return holder;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getType() {
        return type;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setConsumeLimit(String consumeLimit) {
        this.consumeLimit = consumeLimit;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints organizationName first even though it is declared last, so the printed order differs
     * from the declaration order.
     */
    @Override
    public String toString() {
        return "BankSummary{" +
                "organizationName='" + organizationName + '\'' +
                ", type='" + type + '\'' +
                ", card='" + card + '\'' +
                ", holder='" + holder + '\'' +
                ", balance='" + balance + '\'' +
                ", consumeLimit='" + consumeLimit + '\'' +
                '}';
    }
}
