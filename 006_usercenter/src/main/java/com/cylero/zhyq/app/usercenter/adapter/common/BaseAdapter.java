/*
 * Common base for the list adapters, wrapping BaseQuickAdapter with one item layout and keeping
 * the Context for dp conversion and resources.
 */
package com.cylero.zhyq.app.usercenter.adapter.common;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
  protected Context context;

  public BaseAdapter(Context context, int layoutResId) {
    super(layoutResId);
    this.context = context;
  }
}
