/*
 * Binds InfoCollectionActivity's layout views to its fields and sends clicks on the back and
 * commit views to its onViewClicked method. The constructor must run after the activity's content
 * view is set, because every lookup is required and fails on a missing id. unbind then detaches
 * both listeners and nulls the fields, and it may run only once.
 */
package com.example.housebaby.ui.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class InfoCollectionActivity_ViewBinding implements Unbinder {
  private InfoCollectionActivity target;

  /**
   * Kept only so that unbind can remove the back view's listener.
   */
  private View view2131362383;

  private View view2131362417;

  public InfoCollectionActivity_ViewBinding(InfoCollectionActivity target) {
    // With no explicit root, the search starts at the window's decor view, which covers the whole
    // activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public InfoCollectionActivity_ViewBinding(final InfoCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtBabyName = Utils.findRequiredViewAsType(source, R.id.edt_baby_name, "field 'mEdtBabyName'", EditText.class);
    target.mRbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'mRbBoy'", RadioButton.class);
    target.mEdtBorn = Utils.findRequiredViewAsType(source, R.id.edt_born, "field 'mEdtBorn'", EditText.class);
    // Both clickable views pass the clicked view to the same method, so the activity has to tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit, "method 'onViewClicked'");
    view2131362417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoCollectionActivity target = this.target;
    // target is cleared right after this check, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEdtBabyName = null;
    target.mRbBoy = null;
    target.mEdtBorn = null;

    view2131362383.setOnClickListener(null);
    view2131362383 = null;
    view2131362417.setOnClickListener(null);
    view2131362417 = null;
  }
}
