/*
 * Binds SystemSetActivity to its layout. The title and cache-size text views go into the
 * activity's fields. Eight clickable views each get a debouncing listener that forwards the tapped
 * view to onViewClicked. unbind clears the fields and removes those listeners, and it can be
 * called only once.
 */
package com.example.housebaby.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class SystemSetActivity_ViewBinding implements Unbinder {
    private SystemSetActivity target;

    /**
     * One reference for each clickable view, kept only so unbind can detach its listener. The
     * order matches the constructor and unbind.
     */
    private View ivBackView;
    private View tvModifyPhoneView;
    private View tvModifyPasswordView;
    private View rlClearCacheView;
    private View tvPrivatePolicyView;
    private View tvUserServiceView;
    private View tvLogoutView;
    private View tvContactCustomerView;

    /**
     * Looks the views up under the activity window's decor view.
     */
    public SystemSetActivity_ViewBinding(SystemSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A layout that lacks any of these ids, or holds a different view
     * type for a field, throws with the quoted field or method text.
     */
    public SystemSetActivity_ViewBinding(final SystemSetActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);

        // Reused for each clickable view in turn. Each view is also stored in its own field before
        // its listener is set.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The listener captures the final target parameter, not this.target, so taps reach the
        // activity until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify_phone, "method 'onViewClicked'");
        tvModifyPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify_password, "method 'onViewClicked'");
        tvModifyPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The clear-cache row gets the same debouncing listener as the rest, and its case in the
        // activity has no isFastDoubleClick check.
        view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
        rlClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private_policy, "method 'onViewClicked'");
        tvPrivatePolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_service, "method 'onViewClicked'");
        tvUserServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_customer, "method 'onViewClicked'");
        tvContactCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target first so that a second call throws. It then nulls both text-view fields and
     * removes and drops all eight listeners.
     */
    @Override
    public void unbind() {
        SystemSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCache = null;

        // Setting the listener to null means taps on these views no longer call into the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvModifyPhoneView.setOnClickListener(null);
        tvModifyPhoneView = null;
        tvModifyPasswordView.setOnClickListener(null);
        tvModifyPasswordView = null;
        rlClearCacheView.setOnClickListener(null);
        rlClearCacheView = null;
        tvPrivatePolicyView.setOnClickListener(null);
        tvPrivatePolicyView = null;
        tvUserServiceView.setOnClickListener(null);
        tvUserServiceView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        tvContactCustomerView.setOnClickListener(null);
        tvContactCustomerView = null;
    }
}
