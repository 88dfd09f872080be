/*
 * Handles a tap on a video in the list fragment. It first checks that the file exists and has a
 * nonzero resolution, showing an error dialog if not, and then acts on the fragment's mode.
 * Cutting opens one of two cutter activities chosen by file extension, and audio extraction opens
 * the extraction activity. Merging checks the pick against a pending first video kept in a static
 * field of MergeSelectFragment, so that choice is shared across handlers. Mismatches and
 * unsupported types are reported through VideoListFragment.showContents, and after any valid pick
 * the fragment's progress bar is hidden.
 */
package app.ui.video.select;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import app.ui.binding.FragmentVideosBinding;
import app.media.model.VideoItem;
import app.media.util.MediaInfo;
import app.media.util.MusicUtils;
import app.dialog.FileErrorDialog;
import app.export.video.CutVideoActivity2;
import app.merge.video.MergeSelectFragment;
import app.merge.video.Resolution;

import kotlin.jvm.internal.Intrinsics;

import com.media.audiocuter.ui.cut_video.CutVideoActivity;
import com.media.audiocuter.ui.video_to_audio.VideoToAudioActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoSelectHandler extends Lambda<Unit> implements Function1<VideoItem, Unit> {
    /**
     * The fragment supplies the mode, starts the activities and hosts the dialogs and messages.
     */
    public final VideoListFragment fragment;

    public VideoSelectHandler(VideoListFragment videoListFragment) {
        // Arity one, matching the single VideoItem argument of Function1.
        super(1);
        this.fragment = videoListFragment;
    }

    /**
     * Returns Unit.INSTANCE on every path; its effects are dialogs, messages, started activities,
     * the stored merge pick and the hidden progress bar.
     */
    @Override
    public Unit invoke(VideoItem obj) {
        VideoItem video = (VideoItem) obj;
        Intrinsics.checkNotNullParameter(video, "video");
        // A missing file shows the error dialog and skips everything below, including hiding the
        // progress bar.
        if (!new File(video.url).exists()) {
            new FileErrorDialog().show(this.fragment.getChildFragmentManager(), FileErrorDialog.class.getName());
        } else {
            MusicUtils musicUtils;
            try {
                musicUtils = MusicUtils.INSTANCE;
                // A zero width or height counts as an unreadable video, and so does any exception
                // while reading the resolution; both show the error dialog and return early,
                // leaving the progress bar as it was.
                Resolution resolution = musicUtils.getResolution(new File(video.url));
                if (!new File(video.url).exists() || resolution.width == 0 || resolution.height == 0) {
                    new FileErrorDialog().show(this.fragment.getChildFragmentManager(), FileErrorDialog.class.getName());
                    return Unit.INSTANCE;
                }
            } catch (Exception e) {
                new FileErrorDialog().show(this.fragment.getChildFragmentManager(), FileErrorDialog.class.getName());
                return Unit.INSTANCE;
            }
            VideoListFragment videoListFragment = this.fragment;
            // 300: cut the video, 400: pick videos to merge, 800: extract the audio
            int mode = videoListFragment.mode;
            String extension = "";
            // A mode other than 300, 400 or 800 starts nothing and falls through to hide the
            // progress bar.
            if (mode != 300) {
                if (mode != 400) {
                    // Extraction passes the video under the key arg_video, while both cutters use
                    // the key video.
                    if (mode == 800) {
                        Context context = videoListFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(video, "video");
                        Intent intent = new Intent(context, VideoToAudioActivity.class);
                        intent.putExtra("arg_video", video);
                        videoListFragment.startActivity(intent);
                    }
                } else {
                    // The first merge pick is stored as pendingVideo if its type is supported.
                    // Later picks must match its resolution and frame rate.
                    VideoItem pendingVideo = MergeSelectFragment.pendingVideo;
                    String path = video.url;
                    Intrinsics.checkNotNullParameter(path, "filePath");
                    // The extension runs from the last dot of the whole path, dot included, and
                    // stays empty when there is no dot; the comparison below is case-sensitive, so
                    // ".MP4" counts as unsupported.
                    int dotIndex = path.lastIndexOf(".");
                    if (dotIndex != -1) {
                        extension = path.substring(dotIndex);
                        Intrinsics.checkNotNullExpressionValue(extension, "(this as java.lang.String).substring(startIndex)");
                    }
                    // Throws if the fragment is null, before any merge check runs.
                    Objects.requireNonNull(this.fragment);
                    // Only .mp4, .mkv and .avi can be merged, as the first pick or a later one. An
                    // unsupported extension is reported before any resolution or frame-rate mismatch.
                    boolean supported = Intrinsics.areEqual(extension, ".mp4") || Intrinsics.areEqual(extension, ".mkv") || Intrinsics.areEqual(extension, ".avi");
                    if (!supported) {
                        VideoListFragment target = this.fragment;
                        String message = target.getString(R.string.lib_not_support_extension, extension);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(\n             \u2026                        )");
                        VideoListFragment.showContents(target, message);
                    } else if (pendingVideo == null) {
                        MergeSelectFragment.pendingVideo = video;
                        videoListFragment.getHostActivity().showSelectedVideo(video);
                    } else {
                        // The metadata of both files is read again on each pick; it is not kept
                        // with the pending video.
                        Resolution pendingResolution = musicUtils.getResolution(new File(pendingVideo.url));
                        Resolution selectedResolution = musicUtils.getResolution(new File(video.url));
                        // getVideoFrameRate returns 0 when the rate cannot be read, so two files
                        // whose rates are both unreadable count as equal here.
                        int pendingFrameRate = MediaInfo.getVideoFrameRate(pendingVideo.url);
                        int selectedFrameRate = MediaInfo.getVideoFrameRate(video.url);
                        boolean sameResolution = pendingResolution.matches(selectedResolution);
                        boolean sameFrameRate = pendingFrameRate == selectedFrameRate;
                        // Four outcomes: a pending 1920x1080 video at 30 fps against a 1280x720
                        // pick at 30 fps gives the resolution message if Resolution.matches
                        // rejects the pair; 30 against 25 fps at a matching resolution gives the
                        // frame-rate message; and both differing gives the combined message. A
                        // matching pick is shown but does not replace the pending video.
                        if (sameResolution && sameFrameRate) {
                            this.fragment.getHostActivity().showSelectedVideo(video);
                        } else if (!pendingResolution.matches(selectedResolution) && sameFrameRate) {
                            VideoListFragment target = this.fragment;
                            String message = target.getString(R.string.msg_resolution_not_same);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_resolution_not_same)");
                            VideoListFragment.showContents(target, message);
                        } else if (pendingFrameRate != selectedFrameRate && sameResolution) {
                            VideoListFragment target = this.fragment;
                            String message = target.getString(R.string.msg_frame_rate_not_same);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_frame_rate_not_same)");
                            VideoListFragment.showContents(target, message);
                        } else {
                            VideoListFragment target = this.fragment;
                            String message = target.getString(R.string.msg_resolution_frame_rate_not_same);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_r…tion_frame_rate_not_same)");
                            VideoListFragment.showContents(target, message);
                        }
                    }
                }
            } else {
                // For cutting, the extension is taken up to three times in the same way. .avi and
                // .wmv open CutVideoActivity2, .flv gets the error dialog, and anything else,
                // including a path with no dot, opens CutVideoActivity.
                String firstPath = video.url;
                Intrinsics.checkNotNullParameter(firstPath, "filePath");
                int firstDotIndex = firstPath.lastIndexOf(".");
                String firstExtension;
                if (firstDotIndex != -1) {
                    firstExtension = firstPath.substring(firstDotIndex);
                    Intrinsics.checkNotNullExpressionValue(firstExtension, "(this as java.lang.String).substring(startIndex)");
                } else {
                    firstExtension = "";
                }
                if (Intrinsics.areEqual(firstExtension, ".avi")) {
                    Context context = videoListFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(video, "video");
                    Intent intent = new Intent(context, CutVideoActivity2.class);
                    intent.putExtra("video", video);
                    videoListFragment.startActivity(intent);
                } else {
                    String secondPath = video.url;
                    Intrinsics.checkNotNullParameter(secondPath, "filePath");
                    int secondDotIndex = secondPath.lastIndexOf(".");
                    String secondExtension;
                    if (secondDotIndex != -1) {
                        secondExtension = secondPath.substring(secondDotIndex);
                        Intrinsics.checkNotNullExpressionValue(secondExtension, "(this as java.lang.String).substring(startIndex)");
                    } else {
                        secondExtension = "";
                    }
                    if (!Intrinsics.areEqual(secondExtension, ".wmv")) {
                        String thirdPath = video.url;
                        Intrinsics.checkNotNullParameter(thirdPath, "filePath");
                        int thirdDotIndex = thirdPath.lastIndexOf(".");
                        if (thirdDotIndex != -1) {
                            extension = thirdPath.substring(thirdDotIndex);
                            Intrinsics.checkNotNullExpressionValue(extension, "(this as java.lang.String).substring(startIndex)");
                        }
                        if (Intrinsics.areEqual(extension, ".flv")) {
                            new FileErrorDialog().show(this.fragment.getChildFragmentManager(), FileErrorDialog.class.getName());
                        } else {
                            Context context = videoListFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            Intrinsics.checkNotNullParameter(context, "context");
                            Intrinsics.checkNotNullParameter(video, "video");
                            Intent intent = new Intent(context, CutVideoActivity.class);
                            intent.putExtra("video", video);
                            videoListFragment.startActivity(intent);
                        }
                    } else {
                        Context context = videoListFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(video, "video");
                        Intent intent = new Intent(context, CutVideoActivity2.class);
                        intent.putExtra("video", video);
                        videoListFragment.startActivity(intent);
                    }
                }
            }
            // Reached after every mode branch, including the merge messages and unknown modes; 8
            // is View.GONE.
            ProgressBar progressBar = ((FragmentVideosBinding) this.fragment.getBinding()).progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            progressBar.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
