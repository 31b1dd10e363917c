/*
 * Connects FirstPageFragment's layout to its fields and click handler. The constructor looks up
 * the city label, refresh layout, banner and house list and stores them in the fragment. It hooks
 * six entry views to onViewClicked, and keeps each of them in a field so unbind can remove its
 * listener.
 */
package com.example.housebaby.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds the home tab's views and routes its six entries to onViewClicked(View).
 */
public class FirstPageFragment_ViewBinding implements Unbinder {
  private FirstPageFragment target;

  /**
   * Holds the tv_search view.
   */
  private View view7f0a02bb;

  /**
   * Holds the tv_whole_rent view.
   */
  private View view7f0a0348;

  /**
   * Holds the tv_share_rent view.
   */
  private View view7f0a0349;

  /**
   * Holds the tv_map_house view.
   */
  private View view7f0a034a;

  /**
   * Holds the tv_clean view.
   */
  private View view7f0a034b;

  /**
   * Holds the tv_repair view.
   */
  private View view7f0a034c;

  /**
   * Searches the given root view; there is no window-based constructor here. Any missing id or
   * mismatched type throws, so the layout must contain all ten views.
   */
  public FirstPageFragment_ViewBinding(final FirstPageFragment target, View source) {
    this.target = target;

    View view;
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'mRvHouse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0a02bb = view;
    // The debouncing listener suppresses rapid repeated clicks, and onViewClicked tells the six
    // views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_whole_rent, "method 'onViewClicked'");
    view7f0a0348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_rent, "method 'onViewClicked'");
    view7f0a0349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_house, "method 'onViewClicked'");
    view7f0a034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
    view7f0a034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repair, "method 'onViewClicked'");
    view7f0a034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callable once: the target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FirstPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mSmartLayout = null;
    target.mBanner = null;
    target.mRvHouse = null;

    // Removing each listener stops these views from holding the fragment through them.
    view7f0a02bb.setOnClickListener(null);
    view7f0a02bb = null;
    view7f0a0348.setOnClickListener(null);
    view7f0a0348 = null;
    view7f0a0349.setOnClickListener(null);
    view7f0a0349 = null;
    view7f0a034a.setOnClickListener(null);
    view7f0a034a = null;
    view7f0a034b.setOnClickListener(null);
    view7f0a034b = null;
    view7f0a034c.setOnClickListener(null);
    view7f0a034c = null;
  }
}
