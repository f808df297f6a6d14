package com.cylero.zhyq.app.usercenter.adapter.paymenthistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.common.BaseAdapter;
import com.cylero.zhyq.app.usercenter.bean.PaymentHistoryBean;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DensityUtil;

public class PaymentHistoryAdapter extends BaseAdapter<PaymentHistoryBean> {

    /**
     * Starts true, so the first row bound always takes the plain top-only style.
     */
    private boolean same = true;
    private Context context;

    public PaymentHistoryAdapter(Context context) {
        super(context, R.layout.i__history__in_payment_history);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PaymentHistoryBean item) {
        holder.setText(R.id.historyItem_type, "还款");
        holder.setText(R.id.historyItem_time, item.transDate);

        String money = "";
        // A null or empty amount shows "0.00 元"; any other value is shown exactly as received,
        // with no number formatting.
        if (TextUtils.isEmpty(item.transAmt)) {
            money = "0.00";
            holder.setText(R.id.historyItem_money, money + " 元");
        } else {
            money = item.transAmt;
            holder.setText(R.id.historyItem_money, money + " 元");
        }

        // Besides returning the flag, stateCheck colours the state text and stores the state name
        // on the item, which the following lines read back.
        if (stateCheck((TextView) holder.getView(R.id.historyItem_state), item)) {
            item.setDivision(false);
        } else {
            item.setDivision(true);
        }
        item.setHasRightIcon(item.isHasRightIcon());
        holder.setText(R.id.historyItem_state, item.getStateName());
        holder.setVisible(R.id.historyItem_rightIcon, item.isHasRightIcon());

        int margintop;
        LinearLayout itemBox = (LinearLayout) holder.getView(R.id.ll_historyItemBox);
        boolean showDivision = item.isDivision();
        // Full background and a 10dp gap only when the previously bound row was not a division and
        // this one is; the non-short-circuit & gives the same result as && here.
        if (!same & showDivision) {
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
            margintop = 10;
        } else {
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_top));
            margintop = 0;
        }
        if (holder.getAdapterPosition() == getData().size() - 1) {
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
        }

        same = item.isDivision();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemBox.getLayoutParams();
        // Unlike the other adapters, the gap is placed above the row as a top margin.
        lp.setMargins(0, DensityUtil.dp2px(context, margintop), 0, 0);
        itemBox.setLayoutParams(lp);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Status "502101" maps to 成功 in black; every other code, unknown ones included, maps to 失败 in
     * red. Both cases mark the item clickable and return false.
     */
    private boolean stateCheck(TextView tv, PaymentHistoryBean item) {
//        设置右边状态颜色和上下层边距
        String stateName = "";
        boolean isDivision = false;
        switch (item.getRepay_status()) {
            case "502101":
                stateName = "成功";
                tv.setTextColor(context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.black_282828));
                isDivision = false;
                item.setOnClick(true);
                break;

            default:
                stateName = "失败";
                tv.setTextColor(context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.red_FF1919));
                isDivision = false;
                item.setOnClick(true);
                break;
        }
        item.setStateName(stateName);
        return isDivision;
    }

}
