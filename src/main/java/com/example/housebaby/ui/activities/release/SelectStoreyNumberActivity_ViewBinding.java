/*
 * Connects the views of SelectStoreyNumberActivity to its fields and sends taps on the back and
 * confirm views to onViewClicked, then undoes this in unbind. The constructor looks up each view
 * by id under the given root. If a view is missing or has the wrong type, the lookup throws an
 * exception that names the field. The two clickable views are kept so their listeners can be
 * removed later. unbind may run only once, because it clears target.
 */
package com.example.housebaby.ui.activities.release;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class SelectStoreyNumberActivity_ViewBinding implements Unbinder {
  private SelectStoreyNumberActivity target;

  private View view2131362228;

  private View view2131362690;

  /**
   * The root here is the activity's decor view, so the layout must already be set or every
   * required lookup throws.
   */
  public SelectStoreyNumberActivity_ViewBinding(SelectStoreyNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectStoreyNumberActivity_ViewBinding(final SelectStoreyNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtInputLd = Utils.findRequiredViewAsType(source, R.id.edt_input_ld, "field 'mEdtInputLd'", EditText.class);
    target.mCbLd = Utils.findRequiredViewAsType(source, R.id.cb_ld, "field 'mCbLd'", CheckBox.class);
    target.mEdtInputDy = Utils.findRequiredViewAsType(source, R.id.edt_input_dy, "field 'mEdtInputDy'", EditText.class);
    target.mCbDy = Utils.findRequiredViewAsType(source, R.id.cb_dy, "field 'mCbDy'", CheckBox.class);
    target.mEdtInputHh = Utils.findRequiredViewAsType(source, R.id.edt_input_hh, "field 'mEdtInputHh'", EditText.class);
    target.mCbHh = Utils.findRequiredViewAsType(source, R.id.cb_hh, "field 'mCbHh'", CheckBox.class);
    target.mTvHl = Utils.findRequiredViewAsType(source, R.id.tv_hl, "field 'mTvHl'", TextView.class);
    target.mTvDy = Utils.findRequiredViewAsType(source, R.id.tv_dy, "field 'mTvDy'", TextView.class);
    target.mTvHh = Utils.findRequiredViewAsType(source, R.id.tv_hh, "field 'mTvHh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362228 = view;
    // DebouncingOnClickListener ignores taps that come before its reset runs. A quick double tap
    // on confirm therefore calls onViewClicked once and does not set the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_confirm, "method 'onViewClicked'");
    view2131362690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectStoreyNumberActivity target = this.target;
    // A second unbind finds target already null and fails at once instead of clearing fields on a
    // dead activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEdtInputLd = null;
    target.mCbLd = null;
    target.mEdtInputDy = null;
    target.mCbDy = null;
    target.mEdtInputHh = null;
    target.mCbHh = null;
    target.mTvHl = null;
    target.mTvDy = null;
    target.mTvHh = null;

    // Removing the listeners drops the anonymous listeners that hold the activity through target.
    view2131362228.setOnClickListener(null);
    view2131362228 = null;
    view2131362690.setOnClickListener(null);
    view2131362690 = null;
  }
}
