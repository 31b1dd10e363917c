/*
 * Connects MineFragment's layout to its fields and click handler. The constructor looks up the
 * avatar, nickname and phone views and stores them in the fragment. It routes five entry views to
 * onViewClicked, and keeps each of them so unbind can detach its listener.
 */
package com.example.housebaby.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Holds the ll_user_info row.
   */
  private View viewUserInfo;

  private View viewMyHouses;

  private View viewAchievement;

  private View viewFeedback;

  private View viewSystemSet;

  /**
   * Looks views up under the given root; a missing id or mismatched type throws, so the layout
   * must contain all eight views.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mIfvHeadIcon = Utils.findRequiredViewAsType(source, R.id.ifv_head_icon, "field 'mIfvHeadIcon'", ImageFilterView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    viewUserInfo = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked, which
    // tells the five entries apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_houses, "method 'onViewClicked'");
    viewMyHouses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_achievement, "method 'onViewClicked'");
    viewAchievement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_set, "method 'onViewClicked'");
    viewSystemSet = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields prevents its view callbacks from reaching views that are no
    // longer bound.
    target.mIfvHeadIcon = null;
    target.mTvNickName = null;
    target.mTvPhone = null;

    // Removing the listeners stops the entry views from holding the fragment through them.
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewMyHouses.setOnClickListener(null);
    viewMyHouses = null;
    viewAchievement.setOnClickListener(null);
    viewAchievement = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewSystemSet.setOnClickListener(null);
    viewSystemSet = null;
  }
}
