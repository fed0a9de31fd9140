/*
 * Wraps an AliPlayer together with the view its picture is drawn into. setSurfaceType puts a
 * SurfaceView or TextureView at index 0 of this layout, and their surface callbacks pass each new
 * Surface, or null when it is destroyed, through attachSurface to the player. Almost every player
 * call goes through getAliPlayer, which creates the player on first use, so setters called before
 * initPlayer still reach it; pause and stop do nothing without a player. After release() a later
 * call builds a fresh player, which gets a surface only when the render view reports a new one.
 */
package com.pelmevex.app204634.wedgit.playvideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;

/**
 * View that shows an Aliyun player's picture: it owns a SurfaceView or TextureView
 * ({@link #setSurfaceType(SurfaceType)}) and an {@link AliPlayer}, hands the surface to the player,
 * and forwards the player calls and listeners. The player is created lazily (or by
 * {@link #initPlayer(Context)}); in this build the player is a stand-in that plays nothing and reports
 * an error on prepare.
 */
public class AliyunRenderView extends FrameLayout {

    public enum SurfaceType {
        TEXTURE_VIEW, SURFACE_VIEW
    }

    /**
     * Null until first use and again after release.
     */
    private AliPlayer player;
    private View renderView;
    /**
     * Last surface the render view reported, kept so a player created or given a source later can
     * be pointed at it.
     */
    private Surface surface;
    private SurfaceType surfaceType = SurfaceType.TEXTURE_VIEW;

    public AliyunRenderView(@NonNull Context context) {
        this(context, null);
    }

    public AliyunRenderView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunRenderView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initPlayer(Context context) {
        if (player == null) {
            // The application context means the player holds no reference to an Activity.
            player = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        }
        // The render view is created once; later initPlayer calls keep it.
        if (renderView == null) {
            setSurfaceType(surfaceType);
        }
    }

    public AliPlayer getAliPlayer() {
        if (player == null) {
            initPlayer(getContext());
        }
        return player;
    }

    public void setSurfaceType(SurfaceType type) {
        surfaceType = type;
        // The old render view is dropped; the new one goes in at index 0, so other children stay
        // drawn over the video.
        if (renderView != null) {
            removeView(renderView);
        }
        if (type == SurfaceType.SURFACE_VIEW) {
            SurfaceView sv = new SurfaceView(getContext());
            sv.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    // SurfaceView hands out its holder's Surface, while the TextureView branch
                    // wraps each texture in a new Surface.
                    attachSurface(holder.getSurface());
                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    attachSurface(null);
                }
            });
            renderView = sv;
        } else {
            TextureView tv = new TextureView(getContext());
            tv.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture st, int width, int height) {
                    attachSurface(new Surface(st));
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture st, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture st) {
                    attachSurface(null);
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture st) {
                }
            });
            renderView = tv;
        }
        addView(renderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void attachSurface(Surface s) {
        // The previous Surface is released only when null comes in, on destruction; a replacement
        // surface does not release it.
        if (surface != null && surface != s && s == null) {
            surface.release();
        }
        surface = s;
        // Without a player the surface is only stored; setDataSource hands it over later.
        if (player != null) {
            player.setSurface(s);
        }
    }

    public void setScaleModel(IPlayer.ScaleMode mode) {
        getAliPlayer().setScaleMode(mode);
    }

    public void setLoop(boolean loop) {
        getAliPlayer().setLoop(loop);
    }

    public void setMute(boolean mute) {
        getAliPlayer().setMute(mute);
    }

    public boolean isMute() {
        return getAliPlayer().isMute();
    }

    public long getDuration() {
        return getAliPlayer().getDuration();
    }

    public void setAutoPlay(boolean autoPlay) {
        getAliPlayer().setAutoPlay(autoPlay);
    }

    /** Local caching of played media: nothing to configure for the stand-in player. */
    public void setCache() {
        // Only creates the player if missing; no cache settings are passed.
        getAliPlayer();
    }

    public void setDataSource(UrlSource source) {
        getAliPlayer().setDataSource(source);
        // Points the player at the stored surface after the source is set, covering a player
        // created after the surface appeared.
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    public void prepare() {
        getAliPlayer().prepare();
    }

    public void reload() {
        getAliPlayer().reload();
    }

    public void start() {
        getAliPlayer().start();
    }

    public void pause() {
        // pause and stop don't create a player just to stop it.
        if (player != null) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void seekTo(long position, IPlayer.SeekMode mode) {
        getAliPlayer().seekTo(position, mode);
    }

    public void release() {
        if (player != null) {
            // Order: stop, detach the surface, release the player, then free this view's Surface;
            // the render view stays in place.
            player.stop();
            player.setSurface(null);
            player.release();
            player = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener l) {
        // Listener setters also create the player, so listeners set early belong to the player
        // that later plays; release() discards them with it.
        getAliPlayer().setOnPreparedListener(l);
    }

    public void setOnErrorListener(IPlayer.OnErrorListener l) {
        getAliPlayer().setOnErrorListener(l);
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener l) {
        getAliPlayer().setOnStateChangedListener(l);
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener l) {
        getAliPlayer().setOnRenderingStartListener(l);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener l) {
        getAliPlayer().setOnCompletionListener(l);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener l) {
        getAliPlayer().setOnInfoListener(l);
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener l) {
        getAliPlayer().setOnLoadingStatusListener(l);
    }
}
