/*
 * Connects a HouseMapActivity to its layout: the constructor looks up four views and stores them
 * in the activity's fields, then gives five clickable views a debounced listener that forwards to
 * the activity. Each clickable view is also kept in a field of its own so that unbind can later
 * detach its listener and drop every reference. After unbind the binding cannot be used again.
 */
package com.example.housebaby.ui.activities.house;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;
import com.amap.api.maps.MapView;

/**
 * Binds the house map's title, map and filter bar, and routes its five click targets to
 * onViewClicked(View).
 */
public class HouseMapActivity_ViewBinding implements Unbinder {
  private HouseMapActivity target;

  private View view7f0a024f;

  private View view7f0a02a7;

  private View view7f0a02a9;

  private View view7f0a02a5;

  private View view7f0a02ab;

  /**
   * Looks views up under the window's decor view, so the activity's content must be set before
   * this runs.
   */
  public HouseMapActivity_ViewBinding(HouseMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseMapActivity_ViewBinding(final HouseMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mHouseMap = Utils.findRequiredViewAsType(source, R.id.house_map, "field 'mHouseMap'", MapView.class);
    target.tv_zj_money = Utils.findRequiredViewAsType(source, R.id.tv_zj_money, "field 'tv_zj_money'", TextView.class);
    target.ll_house_filter = Utils.findRequiredViewAsType(source, R.id.ll_house_filter, "field 'll_house_filter'", LinearLayout.class);
    // The local view is reused for each click target, and copying it to a field is what lets
    // unbind remove this listener. DebouncingOnClickListener drops a click that arrives before the
    // previous one has been handled, so a fast double tap calls onViewClicked once.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zj, "method 'onViewClicked'");
    view7f0a02a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lx, "method 'onViewClicked'");
    view7f0a02a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f0a02a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
    view7f0a02ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseMapActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mHouseMap = null;
    target.tv_zj_money = null;
    target.ll_house_filter = null;

    // The listeners must be removed because each anonymous listener captures target.
    view7f0a024f.setOnClickListener(null);
    view7f0a024f = null;
    view7f0a02a7.setOnClickListener(null);
    view7f0a02a7 = null;
    view7f0a02a9.setOnClickListener(null);
    view7f0a02a9 = null;
    view7f0a02a5.setOnClickListener(null);
    view7f0a02a5 = null;
    view7f0a02ab.setOnClickListener(null);
    view7f0a02ab = null;
  }
}
