/*
 * Binds HouseFeedbackActivity's four annotated fields to their views and routes clicks on iv_back
 * and stv_commit to onViewClicked, which branches on the view id. unbind removes the listeners,
 * nulls the fields again and throws if it is run twice.
 */
package com.example.housebaby.ui.activities.house;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class HouseFeedbackActivity_ViewBinding implements Unbinder {
  private HouseFeedbackActivity target;

  /**
   * Neither clicked view is a field on the activity, so these two fields are the only way unbind
   * can reach them.
   */
  private View ivBackClickView;

  private View stvCommitClickView;

  public HouseFeedbackActivity_ViewBinding(HouseFeedbackActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HouseFeedbackActivity_ViewBinding(final HouseFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the class differs, e.g. if edt_feedback_content
    // were not an EditText.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHouseInfo = Utils.findRequiredViewAsType(source, R.id.tv_house_info, "field 'mTvHouseInfo'", TextView.class);
    target.mRvFeedbackType = Utils.findRequiredViewAsType(source, R.id.rv_feedback_type, "field 'mRvFeedbackType'", RecyclerView.class);
    target.mEdtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.edt_feedback_content, "field 'mEdtFeedbackContent'", EditText.class);
    // The debouncing listener turns a fast double tap on stv_commit into a single onViewClicked
    // call, and so a single housefeedback request.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit, "method 'onViewClicked'");
    stvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseFeedbackActivity target = this.target;
    // A second call throws here, before the already-nulled click-view fields are used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvHouseInfo = null;
    target.mRvFeedbackType = null;
    target.mEdtFeedbackContent = null;

    // Clearing the listeners releases the captured activity from both views.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    stvCommitClickView.setOnClickListener(null);
    stvCommitClickView = null;
  }
}
