/*
 * Connects PasswordLoginActivity's annotated fields and click handler to the views under a given
 * root view, and releases them later. The constructor looks up each view by id, casts it to the
 * field's type and assigns it directly into the activity. For the nine clickable ids it also
 * installs a debouncing listener that forwards the tapped view to onViewClicked, which switches on
 * its id. Each clickable view is kept in its own field so unbind can remove its listener. unbind
 * clears every field and may run only once.
 */
package com.example.housebaby.ui.activities.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind. A null value marks the bindings as already
     * released.
     */
    private PasswordLoginActivity target;

    /**
     * Each of these fields holds one clickable view, kept only so unbind can detach its listener.
     * Views that are read but never clicked need no such field.
     */
    private View view7f0a0493;
    private View view7f0a045b;
    private View view7f0a0423;
    private View view7f0a0421;
    private View view7f0a020f;
    private View view7f0a0225;
    private View view7f0a038e;
    private View view7f0a046c;
    private View view7f0a049c;

    public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist in the
        // activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw when an id is missing, and the error names the field
        // text given here. A layout that drops any of these ids therefore fails at binding time
        // instead of on first use.
        target.mEdtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'mEdtInputPhone'", EditText.class);
        target.mEdtInputPassword = Utils.findRequiredViewAsType(source, R.id.edt_input_password, "field 'mEdtInputPassword'", EditText.class);
        target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
        // A view that is both a field and a click target is fetched once, cast for the field,
        // stored for unbind, and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'mTvUserAgreement' and method 'onViewClicked'");
        target.mTvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'mTvUserAgreement'", TextView.class);
        view7f0a0493 = view;
        // ButterKnife's debouncing listener filters rapid repeated taps. It passes the clicked
        // view on so onViewClicked can tell the sources apart by getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_policy, "field 'mTvPolicy' and method 'onViewClicked'");
        target.mTvPolicy = Utils.castView(view, R.id.tv_policy, "field 'mTvPolicy'", TextView.class);
        view7f0a045b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are just looked up and cast into their fields.
        target.ll_main_page = Utils.findRequiredViewAsType(source, R.id.ll_main_page, "field 'll_main_page'", RelativeLayout.class);
        target.mTvCodeLoginSelect = Utils.findRequiredViewAsType(source, R.id.tv_code_login_select, "field 'mTvCodeLoginSelect'", TextView.class);
        target.mTvCodeIndicator = Utils.findRequiredViewAsType(source, R.id.tv_code_indicator, "field 'mTvCodeIndicator'", TextView.class);
        target.mTvPasswordLoginSelect = Utils.findRequiredViewAsType(source, R.id.tv_password_login_select, "field 'mTvPasswordLoginSelect'", TextView.class);
        target.mTvPasswordIndicator = Utils.findRequiredViewAsType(source, R.id.tv_password_indicator, "field 'mTvPasswordIndicator'", TextView.class);
        target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        view7f0a0423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlCodeLogin = Utils.findRequiredViewAsType(source, R.id.ll_code_login, "field 'mLlCodeLogin'", LinearLayout.class);
        target.mLlPasswordLogin = Utils.findRequiredViewAsType(source, R.id.ll_password_login, "field 'mLlPasswordLogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
        target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
        view7f0a0421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edt_input_account = Utils.findRequiredViewAsType(source, R.id.edt_input_account, "field 'edt_input_account'", EditText.class);
        target.iv_eye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
        // These ids are click targets only, with no field in the activity, so only the listener is
        // installed.
        view = Utils.findRequiredView(source, R.id.ll_code_login_select, "method 'onViewClicked'");
        view7f0a020f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_password_login_select, "method 'onViewClicked'");
        view7f0a0225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_login, "method 'onViewClicked'");
        view7f0a038e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_register, "method 'onViewClicked'");
        view7f0a046c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // For tv_wx_login, onViewClicked adds its own double-click check on top of this
        // debouncing.
        view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'onViewClicked'");
        view7f0a049c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PasswordLoginActivity target = this.target;
        // A second call throws here, because target is set to null right after the first call
        // passes this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the bound views.
        target.mEdtInputPhone = null;
        target.mEdtInputPassword = null;
        target.mCbUserAgreement = null;
        target.mTvUserAgreement = null;
        target.mTvPolicy = null;
        target.ll_main_page = null;
        target.mTvCodeLoginSelect = null;
        target.mTvCodeIndicator = null;
        target.mTvPasswordLoginSelect = null;
        target.mTvPasswordIndicator = null;
        target.mEdtInputCode = null;
        target.mTvGetCode = null;
        target.mLlCodeLogin = null;
        target.mLlPasswordLogin = null;
        target.tv_forget_password = null;
        target.edt_input_account = null;
        target.iv_eye = null;

        // The listeners are removed because each anonymous listener holds the activity through the
        // captured target. Otherwise the views would keep the activity reachable.
        view7f0a0493.setOnClickListener(null);
        view7f0a0493 = null;
        view7f0a045b.setOnClickListener(null);
        view7f0a045b = null;
        view7f0a0423.setOnClickListener(null);
        view7f0a0423 = null;
        view7f0a0421.setOnClickListener(null);
        view7f0a0421 = null;
        view7f0a020f.setOnClickListener(null);
        view7f0a020f = null;
        view7f0a0225.setOnClickListener(null);
        view7f0a0225 = null;
        view7f0a038e.setOnClickListener(null);
        view7f0a038e = null;
        view7f0a046c.setOnClickListener(null);
        view7f0a046c = null;
        view7f0a049c.setOnClickListener(null);
        view7f0a049c = null;
    }
}
