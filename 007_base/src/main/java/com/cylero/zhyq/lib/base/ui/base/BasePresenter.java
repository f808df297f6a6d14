package com.cylero.zhyq.lib.base.ui.base;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylero.zhyq.lib.base.R;
import com.cylero.zhyq.lib.base.rxjava.RxManager;

import java.io.Serializable;

/**
 * mView is the screen while it is attached (null after), mActivity the activity it lives in.
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {
    protected V mView;
    protected BaseActivity mActivity;
    protected RxManager mRxManager = new RxManager();

    @Override
    public void attachView(V view, BaseActivity activity) {
        mView = view;
        mActivity = activity;
    }

    @Override
    public void detachView() {
        mRxManager.clear();
        mView = null;
    }

    /**
     * A result of the screen's activity; presenters that take one override this.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Starts the activity for a result; each extra is "key,value", split at the first comma and
     * passed as a String extra.
     */
    public void start2Activity(Class<?> cls, int requestCode, String... keyValues) {
        Intent intent = new Intent(mActivity, cls);
        for (String keyValue : keyValues) {
            int comma = keyValue.indexOf(',');
            intent.putExtra(keyValue.substring(0, comma), keyValue.substring(comma + 1));
        }
        mActivity.startActivityForResult(intent, requestCode);
    }

    public void start2ActivityPlus(Class<?> cls, int requestCode, String key, Serializable value) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra(key, value);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the empty page in the list as its only item, until the screen sets its own adapter.
     */
    public void notData(RecyclerView rv, String title, int iconResId, String prompt) {
        final View page = LayoutInflater.from(mActivity).inflate(R.layout.include_blank_page, rv, false);
        ((ImageView) page.findViewById(R.id.error_icon)).setImageResource(iconResId);
        ((TextView) page.findViewById(R.id.error_msg)).setText(title);
        ((TextView) page.findViewById(R.id.error_prompt)).setText(prompt);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
    }
}
