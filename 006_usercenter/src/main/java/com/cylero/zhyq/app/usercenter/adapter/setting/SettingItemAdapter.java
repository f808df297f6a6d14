/*
 * Binds setting entries to list rows showing a name, notes and an optional right icon. A row whose
 * entry has the division flag gets a 10 dp gap below it and the bg_item_all background, while
 * other rows get bg_item_top, and the list's last row is always given bg_item_all.
 */
package com.cylero.zhyq.app.usercenter.adapter.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.common.BaseAdapter;
import com.cylero.zhyq.app.usercenter.bean.SettingItemBean;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DensityUtil;

public class SettingItemAdapter extends BaseAdapter<SettingItemBean> {
    public SettingItemAdapter(Context context) {
        super(context, R.layout.i__setting_info__in__setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingItemBean item) {
        helper.setText(R.id.settingItem_name,item.getName());
        helper.setText(R.id.settingItem_notes,item.getNotes());
        helper.setVisible(R.id.settingItem_rightIcon,item.isHasRightIcon());
        int margin = 0;
        LinearLayout itemBox= (LinearLayout) helper.getView(R.id.settingItem_box);
        // The decision uses only this entry's own flag, so a flagged row sets itself apart from
        // whatever row follows it.
        if (item.isDivision()) {
            margin = 10;
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
        }else{
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_top));
        }
        if (helper.getAdapterPosition() ==getData().size()-1){
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
        }
        // All four margins are rewritten on each bind so a recycled row drops a gap left over from
        // an earlier item.
        RecyclerView.LayoutParams lp= (RecyclerView.LayoutParams) itemBox.getLayoutParams();
        lp.setMargins(0,0,0,DensityUtil.dp2px(context,margin));
        itemBox.setLayoutParams(lp);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
