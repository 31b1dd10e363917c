/*
 * Binds RealNameActivity's two input fields and its error row from the given root view. Clicks on
 * stv_auth go through a debouncing listener to onViewClicked, which takes no argument because it
 * is the only click target. unbind clears the fields, detaches that listener, and throws if called
 * a second time.
 */
package com.example.housebaby.ui.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class RealNameActivity_ViewBinding implements Unbinder {
    private RealNameActivity target;

    /**
     * Kept only so unbind can remove the listener from the stv_auth view.
     */
    private View view7f0a037e;

    public RealNameActivity_ViewBinding(RealNameActivity target) {
        // Searches from the window's decor view, so the three ids and stv_auth must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'mEdtRealName'", EditText.class);
        target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'mEdtIdCard'", EditText.class);
        target.ll_wrong_ts = Utils.findRequiredViewAsType(source, R.id.ll_wrong_ts, "field 'll_wrong_ts'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.stv_auth, "method 'onViewClicked'");
        view7f0a037e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, since onViewClicked serves only this one
                // view.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RealNameActivity target = this.target;
        // target is nulled just after this check, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtRealName = null;
        target.mEdtIdCard = null;
        target.ll_wrong_ts = null;

        view7f0a037e.setOnClickListener(null);
        view7f0a037e = null;
    }
}
