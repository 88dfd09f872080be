package app.audio.convert;

import Jni.FFmpegCmd;

import android.content.Context;
import android.util.Log;

import app.ffmpeg.AudioConverter;
import app.ffmpeg.MixCallbackAdapter;
import app.ffmpeg.OnExecCmdListener;
import app.media.model.AudioTrack2;
import app.media.model.VideoItem;
import app.media.util.MusicUtils;
import app.media.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import u.a.t;

@b0.i.k.a.e(c = "com.media.audiocuter.ui.video_to_audio.VideoToAudioViewModel$videoToAudio$1", f = "VideoToAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class VideoToAudioJob extends b0.i.k.a.h implements b0.k.a.p<t, b0.i.d<? super b0.g>, Object> {
    public final VideoToAudioViewModel viewModel;
    public final Context context;
    public final VideoItem source;

    @Override
    public final Object e(t coroutineScope, b0.i.d<? super b0.g> completion) {
        b0.k.b.g.e(completion, "completion");
        VideoToAudioJob coroutine = new VideoToAudioJob(this.viewModel, this.context, this.source, completion);
        b0.g unit = b0.g.a;
        coroutine.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object obj) {
        b.h.a.k.O(obj);
        Objects.requireNonNull(viewModel);
        if (viewModel.fadeEnabled) {
            Context context2 = context;
            b0.k.b.g.e(context2, "context");
            File filesDir = context2.getFilesDir();
            File file = new File(filesDir, "audio_dir");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The temporary name is the current millisecond time plus the chosen extension, in
            // files/audio_dir, which is created if absent.
            File file2 = new File(file, String.valueOf(System.currentTimeMillis()) + viewModel.getExtension());
            // First pass extracts the audio to a temporary file, second pass applies the fades
            AudioConverter.extractAudio(new File(source.url), file2, source.duration / 1000, viewModel.bitrate, new OnExecCmdListener() {
                @Override
                public void onProgress(float progress) {
                    // The first pass maps 0–1 onto 0–50. Progress 0.4 reports 20.
                    viewModel.progress.j(Float.valueOf((((progress * 100.0f) * 50.0f) / 100.0f)));
                }

                @Override
                public void onFailure() {
                    viewModel.failure.j(Boolean.TRUE);
                }

                @Override
                public boolean onSuccess(File file) {
                    b0.k.b.g.e(file, "file");
                    File outputFile = new File(StorageDirs.getVideoToAudioDir(), viewModel.outputName + viewModel.getExtension());
                    // Integer division truncates, so 125,900 gives 125.
                    long duration = source.duration / 1000;
                    String fadeInTime = String.valueOf(viewModel.fadeInTime);
                    String fadeOutTime = String.valueOf(viewModel.fadeOutTime);
                    OnExecCmdListener fadeListener = new OnExecCmdListener() {
                        @Override
                        public void onProgress(float progress) {
                            // The second pass maps 0–1 onto 50–100. Progress 0.4 reports 70.
                            viewModel.progress.j(Float.valueOf(((((progress * 100.0f) * 50.0f) / 100.0f) + 50.0f)));
                        }

                        @Override
                        public void onFailure() {
                            viewModel.failure.j(Boolean.TRUE);
                        }

                        @Override
                        public boolean onSuccess(File file) {
                            b0.k.b.g.e(file, "file");
                            MusicUtils musicUtils = MusicUtils.INSTANCE;
                            // The file is registered before the path query, so the query can find
                            // it. A null result signals failure even though the file was written.
                            musicUtils.registerAudioFile(context, file, null);
                            Context context2 = context;
                            String absolutePath = file.getAbsolutePath();
                            b0.k.b.g.d(absolutePath, "file.absolutePath");
                            AudioTrack2 queryAudioByPath = musicUtils.queryAudioByPath(context2, absolutePath);
                            if (queryAudioByPath != null) {
                                viewModel.loadedInfo.j(queryAudioByPath);
                                return true;
                            }
                            viewModel.failure.j(Boolean.TRUE);
                            return true;
                        }
                    };
                    b0.k.b.g.e(file, "originFile");
                    b0.k.b.g.e(outputFile, "outputFile");
                    b0.k.b.g.e(fadeInTime, "fadeInTime");
                    b0.k.b.g.e(fadeOutTime, "fadeOutTime");
                    b0.k.b.g.e(fadeListener, "onExecCmdListener");
                    // The fade-out starts fadeOutTime before the end. For 120 and 5 it starts at
                    // 115.
                    long fadeOutStart = duration - Long.parseLong(fadeOutTime);
                    ArrayList arrayList = new ArrayList();
                    // "-y" lets ffmpeg overwrite an existing output with the same name.
                    arrayList.add("-y");
                    arrayList.add("-i");
                    arrayList.add(file.getAbsolutePath());
                    arrayList.add("-af");
                    // With fade-in 3, fade-out 5 and length 120, the filter is
                    // "afade=t=in:st=0:d=3,afade=t=out:st=115:d=5".
                    StringBuilder sb = new StringBuilder();
                    sb.append("afade=t=in:st=0:d=");
                    sb.append(fadeInTime);
                    sb.append(",afade=t=out:st=");
                    sb.append(fadeOutStart);
                    sb.append(":d=");
                    sb.append(fadeOutTime);
                    arrayList.add(sb.toString());
                    arrayList.add(outputFile.getAbsolutePath());
                    String[] args = (String[]) arrayList.toArray(new String[0]);
                    // The space-joined string is only recorded under "ffmpeg_fade_audio". The exec
                    // call gets the separate arguments, so paths containing spaces stay intact.
                    StringBuilder sb2 = new StringBuilder();
                    int length = args.length;
                    boolean first = true;
                    int i = 0;
                    while (i < length) {
                        String str = args[i];
                        if (first) {
                            first = false;
                        } else {
                            sb2.append(" ");
                        }
                        sb2.append(str);
                        i++;
                    }
                    String command = sb2.toString();
                    b0.k.b.g.e("ffmpeg_fade_audio", "key");
                    b0.k.b.g.e(command, "value");
                    b.f.d.l.e.a().c("ffmpeg_fade_audio", command);
                    // The total length is passed as duration * 1,000,000, so 120 becomes
                    // 120,000,000.
                    FFmpegCmd.exec((String[]) arrayList.toArray(new String[0]), duration * 1000000, new MixCallbackAdapter(fadeListener, outputFile));
                    return false;
                }
            });
        } else {
            // Without fades, audio goes straight to the final output name, with no temporary file.
            AudioConverter.extractAudio(new File(source.url), new File(StorageDirs.getVideoToAudioDir(), viewModel.outputName + viewModel.getExtension()), source.duration / 1000, viewModel.bitrate, new OnExecCmdListener() {
                @Override
                public void onProgress(float progress) {
                    Log.d("VideoToAudioViewModel", "onProgress: " + progress);
                    viewModel.progress.j(Float.valueOf(progress * 100.0f));
                }

                @Override
                public void onFailure() {
                    Log.d("VideoToAudioViewModel", "onFailure:");
                    viewModel.failure.j(Boolean.TRUE);
                }

                @Override
                public boolean onSuccess(File file) {
                    b0.k.b.g.e(file, "file");
                    MusicUtils musicUtils = MusicUtils.INSTANCE;
                    musicUtils.registerAudioFile(context, file, null);
                    Context context2 = context;
                    String absolutePath = file.getAbsolutePath();
                    b0.k.b.g.d(absolutePath, "file.absolutePath");
                    AudioTrack2 queryAudioByPath = musicUtils.queryAudioByPath(context2, absolutePath);
                    if (queryAudioByPath != null) {
                        viewModel.loadedInfo.j(queryAudioByPath);
                        return false;
                    }
                    viewModel.failure.j(Boolean.TRUE);
                    return false;
                }
            });
        }
        return b0.g.a;
    }

    public VideoToAudioJob(VideoToAudioViewModel videoToAudioViewModel, Context context2, VideoItem videoItem, b0.i.d continuation) {
        super(2, continuation);
        viewModel = videoToAudioViewModel;
        context = context2;
        source = videoItem;
    }

    @Override
    public final b0.i.d<b0.g> a(Object obj, b0.i.d<?> continuation) {
        b0.k.b.g.e(continuation, "completion");
        return (b0.i.d<b0.g>) (b0.i.d) new VideoToAudioJob(viewModel, context, source, continuation);
    }
}
