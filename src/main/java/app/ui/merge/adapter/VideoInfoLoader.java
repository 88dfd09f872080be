/*
 * Reads a video's frame rate and resolution off the UI thread and then shows them in a list row.
 * VideosAdapter launches it on the IO dispatcher for each bind. invokeSuspend probes the file with
 * MediaExtractor, asks MusicUtils for the resolution, then launches the nested VideoInfoUpdater on
 * the main dispatcher, which writes the formatted text into the holder's tvMoreInfo. create()
 * copies the item and holder into each new instance the coroutine machinery asks for.
 */
package app.ui.merge.adapter;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.media.model.VideoItem;
import app.media.util.MusicUtils;
import app.merge.video.Resolution;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.media.audiocuter.ui.video.adapter.VideosAdapter$onBindViewHolder$1", f = "VideosAdapter.kt", l = {}, m = "invokeSuspend")
public final class VideoInfoLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VideoItem videoItem;
    public final VideosAdapter.VideoViewHolder holder;

    // Builds a fresh instance through create() and runs its body with Unit.INSTANCE.
    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((VideoInfoLoader)(Continuation)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @NonNull
    @Override
    public final Continuation<Unit> create(Object value, @NonNull Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The value argument is ignored, so a run depends only on the captured item and holder,
        // which are copied into an instance bound to the given completion.
        return (Continuation<Unit>)(Continuation)new VideoInfoLoader(this.videoItem, this.holder, completion);
    }

    public VideoInfoLoader(VideoItem videoItem, VideosAdapter.VideoViewHolder holder, Continuation completion) {
        // Arity 2 matches the two parameters of Function2: the coroutine scope and the
        // continuation.
        super(2, completion);
        this.videoItem = videoItem;
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(@NonNull Object supended) {
        // Rethrows if the coroutine was resumed with a failure, before any file access starts.
        ResultKt.throwOnFailure(supended);
        try {
            String dir = videoItem.url;
            // A null url fails here and lands in the outer catch, so setText is never called and
            // the row keeps whatever info text it already had.
            Intrinsics.checkNotNullParameter(dir, "path");
            // Stays 0 when no video track reports a frame rate or the extractor throws, and 0 is
            // then what the row shows.
            int videoFrameRate = 0;
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(dir);
                int trackCount = extractor.getTrackCount();
                // Takes the first track whose mime starts with video/ and carries frame-rate. With
                // an audio track at 0 and a video track at 1 reporting 30, the loop skips track 0
                // and stops at 1 with 30.
                for (int i = 0; i < trackCount; i++) {
                    MediaFormat trackFormat = extractor.getTrackFormat(i);
                    Intrinsics.checkNotNullExpressionValue(trackFormat, "extractor.getTrackFormat(i)");
                    String string = trackFormat.getString("mime");
                    Intrinsics.checkNotNull(string);
                    if (string.startsWith("video/") && trackFormat.containsKey("frame-rate")) {
                        videoFrameRate = trackFormat.getInteger("frame-rate");
                        break;
                    }
                }
            }
            catch (Exception e) {}
            finally {
                // Release runs even when setDataSource or a track read throws; the empty catch
                // above discards that exception.
                extractor.release();
            }
            MusicUtils util = MusicUtils.INSTANCE;
            File file = new File(videoItem.url);
            // Resolution is read from the same path separately from the extractor, so a failure
            // here skips the UI update through the outer catch.
            final Resolution resolution = util.getResolution(file);
            final int frameRate = videoFrameRate;

            // Shows the frame rate and resolution on the main thread
            @DebugMetadata(c = "com.media.audiocuter.ui.video.adapter.VideosAdapter$onBindViewHolder$1$1", f = "VideosAdapter.kt", l = {}, m = "invokeSuspend")
            final class VideoInfoUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                @NonNull
                @Override
                public final Continuation<Unit> create(Object value, @NonNull Continuation<?> completion) {
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    return (Continuation<Unit>)(Continuation)new VideoInfoUpdater(frameRate, resolution, completion);
                }

                @Override
                public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
                    return ((VideoInfoUpdater)(Continuation)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(@NonNull Object p1) {
                    ResultKt.throwOnFailure(p1);
                    // Reads frameRate and resolution captured from the enclosing invokeSuspend;
                    // this runs on the main dispatcher, so touching the views is allowed.
                    TextView tvMoreInfo = holder.itemBinding.tvMoreInfo;
                    Intrinsics.checkNotNullExpressionValue(tvMoreInfo, "holder.itemBinding.tvMoreInfo");
                    View itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                    // Fills the video_info string with three arguments in order: frame rate, width
                    // and height, each as decimal text.
                    tvMoreInfo.setText(itemView.getContext().getString(R.string.video_info, new Object[] { String.valueOf(frameRate), String.valueOf(resolution.width), String.valueOf(resolution.height) }));
                    return Unit.INSTANCE;
                }

                public VideoInfoUpdater(int frameRate, Resolution resolution, Continuation completion) {
                    super(2, completion);
                }
            }
            // A new main-dispatcher scope is made per call and not kept, so nothing here holds a
            // handle to cancel the update.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoInfoUpdater(frameRate, resolution, null));
        }
        catch (Exception ex) {
            // Any other failure is only printed; the coroutine still completes normally with Unit.
            ex.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
