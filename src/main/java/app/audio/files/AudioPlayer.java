package app.audio.files;

import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import app.events.PlayerListener;

import b.f.b.b.d1;
import b.f.b.b.d2.o0;
import b.f.b.b.d2.r;
import b.f.b.b.e0_2;
import b.f.b.b.e1;
import b.f.b.b.f0;
import b.f.b.b.g1;
import b.f.b.b.g2.c0_2;
import b.f.b.b.h1;
import b.f.b.b.i2.d0_2;
import b.f.b.b.p0;
import b.f.b.b.q1;
import b.f.b.b.r0;
import b.f.b.b.r1;
import b.f.b.b.s0;
import b.f.b.b.s1;
import b.f.b.b.t1;
import b.f.b.b.u1;
import b.f.b.b.v1.b1;
import b.f.b.b.v1.c1;
import b.f.b.b.v1.x_2;
import b.f.b.b.w0;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.AssetDataSource;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Wraps one player created on demand. It reports position and play state to progressListener
 * through a handler.
 */
public final class AudioPlayer {
    public static AudioPlayer INSTANCE;
    public PlayerListener progressListener;

    /**
     * Reposts itself every 10 ms whether or not a player exists. The chain stops only when the
     * handler's callbacks are cleared, as stopPlayback$default, the state-4 branch and release do.
     */
    public final Runnable progressRunnable  = new Runnable() {
        @Override
        public void run() {
            q1 player = AudioPlayer.this.player;
            if (player != null) {
                PlayerListener listener = AudioPlayer.this.progressListener;
                if (listener != null) {
                    listener.onPositionChanged(player.L());
                }
            }
            AudioPlayer.this.getHandler().postDelayed(this, 10);
        }
    };


    /**
     * The handler is created lazily on the first getHandler call, using the looper of the thread
     * making that call.
     */
    public final b0.b_2 handlerLazy = b.h.a.k.z(MainHandlerFactory.INSTANCE);

    public q1 player;

    /**
     * Bit 1 of mask forces completed to false, and every caller here passes 1. Clearing all
     * handler callbacks also cancels the progress chain.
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
     * Does nothing once a player exists, so the listener is attached only once per player.
     * release() nulls the field, so a later call builds a fresh player.
     */
    public final void initPlayer(Context context) {
        if (this.player == null) {
            q1.b_2 builder = new q1.b_2(context);
            c0_2.o(!builder.q);
            builder.q = true;
            final q1 exoplayer = new q1(builder);
            this.player = exoplayer;
            b0.k.b.g.c(exoplayer);
            exoplayer.x(new h1.a() {
                @Override
                public void B(s1 timeline, int i) {
                    g1.s(this, timeline, i);
                }

                @Override
                public void F(boolean value, int i) {
                    g1.h(this, value, i);
                }

                @Override
                public void I(o0 trackGroups, b.f.b.b.f2.l selections) {
                    g1.u(this, trackGroups, selections);
                }

                @Override
                public void M(boolean value) {
                    g1.q(this, value);
                }

                @Override
                public void N(e1 parameters) {
                    g1.i(this, parameters);
                }

                @Override
                public void P(h1 source, h1.b_2 events) {
                    g1.a(this, source, events);
                }

                @Override
                public void Q(boolean value) {
                    g1.b(this, value);
                }

                @Override
                public void U(boolean value) {
                    g1.c(this, value);
                }

                @Override
                public void X(boolean value) {
                    g1.e(this, value);
                }

                @Override
                public void c() {
                    g1.p(this);
                }

                @Override
                public void d(int i) {
                    g1.k(this, i);
                }

                @Override
                public void f(boolean value, int i) {
                    g1.m(this, value, i);
                }

                @Override
                public void g(boolean value) {
                    g1.f(this, value);
                }

                @Override
                public void i(int i) {
                    g1.n(this, i);
                }

                @Override
                public void l(List list) {
                    g1.r(this, list);
                }

                @Override
                public void p(s1 timeline, Object manifest, int i) {
                    g1.t(this, timeline, manifest, i);
                }

                @Override
                public void q(int i) {
                    g1.o(this, i);
                }

                @Override
                public void r(ExoPlaybackException error) {
                    g1.l(this, error);
                }

                @Override
                public void s(boolean value) {
                    g1.d(this, value);
                }

                @Override
                public void u(w0 mediaItem, int i) {
                    g1.g(this, mediaItem, i);
                }

                // On state 4, rewind to the start and report playback as stopped
                @Override
                public void E(int state) {
                    // Seeks to position 0 of the current window, then starts and immediately
                    // pauses, leaving the player paused at the start. The listener is told
                    // completed=true and progress updates stop.
                    if (state == 4) {
                        q1 player = exoplayer;
                        player.l(player.I(), 0L);
                        exoplayer.g(true);
                        exoplayer.g(false);
                        PlayerListener progressListener = AudioPlayer.this.progressListener;
                        if (progressListener != null) {
                            progressListener.onPlayStateChanged(false, true);
                        }
                        AudioPlayer.this.getHandler().removeCallbacksAndMessages(null);
                    }
                }
            });
        }
    }

    /**
     * Returns false when no player has been created or after release.
     */
    public final boolean isPlaying() {
        f0 player = this.player;
        if (player != null) {
            b0.k.b.g.c(player);
            return player.r();
        }
        return false;
    }

    /**
     * Each call begins another self-reposting chain. Calling it while a chain already runs doubles
     * the updates until the handler is cleared. The 0 ms delay runs the first update on the next
     * looper turn, not inline.
     */
    public final void startProgressUpdates() {
        PlayerListener listener = this.progressListener;
        if (listener != null) {
            listener.onPlayStateChanged(true, false);
        }
        getHandler().postDelayed(this.progressRunnable, 0);
    }

    /**
     * Acts only while playing, so the listener is never told about a stop that did not happen.
     */
    public final void pause() {
        q1 player = this.player;
        if (player != null && player.r()) {
            player.g(false);
            stopPlayback$default(this, false, 1);
        }
    }

    /**
     * Updates start before playback starts. On the other branch the player is paused before
     * updates are cleared.
     */
    public final   void togglePlayback() {
        q1 player = this.player;
        if (player != null) {
            if (!player.r()) {
                startProgressUpdates();
                player.g(true);
            } else {
                player.g(false);
                stopPlayback$default(AudioPlayer.this, false, 1);
            }
        }
    }

    /**
     * The data source is opened before the media source is built, because its opened URI
     * (dataSource.f) is what the media source plays. If that URI is null no media is set, yet
     * playback is still requested and updates start.
     */
    public final void playAsset( Context context,  String assetPath) throws AssetDataSource.AssetDataSourceException {
        b0.k.b.g.e(context, "context");
        b0.k.b.g.e(assetPath, "assetPath");
        initPlayer(context);
        b.f.b.b.h2.k dataSpec = new b.f.b.b.h2.k(Uri.parse(assetPath));
        AssetDataSource dataSource = new AssetDataSource(context);
        dataSource.e(dataSpec);

        // The factory hands back this same opened source on every request.
        AssetSourceFactory factory = new AssetSourceFactory(dataSource);
        Uri uri = dataSource.f;
        r mediaSource = null;
        if (uri != null) {
            mediaSource = new r(uri, factory, new b.f.b.b.a2.f(), null, null);
        }
        q1 player = this.player;
        if (player != null) {
            if (mediaSource != null) {
                player.c0();
                List list = Collections.singletonList(mediaSource);
                player.c0();
                Objects.requireNonNull(player.k);

                player.d.U(list, 0, -9223372036854775807L, false);
                player.e();
            }
            player.g(true);
            startProgressUpdates();
        }
    }

    /**
     * Replaces the current item with one built from uri, prepares it and starts playback. Progress
     * updates start even if player is null.
     */
    public final void playUri( Context context,  Uri uri) {
        b0.k.b.g.e(context, "context");
        b0.k.b.g.e(uri, "uri");
        initPlayer(context);
        w0.c builder = new w0.c();
        builder.b_4 = uri;
        w0 mediaItem = builder.a();
        b0.k.b.g.d(mediaItem, "MediaItem.fromUri(uri)");
        q1 player = this.player;
        if (player != null) {
            player.c0();
            Objects.requireNonNull(player.k);
            p0 playerImpl = player.d;
            Objects.requireNonNull(playerImpl);
            playerImpl.T(Collections.singletonList(mediaItem), true);
        }
        if (player != null) {
            player.e();
        }
        if (player != null) {
            player.g(true);
        }
        startProgressUpdates();
    }

    /**
     * The stop is reported and callbacks cleared first, so no progress update fires against a
     * player being torn down. The field is nulled last, so initPlayer builds a new player
     * afterward.
     */
    public final  void release() {
        q1 player = this.player;
        if (player != null) {
            stopPlayback$default(AudioPlayer.this, false, 1);
            player.a0(false);
            player.c0();
            // Below API 21, the held AudioTrack is released here and its reference dropped.
            if (d0_2.a_4 < 21) {
                AudioTrack audioTrack = player.r_2;
                if (audioTrack != null) {
                    audioTrack.release();
                    player.r_2 = null;
                }
            }
            player.l.a(false);
            r1 volumeManager = player.n_2;
            r1.c receiver = volumeManager.e;
            if (receiver != null) {
                // A failure to unregister the volume receiver is logged, and teardown continues.
                try {
                    volumeManager.a.unregisterReceiver(receiver);
                } catch (RuntimeException e) {
                    b.f.b.b.i2.o.c("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.e = null;
            }
            t1 wakeLockManager = player.o_2;
            wakeLockManager.d = false;
            wakeLockManager.a();
            u1 wifiLockManager = player.p;
            wifiLockManager.d = false;
            wifiLockManager.a();
            e0_2 focusManager = player.m_2;
            focusManager.c = null;
            focusManager.a();
            p0 playerImpl = player.d;
            Objects.requireNonNull(playerImpl);
            StringBuilder builder = new StringBuilder();
            builder.append("Release ");
            builder.append(Integer.toHexString(System.identityHashCode(playerImpl)));
            builder.append(" [");
            builder.append("ExoPlayerLib/2.13.3");
            builder.append("] [");
            builder.append(d0_2.e);
            builder.append("] [");
            HashSet<String> hashSet = s0.a;
            String str;
            synchronized (s0.class) {
                str = s0.b;
            }
            builder.append(str);
            builder.append("]");
            Log.i("ExoPlayerImpl", builder.toString());
            r0 internalPlayer = playerImpl.g;
            boolean released;
            synchronized (internalPlayer) {
                if (!internalPlayer.D && internalPlayer.m.isAlive()) {
                    internalPlayer.l.d(7);
                    long remaining = internalPlayer.z;
                    // Wait until released or until the timeout has elapsed
                    synchronized (internalPlayer) {
                        long deadline = internalPlayer.u.a() + remaining;
                        boolean interrupted = false;
                        while (!Boolean.valueOf(internalPlayer.D).booleanValue() && remaining > 0) {
                            try {
                                internalPlayer.wait(remaining);
                            } catch (InterruptedException e) {
                                interrupted = true;
                            }
                            remaining = deadline - internalPlayer.u.a();
                        }
                        // An interrupt does not end the wait early. It is remembered and restored
                        // afterward, so the caller still sees it.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    released = internalPlayer.D;
                } else {
                    // Counts as released when already released or when the playback thread is no
                    // longer alive.
                    released = true;
                }
            }
            // When the wait ran out before release, listeners get event 11 before they are
            // cleared.
            if (!released) {
                b.f.b.b.i2.n listeners = playerImpl.h;
                listeners.b(11, b.f.b.b.q.a);
                listeners.a();
            }
            playerImpl.h.c();
            playerImpl.e.a.removeCallbacksAndMessages(null);
            b1 analyticsCollector = playerImpl.m;
            if (analyticsCollector != null) {
                playerImpl.o.b(analyticsCollector);
            }
            // Playback info is rebuilt before release event 1036 is queued to the analytics
            // listeners through their handler.
            d1 idleInfo = playerImpl.x.g(1);
            playerImpl.x = idleInfo;
            d1 resetInfo = idleInfo.a(idleInfo.b_4);
            playerImpl.x = resetInfo;
            resetInfo.p = resetInfo.r_2;
            playerImpl.x.q = 0;
            b1 collector = player.k;
            c1.a eventTime = collector.Y();
            collector.j.put(1036, eventTime);
            b.f.b.b.i2.n collectorListeners = collector.k;
            x_2 event = new x_2(eventTime);
            collectorListeners.b.a.obtainMessage(1, 1036, 0, event).sendToTarget();
            player.S();
            Surface surface = player.s;
            if (surface != null) {
                // The surface is released only when player.t is set. Either way the reference is
                // dropped.
                if (player.t) {
                    surface.release();
                }
                player.s = null;
            }
            if (player.I) {
                throw ((NullPointerException) null);
            }
            player.D = Collections.emptyList();
        }
        this.player = null;
        getHandler().removeCallbacksAndMessages(null);
    }
}
