package com.cylero.zhyq.app.usercenter.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.common.BaseAdapter;
import com.cylero.zhyq.app.usercenter.bean.MenuItemBean;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DensityUtil;

public class MenuItemAdapter extends BaseAdapter<MenuItemBean> {

    private Context context;

    public MenuItemAdapter(Context context) {
        super(context, R.layout.i__menu__in__zmine);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuItemBean menuItemBean) {

        holder.setImageResource(R.id.menuItem_icon, menuItemBean.getIcon());
        holder.setText(R.id.meunItem_name, menuItemBean.getName());
        holder.setVisible(R.id.meunItem_rightIcon, menuItemBean.isHasRightIcon());


        int margintop;
        // This box must be the row's root view, since its layout params are cast to
        // RecyclerView.LayoutParams further down.
        LinearLayout itemBox = ((LinearLayout) holder.getView(R.id.layout_mine_order));
        if (menuItemBean.isDivision()) {
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
            margintop = 10;
        } else {
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_top));
            margintop = 0;
        }
        // Overrides the background chosen above when the adapter position equals the data size;
        // the margin picked above is kept.
        if (holder.getAdapterPosition() == getData().size()) {
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemBox.getLayoutParams();
        // Only the bottom margin is set, converted from dp to pixels: margintop 10 becomes
        // dp2px(context, 10), and 0 lets consecutive plain rows touch.
        lp.setMargins(0, 0, 0, DensityUtil.dp2px(context, margintop));
        itemBox.setLayoutParams(lp);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
