/*
 * Lists loan records with a type, a date, a state label and an amount. stateCheck maps
 * audit_status to a label and a colour, and decides whether the amount is shown. convert then uses
 * that result to write the division, hasRightIcon and stateName flags back into the bean. The card
 * background and top margin of a row depend on the previous row's division flag, which is only set
 * once that row has been bound.
 */
package com.cylero.zhyq.app.usercenter.adapter.loanRecord;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.common.BaseAdapter;
import com.cylero.zhyq.app.usercenter.bean.LoanItemBean;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DensityUtil;

public class LoanItemAdapter extends BaseAdapter<LoanItemBean> {

  /**
   * Hides BaseAdapter's context field; both hold the Context passed to the constructor.
   */
  private Context context;

  public LoanItemAdapter(Context context) {
    super(context, R.layout.i__loan__in__loan_record);
    this.context = context;
  }

  @Override protected void convert(BaseViewHolder holder, LoanItemBean loanItemBean) {
    holder.setText(R.id.loanItem_type, loanItemBean.getType());
    holder.setText(R.id.loanItem_time, loanItemBean.getInsert_date());


    // stateCheck also sets onClick and stateName on the bean, so it has to run before the state
    // text and the right icon are read below.
    if (stateCheck((TextView) holder.getView(R.id.loanItem_state), loanItemBean)) {
      holder.setVisible(R.id.loanItem_money, true);
      // A null or empty amount is shown as "0.00".
      holder.setText(R.id.loanItem_money, TextUtils.isEmpty(loanItemBean.getLoan_amount()) ? "0.00" : loanItemBean.getLoan_amount());
      loanItemBean.setDivision(false);
    }
    else {
      holder.setVisible(R.id.loanItem_money, false);
      // Rows without an amount show apply_loan_key in place of the type, and they are marked as
      // divisions for the grouping below.
      holder.setText(R.id.loanItem_type, loanItemBean.getApply_loan_key());
      loanItemBean.setDivision(true);
    }

    /**控制是否响应点击事件**/
    loanItemBean.setHasRightIcon(loanItemBean.isOnClick());
    holder.setText(R.id.loanItem_state, loanItemBean.getStateName());
    holder.setVisible(R.id.loanItem_rightIcon, loanItemBean.isHasRightIcon());

    /** 控制item视图复用的问题 */
    LinearLayout itemBox = ((LinearLayout) holder.getView(R.id.ll_loanItemBox));

    int marginTop;
    // same is true for the first row, or when the previous row is a division, meaning this row
    // continues a group rather than starting a new card.
    boolean same = holder.getAdapterPosition() <= 0 || getData().get(holder.getAdapterPosition() - 1).isDivision();
    // Example: the previous row shows an amount (division false) and this one does not (division
    // true), so same is false and the row gets the full rounded background plus a 10dp top margin;
    // all other combinations get the top-only background with no margin.
    if (!same & loanItemBean.isDivision()) {
      itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
      marginTop = 10;
    } else {
      itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_top));
      marginTop = 0;
    }
    // The last row always uses the full background to close the card, whatever was chosen above;
    // the margin is left as chosen.
    if (holder.getAdapterPosition() == getData().size() - 1) {
      itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
    }

    // The cast requires ll_loanItemBox to be the item's root view, placed directly in the
    // RecyclerView.
    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemBox.getLayoutParams();
    lp.setMargins(0, DensityUtil.dp2px(context, marginTop), 0, 0);
    itemBox.setLayoutParams(lp);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  /**
   * Returns whether the amount should be shown. The text colour is reset to black first, so a
   * recycled TextView does not keep the grey or red of an earlier row.
   */
  private boolean stateCheck(TextView stateTextView, LoanItemBean bean){
    String stateName = "";

    boolean isShowMoney = true;
    stateTextView.setTextColor(context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.black_282828));

    // Switching on a String throws NullPointerException when audit_status is null. Any other
    // unlisted code falls to default, which leaves the label empty, the colour black and the
    // amount shown.
    switch (bean.getAudit_status()) {
      case "0":
        stateName = "未提交";
        stateTextView.setTextColor(context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.gray_c3c3c3));
        isShowMoney = false;
        bean.setOnClick(true);
        break;
      case "1":
        stateName = "审核中";
        stateTextView.setTextColor(context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.gray_c3c3c3));
        isShowMoney = false;
        bean.setOnClick(true);
        break;
      case "2":
        stateName = "已通过";
        isShowMoney = true;
        bean.setOnClick(true);
        break;
      case "3":
        stateName = "放款中";
        isShowMoney = true;
        bean.setOnClick(true);
        break;
      case "4":
        stateName = "已放款";
        isShowMoney = true;
        bean.setOnClick(true);
        break;
      case "5":
        stateName = "还款中";
        isShowMoney = true;
        bean.setOnClick(true);
        break;
      case "6":
        stateName = "已逾期";
        stateTextView.setTextColor(context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.red_FF1919));
        isShowMoney = true;
        bean.setOnClick(true);
        break;
      case "7":
        stateName = "已结清";
        isShowMoney = true;
        bean.setOnClick(true);
        break;
      case "8":
        stateName = "已拒绝";
        stateTextView.setTextColor(context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.gray_c3c3c3));
        isShowMoney = false;
        bean.setOnClick(true);
        break;
      case "9":
        stateName = "已取消";
        stateTextView.setTextColor(context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.gray_c3c3c3));
        isShowMoney = false;
        bean.setOnClick(true);
        break;
      case "10":
        stateName = "已驳回";
        isShowMoney = true;
        bean.setOnClick(true);
        break;
      case "11":
        stateName = "提现失败";
        isShowMoney = true;
        bean.setOnClick(true);
        break;
      case "12":
        stateName = "已撤销";
        isShowMoney = true;
        bean.setOnClick(true);
        break;
      case "13":
        stateName = "提现失败";
        isShowMoney = true;
        bean.setOnClick(true);
        stateTextView.setTextColor(context.getResources().getColor(com.cylero.zhyq.lib.style.R.color.black_282828));
        break;
      default:
        break;
    }

    // The label is stored on the bean so that convert can read it after this returns.
    bean.setStateName(stateName);
    return isShowMoney;
  }

}
