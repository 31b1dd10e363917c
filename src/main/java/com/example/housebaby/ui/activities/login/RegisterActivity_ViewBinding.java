/*
 * Connects RegisterActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each view by id and stores it in the activity's field, in a private
 * field of its own, or in both. Each clickable view gets a listener that forwards to
 * onViewClicked. unbind reverses this: it clears the activity's fields, detaches and drops the
 * stored views, and throws if it runs a second time.
 */
package com.example.housebaby.ui.activities.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View tvGetCodeView;
    private View tvBackView;
    private View stvRegisterView;
    private View tvPolicyView;
    private View tvUserAgreementView;

    /**
     * With no explicit root, lookups search the activity window's decor view, so the content view
     * must already be set.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the id is missing or the view has the wrong type, so a
     * layout change fails here rather than later as a null field.
     */
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'mEdtInputPhone'", EditText.class);
        target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
        // tv_get_code is both a bound field and a click target, so it is found once as a plain
        // View and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        // Kept so unbind can remove the listener; the four other click views are kept for the same
        // reason.
        tvGetCodeView = view;
        // DebouncingOnClickListener drops clicks that come too close together and passes the
        // clicked view on, and onViewClicked switches on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtInputPassword = Utils.findRequiredViewAsType(source, R.id.edt_input_password, "field 'mEdtInputPassword'", EditText.class);
        target.mEdtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'mEdtConfirmPassword'", EditText.class);
        target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
        target.mLlMainPage = Utils.findRequiredViewAsType(source, R.id.ll_main_page, "field 'mLlMainPage'", LinearLayout.class);
        target.iv_eye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
        target.iv_eye_one = Utils.findRequiredViewAsType(source, R.id.iv_eye_one, "field 'iv_eye_one'", ImageView.class);
        // Click-only views get no activity field; only this binding holds them.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The register, user agreement and policy views follow the same pattern as the back view.
        view = Utils.findRequiredView(source, R.id.stv_register, "method 'onViewClicked'");
        stvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
        tvUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onViewClicked'");
        tvPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before the field is cleared, so the rest of unbind still
        // reaches the activity while this binding already counts as cleared.
        RegisterActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtInputPhone = null;
        target.mEdtInputCode = null;
        target.mTvGetCode = null;
        target.mEdtInputPassword = null;
        target.mEdtConfirmPassword = null;
        target.mCbUserAgreement = null;
        target.mLlMainPage = null;
        target.iv_eye = null;
        target.iv_eye_one = null;

        // Removing the listeners stops these views from holding anonymous listeners that refer to
        // the activity.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        stvRegisterView.setOnClickListener(null);
        stvRegisterView = null;
        tvUserAgreementView.setOnClickListener(null);
        tvUserAgreementView = null;
        tvPolicyView.setOnClickListener(null);
        tvPolicyView = null;
    }
}
