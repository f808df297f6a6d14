package com.cylero.zhyq.app.usercenter.adapter.repayment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.common.BaseAdapter;
import com.cylero.zhyq.app.usercenter.bean.BankItemBean;
import com.cylero.zhyq.app.usercenter.staticonfig.StaticConfig;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DensityUtil;

public class BanksItemAdapter extends BaseAdapter<BankItemBean> {

    private Context context;

    public BanksItemAdapter(Context context) {
        super(context, R.layout.i__banks__in__payment);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BankItemBean item) {
        holder.setImageResource(R.id.bankItem_icon, getResId(item.getName(), 1));
        holder.setText(R.id.bankItem_name, item.getName());
        holder.setText(R.id.bankItem_no, item.getCardNo());
        // The check mark comes only from the item, so a selection change appears once the item is
        // updated and the row is bound again.
        holder.setChecked(R.id.bankItem_selected, item.isChecked());

        int margintop;
        LinearLayout itemBox = (LinearLayout) holder.getView(R.id.ll_bankItem_box);
        // A division item ends a group: full background plus a 10dp bottom gap; other items get
        // the top-only background and no gap.
        if (item.isDivision()) {
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
            margintop = 10;
        } else {
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_top));
            margintop = 0;

        }
        // The last position (size - 1) overrides the background so the list ends on a closed
        // block; the margin chosen above is kept.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
        }
        // The cast requires this box to be the row's root view inside the RecyclerView.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemBox.getLayoutParams();
        lp.setMargins(0, 0, 0, DensityUtil.dp2px(context, margintop));
        itemBox.setLayoutParams(lp);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Type 1 is the only lookup handled and any other type returns null; unknown bank names fall
     * back to the "default" key.
     */
    public Integer getResId(String variableName, int type) {

        String ico_variableName;
        if (!isCanGetId(variableName)) {
            ico_variableName = "default";
        } else {
            ico_variableName = variableName;
        }
        Integer resId = null;
        switch (type) {
            case 1:
                resId = StaticConfig.bankIconIds.get(ico_variableName);
                break;
        }
        return resId;
    }

    private boolean isCanGetId(String key) {
        return StaticConfig.bankIconIds.get(key) != null;
    }
}
