// Stand-in for GSYVideoPlayer's ExoPlayer engine (not served here): only its class is chosen.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
