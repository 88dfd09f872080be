package app.ui.merge.adapter;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.media.model.VideoItem;
import app.media.util.MusicUtils;
import app.merge.video.Resolution;

import b.h.a.k;

import b0.Unit;
import b0.i.Continuation;
import b0.i.k.a.DebugMetadata;
import b0.i.k.a.SuspendLambda;
import b0.k.a.Function2;
import b0.k.b.Intrinsics;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;

import u.a.CoroutineScope;
import u.a.Dispatchers;
import u.a.a.m;
import u.a.r;

/**
 * Coroutine body started for each bound row. It reads the file's frame rate and resolution, then
 * starts VideoInfoUpdater to write them into that row's tvMoreInfo.
 */
@DebugMetadata(c = "com.media.audiocuter.ui.video.adapter.VideosAdapter$onBindViewHolder$1", f = "VideosAdapter.kt", l = {}, m = "invokeSuspend")
public final class VideoInfoLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VideoItem videoItem;
    public final VideosAdapter.VideoViewHolder holder;

    // Builds a fresh instance through a() and runs its body with Unit.a.
    @Override
    public final Object e(Object p1, Object p2) {
        return ((VideoInfoLoader)(Continuation)this.a(p1, (Continuation)p2)).f(Unit.a);
    }

    @NonNull
    @Override
    public final Continuation<Unit> a(Object value, @NonNull Continuation<?> completion) {
        Intrinsics.e(completion, "completion");
        return (Continuation<Unit>)(Continuation)new VideoInfoLoader(this.videoItem, this.holder, completion);
    }

    public VideoInfoLoader(VideoItem videoItem, VideosAdapter.VideoViewHolder holder, Continuation completion) {
        super(2, completion);
        this.videoItem = videoItem;
        this.holder = holder;
    }

    @Override
    public final Object f(@NonNull Object supended) {
        k.O(supended);
        try {
            String dir = videoItem.url;
            Intrinsics.e(dir, "path");
            // Stays 0 when no video track declares "frame-rate" or when the extractor throws; 0 is
            // then what gets shown.
            int videoFrameRate = 0;
            try {
                MediaExtractor extractor = new MediaExtractor();
                extractor.setDataSource(dir);
                int trackCount = extractor.getTrackCount();
                for (int i = 0; i < trackCount; i++) {
                    MediaFormat trackFormat = extractor.getTrackFormat(i);
                    Intrinsics.d(trackFormat, "extractor.getTrackFormat(i)");
                    String string = trackFormat.getString("mime");
                    Intrinsics.c(string);
                    if (b0.p.c.m(string, "video/", false, 2) && trackFormat.containsKey("frame-rate")) {
                        videoFrameRate = trackFormat.getInteger("frame-rate");
                        break;
                    }
                }
            }
            catch (Exception e) {}
            MusicUtils util = MusicUtils.INSTANCE;
            File file = new File(videoItem.url);
            // A failure here jumps to the outer catch and skips the update, leaving tvMoreInfo as
            // it was.
            final Resolution resolution = util.getResolution(file);
            r dispatcher = Dispatchers.a;
            // Copied into a final local so the nested coroutine can capture it.
            final int frameRate = videoFrameRate;

            // Shows the frame rate and resolution on the main thread
            @DebugMetadata(c = "com.media.audiocuter.ui.video.adapter.VideosAdapter$onBindViewHolder$1$1", f = "VideosAdapter.kt", l = {}, m = "invokeSuspend")
            final class VideoInfoUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                @NonNull
                @Override
                public final Continuation<Unit> a(Object value, @NonNull Continuation<?> completion) {
                    Intrinsics.e(completion, "completion");
                    return (Continuation<Unit>)(Continuation)new VideoInfoUpdater(frameRate, resolution, completion);
                }

                @Override
                public final Object e(Object p1, Object p2) {
                    return ((VideoInfoUpdater)(Continuation)this.a(p1, (Continuation)p2)).f(Unit.a);
                }

                @Override
                public final Object f(@NonNull Object p1) {
                    k.O(p1);
                    TextView tvMoreInfo = holder.itemBinding.tvMoreInfo;
                    Intrinsics.d(tvMoreInfo, "holder.itemBinding.tvMoreInfo");
                    View itemView = holder.a_4;
                    Intrinsics.d(itemView, "holder.itemView");
                    // video_info takes three arguments in this order: frame rate, width, height,
                    // all passed as strings.
                    tvMoreInfo.setText(itemView.getContext().getString(R.string.video_info, new Object[] { String.valueOf(frameRate), String.valueOf(resolution.width), String.valueOf(resolution.height) }));
                    return Unit.a;
                }

                public VideoInfoUpdater(int frameRate, Resolution resolution, Continuation completion) {
                    super(2, completion);
                }
            }
            k.y(k.a(m.b_4), null, null, new VideoInfoUpdater(frameRate, resolution, null), 3, null);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return Unit.a;
    }
}
