/*
 * Wires the fragment's layout to its fields and its click handler. The constructor finds each
 * required view under source and stores nine of them in the fragment's fields. It attaches a
 * debouncing click listener to six other views, and all six forward to onViewClicked. Those six
 * views are also kept here so that unbind can detach their listeners. unbind must run only once,
 * after binding, and it clears every reference it holds.
 */
package com.example.housebaby.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null here means the bindings were already
     * released, and unbind uses that to reject a second call.
     */
    private MyCourseFragment target;

    /**
     * The click views are held so unbind can remove the listeners set on them. The fragment itself
     * has no fields for these views.
     */
    private View viewSllReleaseHouse;
    private View viewStvReleaseHouse;
    private View viewLlZj;
    private View viewLlFl;
    private View viewLlLx;
    private View viewLlZt;

    public MyCourseFragment_ViewBinding(final MyCourseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or if the view is not of
        // the given class. A layout change that drops or retypes one of these views therefore
        // fails at bind time. The quoted string only names the field in that error.
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
        target.mRvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRvCourseList'", RecyclerView.class);
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
        target.tv_zj_money = Utils.findRequiredViewAsType(source, R.id.tv_zj_money, "field 'tv_zj_money'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_fl = Utils.findRequiredViewAsType(source, R.id.tv_fl, "field 'tv_fl'", TextView.class);
        target.mLlHaveRelease = Utils.findRequiredViewAsType(source, R.id.ll_have_release, "field 'mLlHaveRelease'", LinearLayout.class);
        target.mLlNoRelease = Utils.findRequiredViewAsType(source, R.id.ll_no_release, "field 'mLlNoRelease'", LinearLayout.class);
        target.mLlHouseFilter = Utils.findRequiredViewAsType(source, R.id.ll_house_filter, "field 'mLlHouseFilter'", LinearLayout.class);
        // The local view variable carries each click target in turn. It is copied into its field
        // before the listener is set, so unbind can reach it later.
        view = Utils.findRequiredView(source, R.id.sll_release_house, "method 'onViewClicked'");
        viewSllReleaseHouse = view;
        // All six listeners call the same onViewClicked with the clicked view, so the fragment
        // must tell them apart by id. The debouncing base class drops clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_release_house, "method 'onViewClicked'");
        viewStvReleaseHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zj, "method 'onViewClicked'");
        viewLlZj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fl, "method 'onViewClicked'");
        viewLlFl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lx, "method 'onViewClicked'");
        viewLlLx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zt, "method 'onViewClicked'");
        viewLlZt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the fragment's fields can
        // still be nulled below.
        MyCourseFragment target = this.target;
        // A second unbind finds target already null and throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while
        // the fragment object lives on.
        target.mSmartLayout = null;
        target.mRvCourseList = null;
        target.mEdtSearch = null;
        target.tv_zj_money = null;
        target.tv_state = null;
        target.tv_fl = null;
        target.mLlHaveRelease = null;
        target.mLlNoRelease = null;
        target.mLlHouseFilter = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // anonymous classes that point back to the fragment.
        viewSllReleaseHouse.setOnClickListener(null);
        viewSllReleaseHouse = null;
        viewStvReleaseHouse.setOnClickListener(null);
        viewStvReleaseHouse = null;
        viewLlZj.setOnClickListener(null);
        viewLlZj = null;
        viewLlFl.setOnClickListener(null);
        viewLlFl = null;
        viewLlLx.setOnClickListener(null);
        viewLlLx = null;
        viewLlZt.setOnClickListener(null);
        viewLlZt = null;
    }
}
