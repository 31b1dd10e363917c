/*
 * Connects CourseDetailActivity's view fields and click handling to its layout, then releases them
 * again. The constructor looks up each required view under the given root and assigns it to the
 * activity's fields. It also wires five clickable views so that every click goes to the single
 * onViewClicked(View) handler, which receives the clicked view. Those five views are kept in
 * fields here so unbind can detach their listeners. unbind may run only once, and after it the
 * activity's bound fields are null.
 */
package com.example.housebaby.ui.activities.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.example.housebaby.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Holds the back view so unbind can remove its listener; the other view fields below do the same
   * for share and the three section rows.
   */
  private View view7f0902dd;

  private View view7f0904a0;

  private View view7f0903a6;

  private View view7f0903aa;

  private View view7f090338;

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'mIvCoursePic'", ImageView.class);
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTvProgressValue = Utils.findRequiredViewAsType(source, R.id.tv_progress_value, "field 'mTvProgressValue'", TextView.class);
    target.mTvDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_detail_desc, "field 'mTvDetailDesc'", TextView.class);
    target.mIndicatorDetailDesc = Utils.findRequiredViewAsType(source, R.id.indicator_detail_desc, "field 'mIndicatorDetailDesc'", ShapeTextView.class);
    target.mTvCourseTable = Utils.findRequiredViewAsType(source, R.id.tv_course_table, "field 'mTvCourseTable'", TextView.class);
    target.mIndicatorCourseTable = Utils.findRequiredViewAsType(source, R.id.indicator_course_table, "field 'mIndicatorCourseTable'", ShapeTextView.class);
    target.mTvCourseData = Utils.findRequiredViewAsType(source, R.id.tv_course_data, "field 'mTvCourseData'", TextView.class);
    target.mIndicatorCourseData = Utils.findRequiredViewAsType(source, R.id.indicator_course_data, "field 'mIndicatorCourseData'", ShapeTextView.class);
    target.mRvCourseDesc = Utils.findRequiredViewAsType(source, R.id.rv_course_desc, "field 'mRvCourseDesc'", RecyclerView.class);
    target.mRvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRvCourseList'", RecyclerView.class);
    target.mRvCourseData = Utils.findRequiredViewAsType(source, R.id.rv_course_data, "field 'mRvCourseData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902dd = view;
    // DebouncingOnClickListener passes a click on to doClick and drops rapid repeat clicks, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the activity can tell the five sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view7f0904a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_desc, "method 'onViewClicked'");
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_table, "method 'onViewClicked'");
    view7f0903aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_data, "method 'onViewClicked'");
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer holds the activity once unbind has
    // started.
    this.target = null;

    target.mTvTitle = null;
    target.mIvCoursePic = null;
    target.mTvCourseTitle = null;
    target.mProgress = null;
    target.mTvProgressValue = null;
    target.mTvDetailDesc = null;
    target.mIndicatorDetailDesc = null;
    target.mTvCourseTable = null;
    target.mIndicatorCourseTable = null;
    target.mTvCourseData = null;
    target.mIndicatorCourseData = null;
    target.mRvCourseDesc = null;
    target.mRvCourseList = null;
    target.mRvCourseData = null;

    // Listeners are removed before the view fields are dropped, so these views stop holding
    // anonymous listeners that reference the activity.
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
  }
}
