/*
 * Binds contract entries to list rows that show only the entry name, styled into groups by the
 * division flag. A flagged entry gets bg_item_all and a 10 dp bottom gap, an unflagged one gets
 * bg_item_top with no gap, and the list's last row is always switched to bg_item_all.
 */
package com.cylero.zhyq.app.usercenter.adapter.viewContract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.common.BaseAdapter;
import com.cylero.zhyq.app.usercenter.bean.ContractItemBean;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DensityUtil;

public class ViewContractAdapter extends BaseAdapter<ContractItemBean> {

    /**
     * Kept for the dp-to-pixel conversion of the bottom gap.
     */
    private Context context;
    public ViewContractAdapter(Context context) {
        super(context, R.layout.i__contract__in__view_contract);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractItemBean item) {
        helper.setText(R.id.contractItem_name,item.getName());
        int margin = 0;
        LinearLayout itemBox= (LinearLayout) helper.getView(R.id.contractItem_box);
        if (item.isDivision()) {
            margin = 10;
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
        }else{
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_top));
        }
        // Runs after the flag check, so it overrides that background; a flagged last row still
        // keeps its 10 dp gap.
        if (helper.getAdapterPosition()==getData().size()-1){
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
        }
        RecyclerView.LayoutParams lp= (RecyclerView.LayoutParams) itemBox.getLayoutParams();
        lp.setMargins(0,0,0,DensityUtil.dp2px(context,margin));
        itemBox.setLayoutParams(lp);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
