// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IMediaPlayer (ijkplayer-java is not served
// here and its player is native): only the type, as the video view's listeners name it.
package tv.danmaku.ijk.media.player;

/**
 * No members here, unlike ijkplayer's interface.
 */
public interface IMediaPlayer {
}
