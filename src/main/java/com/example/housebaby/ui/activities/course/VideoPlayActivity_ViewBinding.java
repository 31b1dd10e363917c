/*
 * Binds VideoPlayActivity's player view and top layout from its window and clears them in unbind.
 * No click handlers are set here, so the activity wires the player's own buttons itself.
 */
package com.example.housebaby.ui.activities.course;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.housebaby.R;
import com.example.housebaby.utils.CustomGSYVideoPlayer;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Searches the whole window, through the decor view, for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.mCourseVideo = Utils.findRequiredViewAsType(source, R.id.course_video, "field 'mCourseVideo'", CustomGSYVideoPlayer.class);
    target.mRlLoginBack = Utils.findRequiredViewAsType(source, R.id.rl_login_back, "field 'mRlLoginBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // Throws on a second unbind, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseVideo = null;
    target.mRlLoginBack = null;
  }
}
