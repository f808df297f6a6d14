package com.cylero.zhyq.app.usercenter.adapter.myBanks;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.common.BaseAdapter;
import com.cylero.zhyq.app.usercenter.bean.BankCardInfo;
import com.cylero.zhyq.app.usercenter.staticonfig.StaticConfig;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DensityUtil;

public class MBanksItemAdapter extends BaseAdapter<BankCardInfo> implements View.OnClickListener {

    private Context context;
    /**
     * Receives the card whose unbind button was tapped; onClick calls it with no null check, so it
     * must be non-null.
     */
    private swipemenuClickCallBank callBack;

    public MBanksItemAdapter(Context context, swipemenuClickCallBank callBack) {
        super(context, R.layout.i__banks__in__mbanks);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, BankCardInfo item) {
        holder.setImageResource(R.id.bankItem_icon, getResId(item.getBank_name(), 1));
        holder.setText(R.id.bankItem_name, item.getBank_name());
        holder.setText(R.id.bankItem_no, initCardIdStyle(item.getCard_num()));


        int margintop;
        SwipeMenuLayout itemBox = holder.getView(R.id.sl_bankItem_box);
        if (item.isDivision()) {
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
            margintop = 10;
        } else {
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_top));
            margintop = 0;
        }
        // The last row (position size - 1) always gets the full background whatever its division
        // flag, so the list ends on a closed block; the margin decided above stays.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            itemBox.setBackgroundDrawable(CommonUtil.mBaseContext.getResources().getDrawable(com.cylero.zhyq.lib.style.R.drawable.bg_item_all));
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemBox.getLayoutParams();
        lp.setMargins(0, 0, 0, DensityUtil.dp2px(context, margintop));
        itemBox.setLayoutParams(lp);

        // One listener serves every row, so the card is stored on the button itself; a recycled
        // row's tag is overwritten on each bind, so it always names the card currently shown.
        holder.getView(R.id.btn_unbundlingBtn).setTag(R.id.adapter_tag_jason, item);
        holder.getView(R.id.btn_unbundlingBtn).setOnClickListener(this);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Type 1 looks the icon id up by bank name, falling back to the "default" key when the name
     * has no entry; any other type returns null.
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

    /**
     * True only when bankIconIds maps the key to a non-null id.
     */
    private boolean isCanGetId(String key) {
        return StaticConfig.bankIconIds.get(key) != null;
    }

    public interface swipemenuClickCallBank {
        void swipemenuClick(BankCardInfo bankCard);
    }

    /**
     * Reads back the card stored under adapter_tag_jason in convert and passes it to the callback;
     * clicks on other view ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_unbundlingBtn:
                callBack.swipemenuClick((BankCardInfo) v.getTag(R.id.adapter_tag_jason));
                break;

        }
    }


    public String initCardIdStyle(String cardId) {
        if (TextUtils.isEmpty(cardId)) {
            cardId = "";
        } else {
            // Spaces are stripped first so masking counts digits only: "6222 0212 3456 7890"
            // becomes 16 characters.
            cardId = cardId.replace(" ", "");
        }
        StringBuilder resultsb = new StringBuilder(cardId);
        // Numbers shorter than 8 digits have no middle part to mask
        if (resultsb.length() >= 8) {
            StringBuilder replacesb = new StringBuilder();
            // Appends one star per hidden character, length minus 8 in all: 8 stars for a 16-digit
            // number, 2 for a 10-digit one.
            for (int i = 4; i < resultsb.length() - 4; i++) {
                replacesb.append("*");
            }
            resultsb.replace(4, resultsb.length() - 4, replacesb.toString());
        }
        // Appends a space after each run of four digits, commas or stars: "1234**7890" becomes
        // "1234 **78 90", and a 16-digit result becomes "6222 **** **** 7890 " with a trailing
        // space.
        return resultsb.toString().replaceAll("([\\d,\\*]{4})", "$1 ");


    }


}
