/*
 * Renders one row per summary item, using a single row layout and choosing a binder from the type
 * string given at construction rather than from each item's class. getView inflates the layout
 * only for a new row and caches its six child views in a ViewHolder tag. It then casts the item to
 * the bank, commerce, fund or telecom summary that the type string names and fills the row.
 * setItems copies the incoming list and tells the list to redraw. Bank and commerce rows load a
 * remote icon built from the image key, while fund and telecom rows use bundled drawables.
 */
package com.lorrorio.android.auth.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.common.ImageLoaders;
import com.lorrorio.android.auth.common.UiUtils;
import com.lorrorio.android.auth.config.ServerConfig;
import com.lorrorio.android.auth.bean.summary.BankSummary;
import com.lorrorio.android.auth.bean.summary.CommerceSummary;
import com.lorrorio.android.auth.bean.summary.FundSummary;
import com.lorrorio.android.auth.bean.summary.TelecomSummary;
import com.lorrorio.android.auth.ui.model.SummaryItem;
import com.lorrorio.android.auth.ui.widget.LocalImageView;

import java.util.ArrayList;
import java.util.List;

public class SummaryAdapter extends BaseAdapter {

    private Context context;
    /**
     * Substituted into the server's icon URL format for bank and commerce rows; fund and telecom
     * binders ignore it.
     */
    private String imageKey;
    /**
     * Only "BANK", "COMMERCE", "FUND" and "TELECOM" fill a row; any other value leaves a new row
     * with its layout defaults and a recycled row with whatever it last showed.
     */
    private String summaryType;

    /**
     * Null until setItems is called; getCount treats null as an empty list.
     */
    private List<SummaryItem> items;
    private final LayoutInflater inflater;

    public SummaryAdapter(Context context, String summaryType, String imageKey) {
        this.context = context;
        this.imageKey = imageKey;
        this.summaryType = summaryType;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Lets getView look up child views once per inflated row instead of on every bind.
     */
    static class ViewHolder {
        LocalImageView avatarView;
        TextView titleView;
        TextView nameView;
        TextView resultView;
        TextView sourceView;
        TextView typeView;
    }

    /**
     * Commerce and telecom contact fields pass through UiUtils.maskSensitiveText before reaching
     * the row.
     */
    private String formatField(String value) {
        return UiUtils.maskSensitiveText(value);
    }

    private void bindBank(ViewHolder holder, BankSummary summary) {
        String url = String.format(ServerConfig.getIconUrlFormat(), imageKey);
        holder.avatarView.setImageUrl(url, ImageLoaders.getDisplayOptions(context));
        holder.titleView.setText(summary.getOrganizationName());
        holder.nameView.setText(summary.getHolder());
        // The balance is shown by default; when the type text equals the credit-card label, the
        // label switches to limit and the consume limit is shown instead.
        String amountLabel = "余额：";
        String amount = summary.getBalance();
        if("信用卡".equals(summary.getType())) {
            amountLabel = "额度：";
            amount = summary.getConsumeLimit();
        }
        // The amount goes through UiUtils.formatAmount and gets the label in front and the yuan
        // unit after it.
        holder.resultView.setText(amountLabel + UiUtils.formatAmount(amount) + "元");
        holder.sourceView.setText("尾号：" + summary.getCard());
        holder.typeView.setText(summary.getType());
    }

    private void bindCommerce(ViewHolder holder, CommerceSummary summary) {
        String url = String.format(ServerConfig.getIconUrlFormat(), imageKey);
        holder.avatarView.setImageUrl(url, ImageLoaders.getDisplayOptions(context));
        holder.titleView.setText(summary.getOrganizationName());
        // TextUtils.isEmpty treats both null and "" as missing, so either falls back to the
        // nickname.
        holder.nameView.setText(TextUtils.isEmpty(summary.getRealName()) ? summary.getNickName() : summary.getRealName());
        holder.resultView.setText(formatField(summary.getPhone()));
        holder.sourceView.setText(formatField(summary.getEmail()));
        // Cleared explicitly because a recycled row may come from a bank row whose type text would
        // otherwise stay visible.
        holder.typeView.setText("");
    }

    private void bindFund(ViewHolder holder, FundSummary summary) {
        holder.avatarView.setLocalImageResource(R.drawable.lorrorio_icon_fund_avatar);

        holder.titleView.setText(summary.getOrganizationName());
        holder.nameView.setText(summary.getName());
        holder.resultView.setText("余额：" + UiUtils.formatAmount(summary.getBalance()) + "元");
        holder.sourceView.setText("缴存公司：" + summary.getCompany());
        holder.typeView.setText("");
    }

    private void bindTelecom(ViewHolder holder, TelecomSummary summary) {
        holder.titleView.setText(summary.getOrganizationName());
        holder.nameView.setText(summary.getName());
        holder.resultView.setText(formatField(summary.getPhone()));
        // Checks run in order, so the first carrier name found wins; a name matching none of the
        // three passes 0 to setLocalImageResource.
        int imageResourceId = 0;
        if(summary.getOrganizationName().contains("移动")) {
            imageResourceId = R.drawable.icon_telecom_yidong;
        } else if(summary.getOrganizationName().contains("联通")) {
            imageResourceId = R.drawable.icon_telecom_liantong;
        } else if(summary.getOrganizationName().contains("电信")) {
            imageResourceId = R.drawable.icon_telecom_dianxin;
        }
        holder.avatarView.setLocalImageResource(imageResourceId);
        holder.typeView.setText("");

    }

    public SummaryItem getItemAt(int index) {
        return items.get(index);
    }

    /**
     * Clears only the adapter's own earlier copy, never the caller's list, then stores a fresh
     * copy so later edits by the caller have no effect; null empties the adapter.
     */
    public void setItems(List<SummaryItem> items) {
        if(this.items != null) {
            this.items.clear();
        }
        this.items = items == null ? null : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setItems calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row is inflated and tagged with its holder; a recycled row already carries
        // its holder in the tag read below.
        if(convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lorrorio_list_item_complete_view, null);
            holder.avatarView = (LocalImageView)convertView.findViewById(R.id.ImageView_Avatar);
            holder.titleView = (TextView)convertView.findViewById(R.id.TextView_Title);
            holder.nameView = (TextView)convertView.findViewById(R.id.TextView_Name);
            holder.resultView = (TextView)convertView.findViewById(R.id.TextView_Result);
            holder.sourceView = (TextView)convertView.findViewById(R.id.TextView_Source);
            holder.typeView = (TextView)convertView.findViewById(R.id.TextView_Type);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        SummaryItem item = getItemAt(position);
        // A null entry leaves the row's previous contents in place.
        if(item != null) {
            // The cast follows summaryType, not the item's class, so items that don't match the
            // type string fail with ClassCastException.
            if("BANK".equals(summaryType)) {
                bindBank(holder, (BankSummary)item);
            }else if("COMMERCE".equals(summaryType)) {
                bindCommerce(holder, (CommerceSummary)item);
            }else if("FUND".equals(summaryType)) {
                bindFund(holder, (FundSummary)item);
            }else if("TELECOM".equals(summaryType)) {
                bindTelecom(holder, (TelecomSummary)item);
            }
        }
        return convertView;
    }
}
