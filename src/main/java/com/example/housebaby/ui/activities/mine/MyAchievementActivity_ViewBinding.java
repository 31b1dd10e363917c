/*
 * Looks up the achievement screen's views under a root view, stores them in the activity's fields,
 * and sends clicks on four views to the activity's onViewClicked. The constructor does all
 * binding. unbind undoes it by clearing every bound field and removing the four click listeners. A
 * binding can be undone only once. The required lookups fail with an exception if an id is missing
 * from the root or the view has the wrong class, so the views must already be in the hierarchy
 * when this is built.
 */
package com.example.housebaby.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.example.housebaby.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAchievementActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null in unbind, which is how a second
   * unbind call is detected.
   */
  private MyAchievementActivity target;

  /**
   * This and the next three fields keep the clickable views so that unbind can detach their
   * listeners later.
   */
  private View view7f0a01b4;

  private View view7f0a0208;

  private View view7f0a020a;

  private View view7f0a0207;

  /**
   * Uses the activity window's decor view as the root, so this can find only views that are
   * already in the window's hierarchy.
   */
  public MyAchievementActivity_ViewBinding(MyAchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAchievementActivity_ViewBinding(final MyAchievementActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is not found or the view
    // is not of the given class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStudyRecord = Utils.findRequiredViewAsType(source, R.id.tv_study_record, "field 'mTvStudyRecord'", TextView.class);
    target.mIndicatorStudyRecord = Utils.findRequiredViewAsType(source, R.id.indicator_study_record, "field 'mIndicatorStudyRecord'", ShapeTextView.class);
    target.mTvXzq = Utils.findRequiredViewAsType(source, R.id.tv_xzq, "field 'mTvXzq'", TextView.class);
    target.mIndicatorXzq = Utils.findRequiredViewAsType(source, R.id.indicator_xzq, "field 'mIndicatorXzq'", ShapeTextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mIndicatorIntegral = Utils.findRequiredViewAsType(source, R.id.indicator_integral, "field 'mIndicatorIntegral'", ShapeTextView.class);
    target.mRvStudyRecord = Utils.findRequiredViewAsType(source, R.id.rv_study_record, "field 'mRvStudyRecord'", RecyclerView.class);
    target.mRvXzq = Utils.findRequiredViewAsType(source, R.id.rv_xzq, "field 'mRvXzq'", RecyclerView.class);
    target.mRvIntegral = Utils.findRequiredViewAsType(source, R.id.rv_integral, "field 'mRvIntegral'", RecyclerView.class);
    target.sll_integral = Utils.findRequiredViewAsType(source, R.id.sll_integral, "field 'sll_integral'", ShapeLinearLayout.class);
    target.smartLayout_integral = Utils.findRequiredViewAsType(source, R.id.smartLayout_integral, "field 'smartLayout_integral'", SmartRefreshLayout.class);
    target.smartLayout_record = Utils.findRequiredViewAsType(source, R.id.smartLayout_record, "field 'smartLayout_record'", SmartRefreshLayout.class);
    target.tv_total_integral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tv_total_integral'", TextView.class);
    // All four clickable views call the same target.onViewClicked and pass the clicked view, so
    // the activity must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01b4 = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_study_record, "method 'onViewClicked'");
    view7f0a0208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_xzq, "method 'onViewClicked'");
    view7f0a020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_integral, "method 'onViewClicked'");
    view7f0a0207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAchievementActivity target = this.target;
    // Unbinding twice throws instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the activity object is still alive.
    target.mTvTitle = null;
    target.mTvStudyRecord = null;
    target.mIndicatorStudyRecord = null;
    target.mTvXzq = null;
    target.mIndicatorXzq = null;
    target.mTvIntegral = null;
    target.mIndicatorIntegral = null;
    target.mRvStudyRecord = null;
    target.mRvXzq = null;
    target.mRvIntegral = null;
    target.sll_integral = null;
    target.smartLayout_integral = null;
    target.smartLayout_record = null;
    target.tv_total_integral = null;

    // The anonymous listeners hold the target, so they are removed before the references are
    // dropped.
    view7f0a01b4.setOnClickListener(null);
    view7f0a01b4 = null;
    view7f0a0208.setOnClickListener(null);
    view7f0a0208 = null;
    view7f0a020a.setOnClickListener(null);
    view7f0a020a = null;
    view7f0a0207.setOnClickListener(null);
    view7f0a0207 = null;
  }
}
