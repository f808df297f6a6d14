/*
 * Binds ViewContractActivity's refreshLayout and rvContracts fields to views found by id, either
 * in the activity's decor view or in a given source view, and clears them on unbind.
 * findRequiredViewAsType fails when a view is absent or of the wrong type. unbind works once; a
 * second call finds target null and throws IllegalStateException.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.viewcontract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylero.zhyq.app.usercenter.R;

public class ViewContractActivity_ViewBinding implements Unbinder {
    private ViewContractActivity target;

    @UiThread
    public ViewContractActivity_ViewBinding(ViewContractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewContractActivity_ViewBinding(ViewContractActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvContracts = Utils.findRequiredViewAsType(source, R.id.rv_contracts, "field 'rvContracts'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewContractActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call sees null and throws.
        this.target = null;

        target.refreshLayout = null;
        target.rvContracts = null;
    }
}
