/*
 * Connects MainClockActivity to its layout. Each required view is found by id and stored in the
 * activity's field, and nine clickable views get a debouncing listener that forwards to the single
 * onViewClicked(View) method. The constructor must run after the layout is set, or the lookups
 * throw. unbind() reverses everything, nulling the fields and detaching the listeners. The binding
 * keeps its own references to the clickable views because three of them have no activity field to
 * reach them through later.
 */
package com.example.housebaby.ui.activities.clock;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.example.housebaby.R;
import com.example.housebaby.ui.widgets.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainClockActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); null afterwards marks the binding as spent.
   */
  private MainClockActivity target;

  /**
   * These nine fields exist only so unbind() can remove the click listeners, one field per
   * listener wired below.
   */
  private View mLlAudioClickView;
  private View mLlVideoClickView;
  private View mLlPictureClickView;
  private View mIvLeftLastView;
  private View mIvRightLastView;
  private View mTvShowOrHideView;
  private View mIvBackView;
  private View mStvCommitClockView;
  private View mTvEditorClockView;

  public MainClockActivity_ViewBinding(MainClockActivity target) {
    // Using the decor view lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it, so a listener keeps the
   * activity reachable until unbind() detaches it.
   */
  public MainClockActivity_ViewBinding(final MainClockActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is first fetched untyped so it can be stored and given
    // a listener, then cast for the field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the requested class;
    // the quoted text names the field in that error.
    target.mEdtInputWhat = Utils.findRequiredViewAsType(source, R.id.edt_input_what, "field 'mEdtInputWhat'", EditText.class);
    target.mRvAudio = Utils.findRequiredViewAsType(source, R.id.rv_audio, "field 'mRvAudio'", RecyclerView.class);
    target.mGvPicVideo = Utils.findRequiredViewAsType(source, R.id.gv_pic_video, "field 'mGvPicVideo'", MyGridView.class);
    // The description names both the field and the method, so a failure reports every binding that
    // depends on this id.
    view = Utils.findRequiredView(source, R.id.ll_audio_click, "field 'mLlAudioClick' and method 'onViewClicked'");
    target.mLlAudioClick = Utils.castView(view, R.id.ll_audio_click, "field 'mLlAudioClick'", LinearLayout.class);
    mLlAudioClickView = view;
    // DebouncingOnClickListener ignores clicks until a re-enable step posted by the first click
    // has run on the main thread. Its flag is shared by all instances, so a tap on one view also
    // blocks a near-simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same method, so onViewClicked has to tell
        // the sources apart from that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_click, "field 'mLlVideoClick' and method 'onViewClicked'");
    target.mLlVideoClick = Utils.castView(view, R.id.ll_video_click, "field 'mLlVideoClick'", LinearLayout.class);
    mLlVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_picture_click, "field 'mLlPictureClick' and method 'onViewClicked'");
    target.mLlPictureClick = Utils.castView(view, R.id.ll_picture_click, "field 'mLlPictureClick'", LinearLayout.class);
    mLlPictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like this one get a field but no listener, and so no cleanup entry.
    target.mRvClockContent = Utils.findRequiredViewAsType(source, R.id.rv_clock_content, "field 'mRvClockContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_last, "field 'mIvLeftLast' and method 'onViewClicked'");
    target.mIvLeftLast = Utils.castView(view, R.id.iv_left_last, "field 'mIvLeftLast'", ImageView.class);
    mIvLeftLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'mTvSecondTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_last, "field 'mIvRightLast' and method 'onViewClicked'");
    target.mIvRightLast = Utils.castView(view, R.id.iv_right_last, "field 'mIvRightLast'", ImageView.class);
    mIvRightLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAddWeb = Utils.findRequiredViewAsType(source, R.id.ll_add_web, "field 'mLlAddWeb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_or_hide, "field 'mTvShowOrHide' and method 'onViewClicked'");
    target.mTvShowOrHide = Utils.castView(view, R.id.tv_show_or_hide, "field 'mTvShowOrHide'", TextView.class);
    mTvShowOrHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvShowOrHide = Utils.findRequiredViewAsType(source, R.id.iv_show_or_hide, "field 'mIvShowOrHide'", ImageView.class);
    target.mTvPromptFirst = Utils.findRequiredViewAsType(source, R.id.tv_prompt_first, "field 'mTvPromptFirst'", TextView.class);
    target.mSllToClock = Utils.findRequiredViewAsType(source, R.id.sll_to_clock, "field 'mSllToClock'", ShapeLinearLayout.class);
    target.mRvMyClock = Utils.findRequiredViewAsType(source, R.id.rv_my_clock, "field 'mRvMyClock'", RecyclerView.class);
    target.mSllMyClock = Utils.findRequiredViewAsType(source, R.id.sll_my_clock, "field 'mSllMyClock'", ShapeLinearLayout.class);
    target.mTvCommitNum = Utils.findRequiredViewAsType(source, R.id.tv_commit_num, "field 'mTvCommitNum'", TextView.class);
    target.mSllClockList = Utils.findRequiredViewAsType(source, R.id.sll_clock_list, "field 'mSllClockList'", ShapeLinearLayout.class);
    target.nsc_back = Utils.findRequiredViewAsType(source, R.id.nsc_back, "field 'nsc_back'", NestedScrollView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.rv_detail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv_detail'", RecyclerView.class);
    target.tv_content_num = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tv_content_num'", TextView.class);
    target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tv_course_title'", TextView.class);
    // Method-only binding: no activity field is written, so mIvBackView is the only reference
    // unbind() has for detaching this listener. stv_commit_clock and tv_editor_clock below work
    // the same way.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit_clock, "method 'onViewClicked'");
    mStvCommitClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editor_clock, "method 'onViewClicked'");
    mTvEditorClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainClockActivity target = this.target;
    // Calling unbind() twice throws, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding counts as unbound even if a later step here fails.
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after its layout is torn
    // down.
    target.mEdtInputWhat = null;
    target.mRvAudio = null;
    target.mGvPicVideo = null;
    target.mLlAudioClick = null;
    target.mLlVideoClick = null;
    target.mLlPictureClick = null;
    target.mRvClockContent = null;
    target.mIvLeftLast = null;
    target.mTvSecondTitle = null;
    target.mIvRightLast = null;
    target.mLlAddWeb = null;
    target.mTvShowOrHide = null;
    target.mIvShowOrHide = null;
    target.mTvPromptFirst = null;
    target.mSllToClock = null;
    target.mRvMyClock = null;
    target.mSllMyClock = null;
    target.mTvCommitNum = null;
    target.mSllClockList = null;
    target.nsc_back = null;
    target.smartLayout = null;
    target.rv_detail = null;
    target.tv_content_num = null;
    target.tv_course_title = null;

    // Detaching each listener drops the anonymous class that captured the activity, so the
    // activity is no longer reachable through these views.
    mLlAudioClickView.setOnClickListener(null);
    mLlAudioClickView = null;
    mLlVideoClickView.setOnClickListener(null);
    mLlVideoClickView = null;
    mLlPictureClickView.setOnClickListener(null);
    mLlPictureClickView = null;
    mIvLeftLastView.setOnClickListener(null);
    mIvLeftLastView = null;
    mIvRightLastView.setOnClickListener(null);
    mIvRightLastView = null;
    mTvShowOrHideView.setOnClickListener(null);
    mTvShowOrHideView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mStvCommitClockView.setOnClickListener(null);
    mStvCommitClockView = null;
    mTvEditorClockView.setOnClickListener(null);
    mTvEditorClockView = null;
  }
}
