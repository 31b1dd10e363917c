/*
 * Binds SelectTypeActivity's title, right-hand text and list views to its fields and sends taps on
 * tv_right, iv_back and stv_confirm_select to onViewClicked. Each clickable view is kept so unbind
 * can remove its listener. unbind runs once; after that, target is null and a second call throws.
 */
package com.example.housebaby.ui.activities.release;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class SelectTypeActivity_ViewBinding implements Unbinder {
  private SelectTypeActivity target;

  private View view2131362228;

  private View view2131362923;

  private View view2131362693;

  public SelectTypeActivity_ViewBinding(SelectTypeActivity target) {
    // Uses the activity's decor view as root, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectTypeActivity_ViewBinding(final SelectTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right is both a field and a click target. It is found once as a plain view, cast for the
    // field, and kept for listener removal, so the field and the listener share one lookup.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131362923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_confirm_select, "method 'onViewClicked'");
    view2131362693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectTypeActivity target = this.target;
    // The null check turns a repeated unbind into an immediate failure.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.rv_type = null;

    // Clearing each listener releases the anonymous listeners, which keep the activity reachable
    // through target.
    view2131362923.setOnClickListener(null);
    view2131362923 = null;
    view2131362228.setOnClickListener(null);
    view2131362228 = null;
    view2131362693.setOnClickListener(null);
    view2131362693 = null;
  }
}
