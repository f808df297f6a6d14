/*
 * Renders identity-information rows with a name, notes and an optional right arrow, and groups
 * them with divider lines using the same rules as the backing-banks list. nextPosition and
 * isDivision carry state from one convert call to the next, so the lines drawn for a row depend on
 * the previously bound row. Rows flagged as divisions get a 10dp bottom gap.
 */
package com.cylero.zhyq.app.usercenter.adapter.identityInformation;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.common.BaseAdapter;
import com.cylero.zhyq.app.usercenter.bean.InfoItemBean;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DensityUtil;

public class InfoItemAdapter extends BaseAdapter<InfoItemBean> {

  /**
   * Position of a division row whose next row is not a division; the row after it draws a
   * full-width top line. -2 means nothing is pending.
   */
  private int nextPosition = -2;
  /**
   * Set to true after binding a division row, so that a division row right after it gets a top
   * line with no left indent.
   */
  private boolean isDivision = false;

  public InfoItemAdapter(Context context) {
    super(context, R.layout.i__info__in__identity_information);
  }

  @Override protected void convert(BaseViewHolder holder, InfoItemBean infoItemBean) {
    holder.setText(R.id.infoItem_name, infoItemBean.getName());
    holder.setText(R.id.infoItem_notes, infoItemBean.getNotes());
    // The arrow is shown or hidden on every bind, so the state of a recycled row does not leak
    // into the next item.
    holder.setVisible(R.id.infoItem_rightIcon, infoItemBean.isHasRightIcon());

    holder.setVisible(R.id.topLine, false);
    holder.setVisible(R.id.bottomLine, false);

    // The first row, or the first row after a division gap, opens a group with an unindented top
    // line.
    if (holder.getAdapterPosition() == 0 || holder.getAdapterPosition() - nextPosition == 1) {
      CommonUtil.setMargins(holder.getView(R.id.topLine), 0, 0, 0, 0);
      holder.setVisible(R.id.topLine, true);
      isDivision = false;
    } else {
      if (infoItemBean.isDivision()) {
        // The 25dp left indent is converted with the Context held by BaseAdapter, since this class
        // declares no context field of its own.
        CommonUtil.setMargins(holder.getView(R.id.topLine), isDivision ? 0 : DensityUtil.dp2px(context, 25), 0, 0, 0);
        holder.setVisible(R.id.topLine, true);
        holder.setVisible(R.id.bottomLine, true);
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

    // The 10dp bottom margin gives the visible gap after a division row; other rows get zero,
    // clearing any margin left from reuse.
    CommonUtil.setMargins(holder.getView(R.id.infoItem_box), 0, 0, 0, DensityUtil.dp2px(context, infoItemBean.isDivision() ? 10 : 0));
  }

  @Override public long getItemId(int position) {
    return position;
  }
}
