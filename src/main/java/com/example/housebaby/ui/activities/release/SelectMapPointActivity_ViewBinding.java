/*
 * Binds the activity's views and click handlers and later undoes the binding. The constructor
 * looks up four fields and three clickable views, all of which send clicks to onViewClicked;
 * unbind nulls the fields, detaches the listeners and can run only once.
 */
package com.example.housebaby.ui.activities.release;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.amap.api.maps.MapView;
import com.example.housebaby.R;

public class SelectMapPointActivity_ViewBinding implements Unbinder {
    private SelectMapPointActivity target;

    private View viewIvBack;
    private View viewTvRight;
    private View viewStvConfirm;

    /**
     * Binds against the window's decor view, so the lookups search the whole activity layout.
     */
    public SelectMapPointActivity_ViewBinding(SelectMapPointActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectMapPointActivity_ViewBinding(final SelectMapPointActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, naming
        // the field or method in its message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mHouseMap = Utils.findRequiredViewAsType(source, R.id.house_map, "field 'mHouseMap'", MapView.class);
        target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'mTvDetailAddress'", TextView.class);
        target.mSllBottom = Utils.findRequiredViewAsType(source, R.id.sll_bottom, "field 'mSllBottom'", ShapeLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // The debouncing listener drops further clicks until the main thread has run its re-enable
        // step, so a quick double tap can't call onViewClicked twice in one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_confirm, "method 'onViewClicked'");
        viewStvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The target is nulled first, so a second unbind throws instead of clearing twice; afterwards,
     * no bound view keeps a listener that points back at the activity.
     */
    @Override
    public void unbind() {
        SelectMapPointActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mHouseMap = null;
        target.mTvDetailAddress = null;
        target.mSllBottom = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewStvConfirm.setOnClickListener(null);
        viewStvConfirm = null;
    }
}
