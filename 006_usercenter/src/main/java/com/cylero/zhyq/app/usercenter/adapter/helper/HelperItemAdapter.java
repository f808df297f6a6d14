/*
 * Renders help-menu rows, copying the icon resource, the name and the visibility of a separator
 * line from each HelperBean.
 */
package com.cylero.zhyq.app.usercenter.adapter.helper;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.common.BaseAdapter;
import com.cylero.zhyq.app.usercenter.bean.HelperBean;

public class HelperItemAdapter extends BaseAdapter<HelperBean> {

  /**
   * Hides BaseAdapter's context field; the constructor stores the same Context in both.
   */
  private Context context;

  public HelperItemAdapter(Context context) {
    super(context, R.layout.i__menu__in__helper);
    this.context = context;
  }

  @Override protected void convert(BaseViewHolder holder, HelperBean helperBean) {
      holder.setImageResource(R.id.menuItem_icon, helperBean.getIcon());
      holder.setText(R.id.meunItem_name, helperBean.getName());
      // The line state is set on every bind from the bean, so a recycled row never keeps the
      // previous item's separator visibility.
      holder.setVisible(R.id.meunItem_line, helperBean.isLineVisible());
  }

  @Override public long getItemId(int position) {
    return position;
  }
}
