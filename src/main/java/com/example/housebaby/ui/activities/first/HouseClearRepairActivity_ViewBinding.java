/*
 * Binds HouseClearRepairActivity's title and background image fields from its window and routes
 * clicks on the back view to onViewClicked(). That handler takes no argument, so the clicked view
 * is not passed to it. unbind clears both fields and the back listener, and it may run only once.
 */
package com.example.housebaby.ui.activities.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class HouseClearRepairActivity_ViewBinding implements Unbinder {
  private HouseClearRepairActivity target;

  /**
   * Kept so unbind can remove the back view's listener.
   */
  private View view7f0902dd;

  public HouseClearRepairActivity_ViewBinding(HouseClearRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseClearRepairActivity_ViewBinding(final HouseClearRepairActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBackPic = Utils.findRequiredViewAsType(source, R.id.iv_back_pic, "field 'mIvBackPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902dd = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HouseClearRepairActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBackPic = null;

    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
  }
}
