// Stand-in for GSYVideoPlayer's IPlayerManager (not served here): the type of a playing engine.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
