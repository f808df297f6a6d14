/*
 * Fills message-list rows: convert writes each entry's date and content into its text views and
 * toggles an unread marker, and row ids are simply positions.
 */
package com.cylero.zhyq.app.usercenter.adapter.message;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.common.BaseAdapter;
import com.cylero.zhyq.app.usercenter.bean.MessageBean;

public class MessageItemAdapter extends BaseAdapter<MessageBean.MsglistBean> {

    private Context context;

    public MessageItemAdapter(Context context) {
        super(context, R.layout.i__message_item__in__message);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean.MsglistBean item) {
        holder.setText(R.id.msgItem_time, item.msg_date);
        // The marker shows only when is_readed is exactly "0"; null, "1" or any other value hides
        // it, and calling equals on the literal keeps a null field from throwing.
        holder.setVisible(R.id.msgItem_state, "0".equals(item.is_readed));
        holder.setText(R.id.msgItem_content, item.content);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
