/*
 * Wires a ForgetActivity to its layout: eight views are stored into the activity's fields, and
 * three views get debounced listeners that call onViewClicked. The get-code view is both a field
 * and a click target. unbind clears the fields and listeners once; a second call throws.
 */
package com.example.housebaby.ui.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

/**
 * Holds the target and the three click views from binding until unbind.
 */
public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View view2131362381;

  private View view2131362423;

  private View view2131362418;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'mEdtInputPhone'", EditText.class);
    target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
    target.mEdtInputPassword = Utils.findRequiredViewAsType(source, R.id.edt_input_password, "field 'mEdtInputPassword'", EditText.class);
    target.mEdtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'mEdtConfirmPassword'", EditText.class);
    // tv_get_code is found once as a plain View and then cast to TextView for the field, so one
    // lookup serves both the field and the listener; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view2131362381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlMainPage = Utils.findRequiredViewAsType(source, R.id.ll_main_page, "field 'mLlMainPage'", LinearLayout.class);
    // The two eye icons are bound only as fields and get no listener here.
    target.iv_eye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    target.iv_eye_one = Utils.findRequiredViewAsType(source, R.id.iv_eye_one, "field 'iv_eye_one'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.stv_register, "method 'onViewClicked'");
    view2131362423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131362418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // A repeated unbind throws because target is nulled here before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtInputPhone = null;
    target.mEdtInputCode = null;
    target.mEdtInputPassword = null;
    target.mEdtConfirmPassword = null;
    target.mTvGetCode = null;
    target.mLlMainPage = null;
    target.iv_eye = null;
    target.iv_eye_one = null;

    // Listeners are removed because each anonymous listener captures target.
    view2131362381.setOnClickListener(null);
    view2131362381 = null;
    view2131362423.setOnClickListener(null);
    view2131362423 = null;
    view2131362418.setOnClickListener(null);
    view2131362418 = null;
  }
}
