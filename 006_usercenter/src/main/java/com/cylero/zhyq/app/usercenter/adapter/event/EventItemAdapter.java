/*
 * Shows each event as an image loaded from the event's image URL through Glide with a cross-fade
 * into the row's ImageView.
 */
package com.cylero.zhyq.app.usercenter.adapter.event;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.common.BaseAdapter;
import com.cylero.zhyq.app.usercenter.bean.EventBean;

public class EventItemAdapter extends BaseAdapter<EventBean> {

  /**
   * This field hides BaseAdapter's field of the same name; the constructor sets both to the same
   * Context.
   */
  private Context context;

  public EventItemAdapter(Context context) {
    super(context, R.layout.i_event_item__in__event);
    this.context = context;
  }

  @Override protected void convert(BaseViewHolder helper, EventBean eventBean) {
    Glide.with(mContext).load(eventBean.getImg_url()).crossFade().into((ImageView) helper.getView(R.id.eventItem_img));
  }

  /**
   * The id is just the position, so ids change when items are inserted or removed.
   */
  @Override public long getItemId(int position) {
    return position;
  }
}
