/*
 * Binds MyHousesActivity's title, the three tab labels with their shape indicators, the house
 * list, its refresh layout and the empty-state container. Clicks on back and on the three tab
 * areas go to the activity's onViewClicked. Every lookup is required, so the constructor fails at
 * the first missing id or wrong type. unbind nulls all ten fields, removes the four listeners and
 * may be called only once.
 */
package com.example.housebaby.ui.activities.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.example.housebaby.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyHousesActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private MyHousesActivity target;

    /**
     * The four click views are held only so that unbind can detach their listeners.
     */
    private View viewIvBack;
    private View viewLlClickDfb;
    private View viewLlClickYfb;
    private View viewLlClickYxj;

    public MyHousesActivity_ViewBinding(MyHousesActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public MyHousesActivity_ViewBinding(final MyHousesActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDfb = Utils.findRequiredViewAsType(source, R.id.tv_dfb, "field 'mTvDfb'", TextView.class);
        target.mStvDfb = Utils.findRequiredViewAsType(source, R.id.stv_dfb, "field 'mStvDfb'", ShapeTextView.class);
        target.mTvYfb = Utils.findRequiredViewAsType(source, R.id.tv_yfb, "field 'mTvYfb'", TextView.class);
        target.mStvYfb = Utils.findRequiredViewAsType(source, R.id.stv_yfb, "field 'mStvYfb'", ShapeTextView.class);
        target.mTvYxj = Utils.findRequiredViewAsType(source, R.id.tv_yxj, "field 'mTvYxj'", TextView.class);
        target.mStvYxj = Utils.findRequiredViewAsType(source, R.id.stv_yxj, "field 'mStvYxj'", ShapeTextView.class);
        // The house list is bound as a SwipeRecyclerView, not a plain RecyclerView, so the cast
        // checks for that class.
        target.mRvMyHouse = Utils.findRequiredViewAsType(source, R.id.rv_my_house, "field 'mRvMyHouse'", SwipeRecyclerView.class);
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        // These four views get listeners but no field; they all pass the clicked view to the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_click_dfb, "method 'onViewClicked'");
        viewLlClickDfb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_click_yfb, "method 'onViewClicked'");
        viewLlClickYfb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_click_yxj, "method 'onViewClicked'");
        viewLlClickYxj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyHousesActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvDfb = null;
        target.mStvDfb = null;
        target.mTvYfb = null;
        target.mStvYfb = null;
        target.mTvYxj = null;
        target.mStvYxj = null;
        target.mRvMyHouse = null;
        target.mSmartLayout = null;
        target.ll_no_data = null;

        // Detaching the listeners stops late clicks from reaching an activity whose fields are
        // already null.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlClickDfb.setOnClickListener(null);
        viewLlClickDfb = null;
        viewLlClickYfb.setOnClickListener(null);
        viewLlClickYfb = null;
        viewLlClickYxj.setOnClickListener(null);
        viewLlClickYxj = null;
    }
}
