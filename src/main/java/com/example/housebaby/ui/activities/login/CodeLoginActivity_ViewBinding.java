/*
 * Connects CodeLoginActivity to its layout. The constructor finds each required view by id, fills
 * the five annotated fields and attaches a debouncing click listener to seven clickable views,
 * each of which calls the same onViewClicked. Each clickable view is remembered in its own field
 * so unbind can remove its listener. unbind also nulls the activity's fields and can run only
 * once.
 */
package com.example.housebaby.ui.activities.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  private View view7f0a0423;

  private View view7f0a038e;

  private View view7f0a046c;

  private View view7f0a049c;

  private View view7f0a0459;

  private View view7f0a0493;

  private View view7f0a045b;

  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // Looks views up under the activity window's decor view, so binding must follow setting the
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that message.
    target.mEdtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'mEdtInputPhone'", EditText.class);
    target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
    // tv_get_code is both a field and a click source, so it is found once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view7f0a0423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
    target.ll_main_page = Utils.findRequiredViewAsType(source, R.id.ll_main_page, "field 'll_main_page'", LinearLayout.class);
    // The remaining six clickable views have no field in the activity; they are kept only here so
    // unbind can reach them.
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
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'onViewClicked'");
    view7f0a049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onViewClicked'");
    view7f0a0459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view7f0a0493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onViewClicked'");
    view7f0a045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    // Guards against a second unbind, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtInputPhone = null;
    target.mEdtInputCode = null;
    target.mTvGetCode = null;
    target.mCbUserAgreement = null;
    target.ll_main_page = null;

    // Setting each listener to null stops the views from holding the anonymous listeners, which
    // refer back to the activity.
    view7f0a0423.setOnClickListener(null);
    view7f0a0423 = null;
    view7f0a038e.setOnClickListener(null);
    view7f0a038e = null;
    view7f0a046c.setOnClickListener(null);
    view7f0a046c = null;
    view7f0a049c.setOnClickListener(null);
    view7f0a049c = null;
    view7f0a0459.setOnClickListener(null);
    view7f0a0459 = null;
    view7f0a0493.setOnClickListener(null);
    view7f0a0493 = null;
    view7f0a045b.setOnClickListener(null);
    view7f0a045b = null;
  }
}
