/*
 * Looks up the two views LookBigVideoActivity declares with @BindView and assigns them to its
 * fields, then clears them in unbind(). A lookup throws if either id is missing or has the wrong
 * type.
 */
package com.example.housebaby.ui.activities.clock;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.housebaby.R;
import com.example.housebaby.ui.widgets.JzvdStdPlayNext;

public class LookBigVideoActivity_ViewBinding implements Unbinder {
  private LookBigVideoActivity target;

  public LookBigVideoActivity_ViewBinding(LookBigVideoActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LookBigVideoActivity_ViewBinding(LookBigVideoActivity target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", JzvdStdPlayNext.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LookBigVideoActivity target = this.target;
    // A second unbind() fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.rl_video = null;
  }
}
