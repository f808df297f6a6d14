/*
 * Binds each repayment-plan entry to a list row showing its repay date, monthly amount and status
 * label. For every row, stateCheck runs first: it maps the entry's repayStatus code to a label,
 * text colours and a click flag, and stores the label and flag on the entry. convert then displays
 * that label and groups rows by the division flag through top margins and backgrounds.
 */
package com.cylero.zhyq.app.usercenter.adapter.repaymentPlan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.common.BaseAdapter;
import com.cylero.zhyq.app.usercenter.bean.RepaymentPlanBean;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DensityUtil;

public class RepaymentPlanAdapter extends BaseAdapter<RepaymentPlanBean.DataListEntity> {

    /**
     * Used by stateCheck to look up text colours and by convert to turn the dp margin into pixels.
     */
    private Context context;

    public RepaymentPlanAdapter(Context context) {
        super(context, R.layout.i__plan__in__repayment_plan);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepaymentPlanBean.DataListEntity item) {
        // Must come before the state text is set below, because that line reads the stateName this
        // call stores on the entry.
        stateCheck(helper,item);
        helper.setText(R.id.planItem_time,item.getMthRepayDate());
        helper.setText(R.id.planItem_money,item.getMonthAmt());
        helper.setText(R.id.planItem_state,item.getStateName());

        int margin = 0;
        LinearLayout itemBox= (LinearLayout) helper.getView(R.id.ll_planItemBox);
        // a new group starts where the division flag switches on after an item without it
        boolean same = helper.getAdapterPosition() <= 0 || getData().get(helper.getAdapterPosition() - 1).isDivision();
        // Worked case with division flags [false, true, true]: row 0 counts as same (position 0,
        // or -1 while detached), so it gets bg_item_top and no gap. Row 1 follows an unflagged row
        // and is flagged, so it gets a 10 dp top gap and bg_item_all. Row 2 follows a flagged row,
        // so it gets bg_item_top, which the last-row check below then replaces.
        if (!same&item.isDivision()) {
            margin = 10;
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
        }else{
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_top));
        }
        // Replaces any background chosen above for the final row; the margin is left as computed.
        if (helper.getAdapterPosition() ==getData().size()-1){
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
        }
        // Margin and background are set on every bind, even to 0 dp, because a recycled row keeps
        // the values of the item it showed before.
        RecyclerView.LayoutParams lp= (RecyclerView.LayoutParams) itemBox.getLayoutParams();
        lp.setMargins(0, DensityUtil.dp2px(context,margin),0,0);
        itemBox.setLayoutParams(lp);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so an insert or removal gives an entry a different id.
        return position;
    }
    /**
     * Resets both texts to the dark colour, then for each known code sets the label, click flag
     * and colours. An unlisted code leaves the label empty and the click flag unchanged.
     */
    private void stateCheck(BaseViewHolder helper, RepaymentPlanBean.DataListEntity item) {
        helper.setTextColor(R.id.planItem_money,context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.black_282828));
        helper.setTextColor(R.id.planItem_state,context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.black_282828));
        String stateName="";
        switch (item.getRepayStatus()){
            case "502101": //已还款
            case "600001": //已还款
                stateName="已还款";
                item.setOnClick(false);
                helper.setTextColor(R.id.planItem_money,context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.black_282828));
                helper.setTextColor(R.id.planItem_state,context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.gray_c3c3c3));
                break;
            case "502102": //待还款
                stateName="待还款";
                item.setOnClick(true);
                helper.setTextColor(R.id.planItem_money,context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.black_282828));
                helper.setTextColor(R.id.planItem_state,context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.black_282828));
                break;
            // Gets the same label and click flag as 502104, but only this code turns the amount
            // and state red.
            case "502103": //已逾期
                stateName="已逾期";
                item.setOnClick(true);
                helper.setTextColor(R.id.planItem_money,context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.red_FF1919));
                helper.setTextColor(R.id.planItem_state,context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.red_FF1919));
                break;
            case "502104":
                stateName="已逾期";
                item.setOnClick(true);
                helper.setTextColor(R.id.planItem_money,context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.black_282828));
                helper.setTextColor(R.id.planItem_state,context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.black_282828));
                break;
            case "502105":
                stateName="已还款";
                item.setOnClick(false);
                helper.setTextColor(R.id.planItem_money,context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.black_282828));
                helper.setTextColor(R.id.planItem_state,context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.gray_c3c3c3));
                break;
        }
        item.setStateName(stateName);
    }
}
