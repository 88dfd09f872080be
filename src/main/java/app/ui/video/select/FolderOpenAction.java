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
import app.ui.binding.MainPanelBinding2;
import app.ui.binding.ProgressListBinding;
import app.ui.merge.adapter.VideosAdapter;

import b0.k.a.l;
import b0.k.b.g;
import b0.k.b.h;

import com.media.audiocuter.ui.cut_video.CutVideoActivity;
import com.media.audiocuter.ui.video_to_audio.VideoToAudioActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.Objects;

/**
 * Runs when a folder is tapped. It swaps the picker from the folder list to that folder's videos
 * and installs a fresh adapter whose click handler acts on homeState.
 */
public final class FolderOpenAction extends h implements l<VideoFolder, b0.g> {

    public final VideoFoldersFragment picker;

    @Override
    public Object a(Object o) {
        VideoFolder videoFolder = (VideoFolder) o;
        g.e(videoFolder, "it");
        VideoFoldersFragment videoPicker = picker;
        BaseActivity homeActivity = videoPicker.getHomeActivity();
        String path = videoFolder.path;
        // requireNonNull throws NullPointerException if getHomeActivity returned null, before any
        // view changes.
        Objects.requireNonNull(homeActivity);
        g.e(path, "path");
        TextView pathView = ((MainPanelBinding2) homeActivity.getBinding()).tvPath;
        g.d(pathView, "binding.tvPath");
        pathView.setText(path);
        ProgressListBinding progressListBinding = (ProgressListBinding) picker.getBinding();

        ViewGroup viewGroup2 = progressListBinding.rvFolders;
        g.d(viewGroup2, "binding.rvFolders");
        // INVISIBLE keeps the folder list's space while the selected-folder panel covers it.
        viewGroup2.setVisibility(4);
        ViewGroup viewGroup = progressListBinding.layoutFolderSelected;
        g.d(viewGroup, "binding.layoutFolderSelected");
        viewGroup.setVisibility(0);
        TextView textView = progressListBinding.tvFolderName;
        g.d(textView, "binding.tvFolderName");
        textView.setText(videoFolder.name);
        videoPicker.videosAdapter = new VideosAdapter(new l<VideoItem, b0.g>() {

            @Override
            public Object a(Object o) {
                VideoItem videoItem = (VideoItem) o;
                g.e(videoItem, "video");
                // A file that is missing, has zero width or height, or makes getResolution throw
                // gets the FileErrorDialog, and no screen opens.
                if (!new File(videoItem.url).exists()) {
                    new FileErrorDialog().Z0(picker.u(), FileErrorDialog.class.getName());
                    return b0.g.a;
                }
                MusicUtils musicUtils = MusicUtils.INSTANCE;
                try {
                    Resolution resolution = musicUtils.getResolution(new File(videoItem.url));
                    if (!new File(videoItem.url).exists() || resolution.width == 0 || resolution.height == 0) {
                        new FileErrorDialog().Z0(picker.u(), FileErrorDialog.class.getName());
                        return b0.g.a;
                    }
                } catch (Exception unused) {
                    new FileErrorDialog().Z0(picker.u(), FileErrorDialog.class.getName());
                    return b0.g.a;
                }
                final VideoFoldersFragment fragment = picker;
                int homeState = fragment.homeState;
                String extension = "";
                // homeState 800 opens VideoToAudioActivity, 300 opens a cut screen and 400 goes
                // into merge selection. Any other value does nothing on click.
                if (homeState == 800) {
                    Context mContext = fragment.requireContext();
                    g.d(mContext, "requireContext()");
                    g.e(mContext, "context");
                    g.e(videoItem, "video");
                    Intent intent = new Intent(mContext, VideoToAudioActivity.class);
                    // This screen reads the video under "arg_video", while both cut screens below
                    // use "video".
                    intent.putExtra("arg_video", videoItem);
                    fragment.startActivity(intent);
                } else if (homeState != 300) {
                    if (homeState == 400) {
                        // The first pick is kept; later picks must match its resolution and frame rate.
                        VideoItem firstVideo = MergeSelectFragment.pendingVideo;
                        // pendingVideo is static, so the first pick outlives this fragment. Every
                        // later pick is compared against it, never against the previous pick.
                        if (firstVideo != null) {
                            g.c(firstVideo);
                            Resolution firstResolution = musicUtils.getResolution(new File(firstVideo.url));
                            Resolution secondResolution = musicUtils.getResolution(new File(videoItem.url));
                            int firstFrameRate = MediaInfo.getVideoFrameRate(firstVideo.url);
                            int secondFrameRate = MediaInfo.getVideoFrameRate(videoItem.url);
                            boolean sameResolution = firstResolution.matches(secondResolution);
                            boolean sameFrameRate = firstFrameRate == secondFrameRate;
                            String filePath = videoItem.url;
                            g.e(filePath, "filePath");
                            // The extension runs from dotIndex through the end and includes the
                            // dot, for example "clip.mp4" gives ".mp4". Without a dot it stays ""
                            // and fails the check below.
                            int dotIndex = b0.p.c.i(filePath, ".", 0, false, 6);
                            if (dotIndex != -1) {
                                extension = filePath.substring(dotIndex);
                                g.d(extension, "(this as java.lang.String).substring(startIndex)");
                            }
                            Objects.requireNonNull(picker);
                            // Only .mp4, .mkv and .avi can be merged. The type is checked before
                            // resolution and frame rate, so a wrong type is reported first.
                            if (!g.a(extension, ".mp4") && !g.a(extension, ".mkv") && !g.a(extension, ".avi")) {
                                VideoFoldersFragment video4 = picker;
                                String message = video4.getString(R.string.lib_not_support_extension, extension);
                                g.d(message, "getString(\n             \u2026                        )");
                                VideoFoldersFragment.showMessage(video4, message);
                            } else if (sameResolution && sameFrameRate) {
                                // A matching pick is shown, and pendingVideo is left unchanged.
                                picker.getHomeActivity().showSelectedVideo(videoItem);
                            } else if (!firstResolution.matches(secondResolution)) {
                                VideoFoldersFragment video5 = picker;
                                String message = video5.getString(R.string.msg_resolution_not_same);
                                g.d(message, "getString(R.string.msg_resolution_not_same)");
                                VideoFoldersFragment.showMessage(video5, message);
                            } else if (firstFrameRate != secondFrameRate) {
                                VideoFoldersFragment video6 = picker;
                                String message = video6.getString(R.string.msg_frame_rate_not_same);
                                g.d(message, "getString(R.string.msg_frame_rate_not_same)");
                                VideoFoldersFragment.showMessage(video6, message);
                            } else {
                                VideoFoldersFragment video7 = picker;
                                String message = video7.getString(R.string.msg_resolution_frame_rate_not_same);
                                g.d(message, "getString(R.string.msg_r\u2026tion_frame_rate_not_same)");
                                VideoFoldersFragment.showMessage(video7, message);
                            }
                        } else {
                            MergeSelectFragment.pendingVideo = videoItem;
                            fragment.getHomeActivity().showSelectedVideo(videoItem);
                        }
                    }
                } else {
                    // .avi and .wmv open CutVideoActivity2, .flv is rejected, anything else opens CutVideoActivity.
                    String filePath = videoItem.url;
                    g.e(filePath, "filePath");
                    // A name without a dot yields "", which passes every check and opens
                    // CutVideoActivity.
                    int dotIndex = b0.p.c.i(filePath, ".", 0, false, 6);
                    String firstExtension;
                    if (dotIndex != -1) {
                        firstExtension = filePath.substring(dotIndex);
                        g.d(firstExtension, "(this as java.lang.String).substring(startIndex)");
                    } else {
                        firstExtension = "";
                    }
                    if (!g.a(firstExtension, ".avi")) {
                        String filePath2 = videoItem.url;
                        g.e(filePath2, "filePath");
                        int dotIndex2 = b0.p.c.i(filePath2, ".", 0, false, 6);
                        String secondExtension;
                        if (dotIndex2 != -1) {
                            secondExtension = filePath2.substring(dotIndex2);
                            g.d(secondExtension, "(this as java.lang.String).substring(startIndex)");
                        } else {
                            secondExtension = "";
                        }
                        if (!g.a(secondExtension, ".wmv")) {
                            String filePath3 = videoItem.url;
                            g.e(filePath3, "filePath");
                            int dotIndex3 = b0.p.c.i(filePath3, ".", 0, false, 6);
                            if (dotIndex3 != -1) {
                                extension = filePath3.substring(dotIndex3);
                                g.d(extension, "(this as java.lang.String).substring(startIndex)");
                            }
                            // .flv is rejected with the same dialog used for unreadable files.
                            if (g.a(extension, ".flv")) {
                                new FileErrorDialog().Z0(picker.u(), FileErrorDialog.class.getName());
                                return b0.g.a;
                            }
                            Fragment cutFragment = picker;
                            Context requireContext3 = cutFragment.requireContext();
                            g.d(requireContext3, "requireContext()");
                            g.e(requireContext3, "context");
                            g.e(videoItem, "video");
                            Intent intent2 = new Intent(requireContext3, CutVideoActivity.class);
                            intent2.putExtra("video", videoItem);
                            cutFragment.startActivity(intent2);
                            return b0.g.a;
                        }
                    }
                    Fragment cutFragment = picker;
                    Context requireContext2 = cutFragment.requireContext();
                    g.d(requireContext2, "requireContext()");
                    g.e(requireContext2, "context");
                    g.e(videoItem, "video");
                    Intent intent = new Intent(requireContext2, CutVideoActivity2.class);
                    intent.putExtra("video", videoItem);
                    cutFragment.startActivity(intent);
                }
                return b0.g.a;
            }
        });
        // The adapter is filled before it is attached to the RecyclerView.
        VideoFoldersFragment.getVideosAdapter(picker).setVideos(videoFolder.videos);
        RecyclerView recyclerView = ((ProgressListBinding) picker.getBinding()).rvFoldersSelected;
        g.d(recyclerView, "binding.rvFoldersSelected");
        picker.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        RecyclerView recyclerView2 = ((ProgressListBinding) picker.getBinding()).rvFoldersSelected;
        g.d(recyclerView2, "binding.rvFoldersSelected");
        recyclerView2.setAdapter(VideoFoldersFragment.getVideosAdapter(picker));
        // An empty folder hides the list with INVISIBLE and shows the no-video text.
        if (VideoFoldersFragment.getVideosAdapter(picker).getItemCount() == 0) {
            ViewGroup viewGroup22 = ((ProgressListBinding) picker.getBinding()).rvFoldersSelected;
            g.d(viewGroup22, "binding.rvFoldersSelected");
            viewGroup22.setVisibility(4);
            TextView textView2 = ((ProgressListBinding) picker.getBinding()).tvNoVideo;
            g.d(textView2, "binding.tvNoVideo");
            textView2.setVisibility(0);
        } else {
            ViewGroup viewGroup3 = ((ProgressListBinding) picker.getBinding()).rvFoldersSelected;
            g.d(viewGroup3, "binding.rvFoldersSelected");
            viewGroup3.setVisibility(0);
            TextView textView3 = ((ProgressListBinding) picker.getBinding()).tvNoVideo;
            g.d(textView3, "binding.tvNoVideo");
            textView3.setVisibility(4);
        }
        return b0.g.a;
    }

    public FolderOpenAction(VideoFoldersFragment videoPicker) {
        super(1);
        picker = videoPicker;
    }

}
