/*
 * Base activity for list screens that fixes the setup order. onCreate installs the view returned
 * by getLayout, then calls initView, initListener and initData in that order. Every click it
 * receives as the View.OnClickListener goes to processClick. changePager shows the content view
 * only for PAGE_CONTENT; for any other state it makes the view INVISIBLE, so the view keeps its
 * space in the layout.
 */
package com.cylero.zhyq.app.saveloaninfo.itemtext;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * 列表页面基类：onCreate 依次调用 getLayout、initView、initListener、initData
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 页面状态：数据已加载，显示内容
     */
    protected static final int PAGE_CONTENT = 2;

    private View mContentView;

    protected abstract View getLayout();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void processClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = getLayout();
        setContentView(mContentView);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    /**
     * 切换页面状态，PAGE_CONTENT 时显示内容
     */
    protected void changePager(int state) {
        mContentView.setVisibility(state == PAGE_CONTENT ? View.VISIBLE : View.INVISIBLE);
    }
}
