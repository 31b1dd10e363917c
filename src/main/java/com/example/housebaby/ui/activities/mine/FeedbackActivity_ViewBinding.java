/*
 * Binds FeedbackActivity's annotated views and click handlers with Butter Knife. The constructor
 * looks up each required view by id and fills the activity's fields. Clicks on four views go
 * through DebouncingOnClickListener to onViewClicked. Those views are kept in fields so unbind can
 * remove their listeners and clear every reference.
 */
package com.example.housebaby.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;
import com.example.housebaby.ui.widgets.MyGridView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131362228;

  private View view2131362358;

  private View view2131362326;

  private View view2131362687;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so the layout and field types must match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtInputContent = Utils.findRequiredViewAsType(source, R.id.edt_input_content, "field 'mEdtInputContent'", EditText.class);
    target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", MyGridView.class);
    target.iv_fy_question = Utils.findRequiredViewAsType(source, R.id.iv_fy_question, "field 'iv_fy_question'", ImageView.class);
    target.iv_xt_question = Utils.findRequiredViewAsType(source, R.id.iv_xt_question, "field 'iv_xt_question'", ImageView.class);
    // Click-only views are not assigned to the activity; this field copy exists only so unbind can
    // reach the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362228 = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap on submit yields one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit, "method 'onViewClicked'");
    view2131362687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fy_question, "method 'onViewClicked'");
    view2131362326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xt_question, "method 'onViewClicked'");
    view2131362358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws instead of clearing twice. target is nulled right after the check, so
    // every later call fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEdtInputContent = null;
    target.mGvPic = null;
    target.iv_fy_question = null;
    target.iv_xt_question = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
    view2131362228.setOnClickListener(null);
    view2131362228 = null;
    view2131362687.setOnClickListener(null);
    view2131362687 = null;
    view2131362326.setOnClickListener(null);
    view2131362326 = null;
    view2131362358.setOnClickListener(null);
    view2131362358 = null;
  }
}
