/*
 * Connects ManagerTypeActivity to its layout. The constructor looks up and assigns the title text
 * and the category list, and routes clicks on three views to onViewClicked. Each clickable view is
 * kept in a field so unbind can remove its listener and drop every reference. A second unbind
 * throws IllegalStateException.
 */
package com.example.housebaby.ui.activities.release;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class ManagerTypeActivity_ViewBinding implements Unbinder {
  private ManagerTypeActivity target;

  private View view7f0a01b4;

  private View view7f0a046b;

  private View view7f0a0386;

  public ManagerTypeActivity_ViewBinding(ManagerTypeActivity target) {
    // Searches the window's decor view, so the ids are found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerTypeActivity_ViewBinding(final ManagerTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Throws if rv_type is missing or is not a RecyclerView.
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01b4 = view;
    // Clicks in quick succession are filtered before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f0a046b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_create_type, "method 'onViewClicked'");
    view7f0a0386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerTypeActivity target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.rv_type = null;

    // Listeners are detached before the fields are nulled.
    view7f0a01b4.setOnClickListener(null);
    view7f0a01b4 = null;
    view7f0a046b.setOnClickListener(null);
    view7f0a046b = null;
    view7f0a0386.setOnClickListener(null);
    view7f0a0386 = null;
  }
}
