/*
 * Wraps one lazily built ExoPlayer, plays either an asset path or a Uri, and reports play state
 * and position to a single optional PlayerListener. A Handler tied to the looper of the thread
 * that first calls getHandler reposts progressRunnable every 10 ms. Position callbacks keep coming
 * until stopPlayback, the end-of-media listener or release clears every pending callback on that
 * handler. Both play methods call initPlayer first, and release nulls the player so the next play
 * builds a new one.
 */
package app.audio.files;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import app.events.PlayerListener;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayer {
    public static AudioPlayer instance;
    /**
     * Optional; every callback site checks it for null before calling.
     */
    public PlayerListener progressListener;

    /**
     * Reposts itself every 10 ms even when no player exists, so only removeCallbacksAndMessages on
     * the handler ends the loop.
     */
    public final Runnable progressRunnable  = new Runnable() {
        @Override
        public void run() {
            SimpleExoPlayer player = AudioPlayer.this.player;
            if (player != null) {
                PlayerListener listener = AudioPlayer.this.progressListener;
                if (listener != null) {
                    listener.onPositionChanged(player.getCurrentPosition());
                }
            }
            AudioPlayer.this.getHandler().postDelayed(this, 10);
        }
    };


    /**
     * Created on first getHandler call from the current thread's Looper, so that first call must
     * come from a thread that has one.
     */
    public final Lazy handlerLazy = LazyKt.lazy(MainHandlerFactory.INSTANCE);

    public SimpleExoPlayer player;

    /**
     * Mask bit 1 forces completed to false; every caller here passes 1, so these stops always
     * report not completed. Clearing the handler ends the progress loop.
     */
    public static void stopPlayback$default(AudioPlayer audioPlayer, boolean completed, int mask) {
        if ((mask & 1) != 0) {
            completed = false;
        }
        PlayerListener listener = audioPlayer.progressListener;
        if (listener != null) {
            listener.onPlayStateChanged(false, completed);
        }
        audioPlayer.getHandler().removeCallbacksAndMessages(null);
    }

    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    /**
     * Builds the player only once; later calls keep the existing instance and listener.
     */
    public final void initPlayer(Context context) {
        if (this.player == null) {
            final SimpleExoPlayer exoplayer = new SimpleExoPlayer.Builder(context).build();
            this.player = exoplayer;
            Intrinsics.checkNotNull(exoplayer);
            exoplayer.addListener(new Player.EventListener() {
                // On state 4, rewind to the start and report playback as stopped
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == 4) {
                        SimpleExoPlayer player = exoplayer;
                        player.seekTo(player.getCurrentWindowIndex(), 0L);
                        // The final playWhenReady of false leaves the rewound media paused at
                        // position zero.
                        exoplayer.setPlayWhenReady(true);
                        exoplayer.setPlayWhenReady(false);
                        PlayerListener progressListener = AudioPlayer.this.progressListener;
                        if (progressListener != null) {
                            // The only place completed is reported as true.
                            progressListener.onPlayStateChanged(false, true);
                        }
                        AudioPlayer.this.getHandler().removeCallbacksAndMessages(null);
                    }
                }
            });
        }
    }

    /**
     * Reports false when no player has been built yet.
     */
    public final boolean isPlaying() {
        SimpleExoPlayer player = this.player;
        if (player != null) {
            Intrinsics.checkNotNull(player);
            return player.isPlaying();
        }
        return false;
    }

    /**
     * Tells the listener playback started, then posts the first position tick with no delay.
     */
    public final void startProgressUpdates() {
        PlayerListener listener = this.progressListener;
        if (listener != null) {
            listener.onPlayStateChanged(true, false);
        }
        getHandler().postDelayed(this.progressRunnable, 0);
    }

    /**
     * Does nothing unless the player is actually playing.
     */
    public final void pause() {
        SimpleExoPlayer player = this.player;
        if (player != null && player.isPlaying()) {
            player.setPlayWhenReady(false);
            stopPlayback$default(this, false, 1);
        }
    }

    /**
     * Does nothing when initPlayer has not run; otherwise flips between playing and paused and
     * starts or stops the progress loop to match.
     */
    public final   void togglePlayback() {
        SimpleExoPlayer player = this.player;
        if (player != null) {
            if (!player.isPlaying()) {
                startProgressUpdates();
                player.setPlayWhenReady(true);
            } else {
                player.setPlayWhenReady(false);
                stopPlayback$default(AudioPlayer.this, false, 1);
            }
        }
    }

    /**
     * Opening the asset resolves its Uri and throws AssetDataSourceException for a missing asset,
     * before anything plays. The source is then closed, and the media source opens it again
     * through the factory. If no Uri results, no new source is set and the player resumes whatever
     * media it already had.
     */
    public final void playAsset( Context context,  String assetPath) throws AssetDataSource.AssetDataSourceException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(assetPath, "assetPath");
        initPlayer(context);
        DataSpec dataSpec = new DataSpec(Uri.parse(assetPath));
        AssetDataSource dataSource = new AssetDataSource(context);
        dataSource.open(dataSpec);

        AssetSourceFactory factory = new AssetSourceFactory(dataSource);
        Uri uri = dataSource.getUri();
        dataSource.close();
        ProgressiveMediaSource mediaSource = null;
        if (uri != null) {
            mediaSource = new ProgressiveMediaSource.Factory(factory, new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri));
        }
        SimpleExoPlayer player = this.player;
        if (player != null) {
            if (mediaSource != null) {
                player.setMediaSource(mediaSource);
                player.prepare();
            }
            player.setPlayWhenReady(true);
            startProgressUpdates();
        }
    }

    /**
     * setMediaItem with resetPosition true replaces any current item and starts from the
     * beginning.
     */
    public final void playUri( Context context,  Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        initPlayer(context);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        Intrinsics.checkNotNullExpressionValue(mediaItem, "MediaItem.fromUri(uri)");
        SimpleExoPlayer player = this.player;
        if (player != null) {
            player.setMediaItem(mediaItem, true);
        }
        if (player != null) {
            player.prepare();
        }
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        startProgressUpdates();
    }

    /**
     * Reports the stop before releasing; nulling the field lets a later play call build a fresh
     * player.
     */
    public final  void release() {
        SimpleExoPlayer player = this.player;
        if (player != null) {
            stopPlayback$default(AudioPlayer.this, false, 1);
            player.stop(false);
            player.release();
        }
        this.player = null;
        getHandler().removeCallbacksAndMessages(null);
    }
}
