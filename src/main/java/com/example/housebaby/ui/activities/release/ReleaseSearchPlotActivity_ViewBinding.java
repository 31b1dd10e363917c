/*
 * Connects ReleaseSearchPlotActivity's layout to its fields and click handler. The constructor
 * finds the input box and the list and stores them in the activity. It routes the back, search and
 * map-point views to onViewClicked, and keeps those three views so unbind can detach them.
 */
package com.example.housebaby.ui.activities.release;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class ReleaseSearchPlotActivity_ViewBinding implements Unbinder {
    private ReleaseSearchPlotActivity target;

    private View viewIvBack;
    private View viewTvSearch;
    private View viewTvMapPoint;

    /**
     * Without an explicit root view, the activity window's decor view is searched.
     */
    public ReleaseSearchPlotActivity_ViewBinding(ReleaseSearchPlotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or the view has the wrong type, so a layout without
     * any of these five views fails here.
     */
    public ReleaseSearchPlotActivity_ViewBinding(final ReleaseSearchPlotActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtInputName = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'mEdtInputName'", EditText.class);
        target.mRvPlot = Utils.findRequiredViewAsType(source, R.id.rv_plot, "field 'mRvPlot'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // Each DebouncingOnClickListener suppresses rapid repeated clicks before passing the view
        // on, and onViewClicked tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_map_point, "method 'onViewClicked'");
        viewTvMapPoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Callable once: the target is cleared first, so a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        ReleaseSearchPlotActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtInputName = null;
        target.mRvPlot = null;

        // Removing the listeners stops the views from holding the activity through them.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewTvMapPoint.setOnClickListener(null);
        viewTvMapPoint = null;
    }
}
