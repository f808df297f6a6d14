/*
 * Lists backing banks as rows with an icon and a name, drawing top and bottom divider lines and a
 * 10dp gap after items flagged as divisions. convert keeps state across calls in nextPosition and
 * isDivision, so how a row is drawn depends on the row bound just before it. Bank icons come from
 * StaticConfig.bankIconIds, with a "default" key used when the name has no entry.
 */
package com.cylero.zhyq.app.usercenter.adapter.backingBanks;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.common.BaseAdapter;
import com.cylero.zhyq.app.usercenter.bean.BackingBanksBean;
import com.cylero.zhyq.app.usercenter.staticonfig.StaticConfig;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DensityUtil;

public class BackingBanksAdapter extends BaseAdapter<BackingBanksBean> {

  /**
   * Position of the last division row whose next row is not a division, so that next row starts a
   * new group with a full-width top line; -2 means no group is pending, because only position -1
   * would give a difference of 1.
   */
  private int nextPosition = -2;
  /**
   * True when the row bound just before was a division row, so a division row that directly
   * follows it gets a top line without the 25dp indent.
   */
  private boolean isDivision = false;

  public BackingBanksAdapter(Context context) {
    super(context, R.layout.i__banks__in__backing_banks);
  }

  @Override protected void convert(BaseViewHolder holder, BackingBanksBean backingBanksBean) {
    holder.setImageResource(R.id.bankItem_icon, getResId(backingBanksBean.getBank_name(), 1));
    holder.setText(R.id.bankItem_name, backingBanksBean.getBank_name());

    /** 初始化格式线是否可见的状态 */
    holder.setVisible(R.id.topLine, false);
    holder.setVisible(R.id.bottomLine, false);

    /** 列表是否有分割线 */
    if (holder.getAdapterPosition() == 0 || holder.getAdapterPosition() - nextPosition == 1) {
      CommonUtil.setMargins(holder.getView(R.id.topLine), 0, 0, 0, 0);
      holder.setVisible(R.id.topLine, true);
      isDivision = false;
    } else {
      if (backingBanksBean.isDivision()) {
        CommonUtil.setMargins(holder.getView(R.id.topLine), isDivision ? 0 : DensityUtil.dp2px(context, 25), 0, 0, 0);
        holder.setVisible(R.id.topLine, true);
        holder.setVisible(R.id.bottomLine, true);
        // nextPosition is only armed when a non-division row follows; it is reset when the next
        // row is also a division or this is the last row.
        if (holder.getAdapterPosition() + 1 < getData().size()) {
          if (getData().get(holder.getAdapterPosition() + 1).isDivision()) {
            nextPosition = -2;
          } else {
            nextPosition = holder.getAdapterPosition();
          }
        } else {
          nextPosition = -2;
        }
        isDivision = true;
      }
      else if (holder.getAdapterPosition() == getData().size() - 1) {
        CommonUtil.setMargins(holder.getView(R.id.topLine), DensityUtil.dp2px(context, 25), 0, 0, 0);
        holder.setVisible(R.id.topLine, true);
        holder.setVisible(R.id.bottomLine, true);
        isDivision = false;
      }
      else {
        CommonUtil.setMargins(holder.getView(R.id.topLine), DensityUtil.dp2px(context, 25), 0, 0, 0);
        holder.setVisible(R.id.topLine, true);
        isDivision = false;
      }

    }

    // Each row sets its own bottom margin, so a recycled row that was a division does not keep its
    // 10dp gap.
    CommonUtil.setMargins(holder.getView(R.id.ll_backingBanksItem_box), 0, 0, 0, DensityUtil.dp2px(context, backingBanksBean.isDivision() ? 10 : 0));
  }

  @Override public long getItemId(int position) {
    return position;
  }

  /**
   * Only type 1, bank icons, is handled; any other type returns null, and so does type 1 when the
   * map has no "default" entry.
   */
  public Integer getResId(String value, int type) {
    if (!isCanGetId(value)) {
      value = "default";
    }
    Integer valueId = null;
    switch (type) {
      case 1:
        valueId = StaticConfig.bankIconIds.get(value);
        break;
    }
    return valueId;
  }

  /**
   * A name counts as usable only when the icon map has a non-null entry for it.
   */
  private boolean isCanGetId(String value) {
    return StaticConfig.bankIconIds.get(value) != null ? true : false;
  }

}
