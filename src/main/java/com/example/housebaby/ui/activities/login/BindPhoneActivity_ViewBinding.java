/*
 * Wires BindPhoneActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, fills the four fields and routes clicks on the get-code text and the
 * bind button to onViewClicked. unbind later clears the fields and detaches both listeners, which
 * is why each view holding a listener is kept in its own field.
 */
package com.example.housebaby.ui.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view7f0a0423;

  private View view7f0a0092;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'mEdtInputPhone'", EditText.class);
    target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view7f0a0423 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_main_page = Utils.findRequiredViewAsType(source, R.id.ll_main_page, "field 'll_main_page'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    view7f0a0092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of running again, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtInputPhone = null;
    target.mEdtInputCode = null;
    target.mTvGetCode = null;
    target.ll_main_page = null;

    view7f0a0423.setOnClickListener(null);
    view7f0a0423 = null;
    view7f0a0092.setOnClickListener(null);
    view7f0a0092 = null;
  }
}
