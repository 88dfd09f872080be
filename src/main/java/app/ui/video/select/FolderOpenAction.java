/*
 * Opens a video folder inside the picker fragment and decides what happens when one of its videos
 * is tapped. When invoked with a folder, it writes the folder path into the host activity's path
 * label. It then swaps the folder list for the selected-folder layout and builds a fresh
 * VideosAdapter over the folder's videos. The adapter's tap callback first rejects missing or
 * unreadable files, then branches on the fragment's homeState: 800 opens the video-to-audio
 * screen, 300 opens one of two cutting screens by extension, and 400 feeds the merge selection
 * held in MergeSelectFragment.pendingVideo.
 */
package app.ui.video.select;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.FileErrorDialog;
import app.export.video.CutVideoActivity2;
import app.media.model.VideoFolder;
import app.media.model.VideoItem;
import app.media.util.MediaInfo;
import app.media.util.MusicUtils;
import app.merge.video.MergeSelectFragment;
import app.merge.video.Resolution;
import app.ui.base.BaseActivity;
import app.ui.binding.ProgressListBinding;
import app.ui.merge.adapter.VideosAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.media.audiocuter.ui.cut_video.CutVideoActivity;
import com.media.audiocuter.ui.video_to_audio.VideoToAudioActivity;
import com.mp3cutter.mixaudio.musiceditor.databinding.ActivityVideoHomeBinding;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.Objects;

/**
 * Kotlin function object of arity one, so it can be handed to code that expects a folder-click
 * callback; each call to invoke opens one folder.
 */
public final class FolderOpenAction extends Lambda<Unit> implements Function1<VideoFolder, Unit> {

    /**
     * Fragment whose binding, homeState and adapter slot are read and written on every call; fixed
     * once by the constructor.
     */
    public final VideoFoldersFragment picker;

    /**
     * Runs on the caller's thread and returns Unit.INSTANCE; the folder is checked for null first,
     * so a null argument throws before any view changes.
     */
    @Override
    public Unit invoke(VideoFolder o) {
        VideoFolder videoFolder = (VideoFolder) o;
        Intrinsics.checkNotNullParameter(videoFolder, "it");
        VideoFoldersFragment videoPicker = picker;
        BaseActivity homeActivity = videoPicker.getHomeActivity();
        String path = videoFolder.path;
        // Fails fast if the fragment has no home activity, before the path label is touched.
        Objects.requireNonNull(homeActivity);
        Intrinsics.checkNotNullParameter(path, "path");
        TextView pathView = ((ActivityVideoHomeBinding) homeActivity.getBinding()).tvPath;
        Intrinsics.checkNotNullExpressionValue(pathView, "binding.tvPath");
        // The full folder path goes into the label on the host activity, while the folder name
        // goes into the picker's own text view below.
        pathView.setText(path);
        ProgressListBinding progressListBinding = (ProgressListBinding) picker.getBinding();

        ViewGroup viewGroup2 = progressListBinding.recyclerViewOne;
        Intrinsics.checkNotNullExpressionValue(viewGroup2, "binding.rvFolders");
        // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE. The folder list keeps its space
        // but is hidden while the chosen folder's layout is shown.
        viewGroup2.setVisibility(4);
        ViewGroup viewGroup = progressListBinding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.layoutFolderSelected");
        viewGroup.setVisibility(0);
        TextView textView = progressListBinding.textOne;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvFolderName");
        textView.setText(videoFolder.name);
        // A new adapter replaces the previous one on every folder open. The callback below reads
        // homeState when a video is tapped, not when the folder is opened.
        videoPicker.videosAdapter = new VideosAdapter(new Function1<VideoItem, Unit>() {

            @Override
            public Unit invoke(VideoItem o) {
                VideoItem videoItem = (VideoItem) o;
                Intrinsics.checkNotNullParameter(videoItem, "video");
                // A url with no file behind it stops here with the error dialog.
                if (!new File(videoItem.url).exists()) {
                    new FileErrorDialog().show(picker.getChildFragmentManager(), FileErrorDialog.class.getName());
                    return Unit.INSTANCE;
                }
                MusicUtils musicUtils = MusicUtils.INSTANCE;
                try {
                    // A zero width or height from getResolution counts as an unreadable video, and
                    // so does any exception it throws; both show the same dialog as a missing
                    // file. Example: a result of 0 x 1080 is rejected.
                    Resolution resolution = musicUtils.getResolution(new File(videoItem.url));
                    if (!new File(videoItem.url).exists() || resolution.width == 0 || resolution.height == 0) {
                        new FileErrorDialog().show(picker.getChildFragmentManager(), FileErrorDialog.class.getName());
                        return Unit.INSTANCE;
                    }
                } catch (Exception unused) {
                    new FileErrorDialog().show(picker.getChildFragmentManager(), FileErrorDialog.class.getName());
                    return Unit.INSTANCE;
                }
                final VideoFoldersFragment fragment = picker;
                int homeState = fragment.homeState;
                // Starts empty, so a path without a dot keeps an empty extension. In the merge
                // branch that fails the type check, and in the cut branch it leads to
                // CutVideoActivity.
                String extension = "";
                // State 800: the whole VideoItem travels as the "arg_video" extra, which requires
                // it to be a type that putExtra accepts.
                if (homeState == 800) {
                    Context mContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(mContext, "requireContext()");
                    Intrinsics.checkNotNullParameter(mContext, "context");
                    Intrinsics.checkNotNullParameter(videoItem, "video");
                    Intent intent = new Intent(mContext, VideoToAudioActivity.class);
                    intent.putExtra("arg_video", videoItem);
                    fragment.startActivity(intent);
                } else if (homeState != 300) {
                    if (homeState == 400) {
                        // The first pick is kept; later picks must match its resolution and frame rate.
                        VideoItem firstVideo = MergeSelectFragment.pendingVideo;
                        String filePath = videoItem.url;
                        Intrinsics.checkNotNullParameter(filePath, "filePath");
                        // The extension is everything from the last dot, including the dot, with
                        // its case kept. So "clip.MP4" yields ".MP4", which fails the exact
                        // comparisons below.
                        int dotIndex = filePath.lastIndexOf(".");
                        if (dotIndex != -1) {
                            extension = filePath.substring(dotIndex);
                            Intrinsics.checkNotNullExpressionValue(extension, "(this as java.lang.String).substring(startIndex)");
                        }
                        Objects.requireNonNull(picker);
                        // Only .mp4, .mkv and .avi can be merged, as the first pick or a later one. The
                        // type is checked before resolution and frame rate, so a wrong type is reported first.
                        if (!Intrinsics.areEqual(extension, ".mp4") && !Intrinsics.areEqual(extension, ".mkv") && !Intrinsics.areEqual(extension, ".avi")) {
                            VideoFoldersFragment video4 = picker;
                            // The rejected extension is formatted into the message, so the user
                            // sees for example ".webm".
                            String message = video4.getString(R.string.lib_not_support_extension, extension);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(\n             \u2026                        )");
                            VideoFoldersFragment.showMessage(video4, message);
                        } else if (firstVideo == null) {
                            // A supported first pick becomes pendingVideo and is shown; no
                            // resolution or frame-rate check runs because there is nothing to
                            // compare with yet.
                            MergeSelectFragment.pendingVideo = videoItem;
                            fragment.getHomeActivity().showSelectedVideo(videoItem);
                        } else {
                            // pendingVideo is static, so both tabs of this picker share the first pick. Every
                            // later pick is compared against it, never against the previous pick.
                            Resolution firstResolution = musicUtils.getResolution(new File(firstVideo.url));
                            Resolution secondResolution = musicUtils.getResolution(new File(videoItem.url));
                            int firstFrameRate = MediaInfo.getVideoFrameRate(firstVideo.url);
                            int secondFrameRate = MediaInfo.getVideoFrameRate(videoItem.url);
                            boolean sameResolution = firstResolution.matches(secondResolution);
                            boolean sameFrameRate = firstFrameRate == secondFrameRate;
                            // Four outcomes: when both values match, the pick is shown; otherwise
                            // one of three messages names what differs. Example: rates 30 and 30
                            // with non-matching resolutions give the resolution message, while
                            // rates 30 and 25 with non-matching resolutions give the combined
                            // message.
                            if (sameResolution && sameFrameRate) {
                                picker.getHomeActivity().showSelectedVideo(videoItem);
                            } else if (!firstResolution.matches(secondResolution) && sameFrameRate) {
                                VideoFoldersFragment video5 = picker;
                                String message = video5.getString(R.string.msg_resolution_not_same);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_resolution_not_same)");
                                VideoFoldersFragment.showMessage(video5, message);
                            } else if (firstFrameRate != secondFrameRate && sameResolution) {
                                VideoFoldersFragment video6 = picker;
                                String message = video6.getString(R.string.msg_frame_rate_not_same);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_frame_rate_not_same)");
                                VideoFoldersFragment.showMessage(video6, message);
                            } else {
                                VideoFoldersFragment video7 = picker;
                                String message = video7.getString(R.string.msg_resolution_frame_rate_not_same);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_r\u2026tion_frame_rate_not_same)");
                                VideoFoldersFragment.showMessage(video7, message);
                            }
                        }
                    }
                } else {
                    // .avi and .wmv open CutVideoActivity2, .flv is rejected, anything else opens CutVideoActivity.
                    String filePath = videoItem.url;
                    Intrinsics.checkNotNullParameter(filePath, "filePath");
                    int dotIndex = filePath.lastIndexOf(".");
                    String firstExtension;
                    if (dotIndex != -1) {
                        firstExtension = filePath.substring(dotIndex);
                        Intrinsics.checkNotNullExpressionValue(firstExtension, "(this as java.lang.String).substring(startIndex)");
                    } else {
                        firstExtension = "";
                    }
                    // A .avi file skips the nested block entirely and reaches the
                    // CutVideoActivity2 launch after it.
                    if (!Intrinsics.areEqual(firstExtension, ".avi")) {
                        String filePath2 = videoItem.url;
                        Intrinsics.checkNotNullParameter(filePath2, "filePath");
                        int dotIndex2 = filePath2.lastIndexOf(".");
                        String secondExtension;
                        if (dotIndex2 != -1) {
                            secondExtension = filePath2.substring(dotIndex2);
                            Intrinsics.checkNotNullExpressionValue(secondExtension, "(this as java.lang.String).substring(startIndex)");
                        } else {
                            secondExtension = "";
                        }
                        // A .wmv file likewise leaves the nested block without returning and lands
                        // on the same CutVideoActivity2 launch.
                        if (!Intrinsics.areEqual(secondExtension, ".wmv")) {
                            String filePath3 = videoItem.url;
                            Intrinsics.checkNotNullParameter(filePath3, "filePath");
                            int dotIndex3 = filePath3.lastIndexOf(".");
                            if (dotIndex3 != -1) {
                                extension = filePath3.substring(dotIndex3);
                                Intrinsics.checkNotNullExpressionValue(extension, "(this as java.lang.String).substring(startIndex)");
                            }
                            // A .flv file gets the error dialog and no screen opens.
                            if (Intrinsics.areEqual(extension, ".flv")) {
                                new FileErrorDialog().show(picker.getChildFragmentManager(), FileErrorDialog.class.getName());
                                return Unit.INSTANCE;
                            }
                            Fragment cutFragment = picker;
                            Context requireContext3 = cutFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                            Intrinsics.checkNotNullParameter(requireContext3, "context");
                            Intrinsics.checkNotNullParameter(videoItem, "video");
                            // Cut screen for every other extension, including none; the return
                            // after it keeps the CutVideoActivity2 launch below from also running.
                            Intent intent2 = new Intent(requireContext3, CutVideoActivity.class);
                            intent2.putExtra("video", videoItem);
                            cutFragment.startActivity(intent2);
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached only by .avi or .wmv. Both cut screens receive the video under the
                    // "video" key, unlike the "arg_video" key used for state 800.
                    Fragment cutFragment = picker;
                    Context requireContext2 = cutFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    Intrinsics.checkNotNullParameter(requireContext2, "context");
                    Intrinsics.checkNotNullParameter(videoItem, "video");
                    Intent intent = new Intent(requireContext2, CutVideoActivity2.class);
                    intent.putExtra("video", videoItem);
                    cutFragment.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        });
        // Read back through the picker's accessor after the assignment above, so it is the adapter
        // just created.
        VideoFoldersFragment.getVideosAdapter(picker).setVideos(videoFolder.videos);
        RecyclerView recyclerView = ((ProgressListBinding) picker.getBinding()).recyclerViewTwo;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvFoldersSelected");
        // requireContext throws if the picker is detached; the value from this first call is not
        // used.
        picker.requireContext();
        // Vertical, non-reversed list; orientation 1 is VERTICAL.
        recyclerView.setLayoutManager(new LinearLayoutManager(picker.requireContext(), 1, false));
        RecyclerView recyclerView2 = ((ProgressListBinding) picker.getBinding()).recyclerViewTwo;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvFoldersSelected");
        recyclerView2.setAdapter(VideoFoldersFragment.getVideosAdapter(picker));
        // Both visibilities are set in each branch because the same views are reused on every
        // folder open and may still show the previous folder's state. Example: opening an empty
        // folder after one with videos hides the list and shows the no-video text.
        if (VideoFoldersFragment.getVideosAdapter(picker).getItemCount() == 0) {
            ViewGroup viewGroup22 = ((ProgressListBinding) picker.getBinding()).recyclerViewTwo;
            Intrinsics.checkNotNullExpressionValue(viewGroup22, "binding.rvFoldersSelected");
            viewGroup22.setVisibility(4);
            TextView textView2 = ((ProgressListBinding) picker.getBinding()).textThree;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNoVideo");
            textView2.setVisibility(0);
        } else {
            ViewGroup viewGroup3 = ((ProgressListBinding) picker.getBinding()).recyclerViewTwo;
            Intrinsics.checkNotNullExpressionValue(viewGroup3, "binding.rvFoldersSelected");
            viewGroup3.setVisibility(0);
            TextView textView3 = ((ProgressListBinding) picker.getBinding()).textThree;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvNoVideo");
            textView3.setVisibility(4);
        }
        return Unit.INSTANCE;
    }

    /**
     * super(1) gives Kotlin's Lambda base its arity of one; the fragment reference is held for the
     * life of this object.
     */
    public FolderOpenAction(VideoFoldersFragment videoPicker) {
        super(1);
        picker = videoPicker;
    }

}
