package app.audio.files;

import app.media.model.AudioFolder;
import app.media.model.AudioTrack2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import u.a.t;

/**
 * Groups tracks into folders keyed by the name of each track's parent directory.
 */
@b0.i.k.a.e(c = "com.media.audiocuter.FileOperations$loadAudioFolder$2", f = "FileOperations.kt", l = {}, m = "invokeSuspend")
public final  class AudioFolderLoader extends b0.i.k.a.h implements b0.k.a.p<t, b0.i.d<? super ArrayList<AudioFolder>>, Object> {
    public final ArrayList<AudioTrack2> audioItems;

    public AudioFolderLoader(ArrayList<AudioTrack2> arrayList, b0.i.d continuation) {
        super(2, continuation);
        this.audioItems = arrayList;
    }

    // Makes a new instance bound to the given continuation. The value argument is ignored.
    @Override
    public final b0.i.d<b0.g> a(Object value, b0.i.d<?> continuation) {

        b0.k.b.g.e(continuation, "completion");
        AudioFolderLoader loader = new AudioFolderLoader(this.audioItems, continuation);

        return (b0.i.d<b0.g>) (b0.i.d) loader;
    }

    @Override
    public final Object f(final Object result) {
        b.h.a.k.O(result);
        ArrayList<AudioFolder> audioFolders = new ArrayList<AudioFolder>();
        HashMap<String, ArrayList<AudioTrack2>> folders = new HashMap<String, ArrayList<AudioTrack2>>();


        // Tracks keep their input order within a folder. Tracks from different directories with
        // the same name, such as two "Music" folders, end up in one group.
        for (AudioTrack2 audioFile : this.audioItems){

            // Split the path into its segments
            String url = audioFile.url;
            String[] delimiters = {"/"};
            b0.k.b.g.e(url, "$this$split");
            b0.k.b.g.e(delimiters, "delimiters");
            // The delimiter is always "/", so only the non-empty branch runs.
            String delimiter = delimiters[0];
            List<String> item;
            if (delimiter.length() != 0) {
                int index = b0.p.c.c(url, delimiter, 0, false);
                if (index != -1) {
                    ArrayList<String> parts = new ArrayList<>(10);
                    int start = 0;
                    do {
                        // Example: "/storage/Music/a.mp3" splits into "", "storage", "Music" and
                        // "a.mp3". A trailing "/" yields an empty last segment.
                        parts.add(url.subSequence(start, index).toString());
                        start = delimiter.length() + index;
                        index = b0.p.c.c(url, delimiter, start, false);
                    } while (index != -1);
                    parts.add(url.subSequence(start, url.length()).toString());
                    item = parts;
                } else {
                    item = b.h.a.k.A(url.toString());
                }
            } else {
                b0.o.b_2 ranges = b0.p.c.j(url, delimiters, 0, false, 0, 2);
                b0.k.b.g.e(ranges, "$this$asIterable");
                b0.o.d rangeIterable = new b0.o.d(ranges);
                ArrayList<String> parts = new ArrayList<>(b.h.a.k.j(rangeIterable, 10));
                for (b0.m.c range : (Iterable<b0.m.c>) rangeIterable) {
                    parts.add(b0.p.c.n(url, range));
                }
                item = parts;
            }
            // The second-to-last segment is the parent directory name. A url with no "/" gives one
            // segment, and get(-1) then throws IndexOutOfBoundsException.
            String parentFiles = item.get(item.size() - 2);

            if (folders.get(parentFiles) == null) {

                ArrayList<AudioTrack2> newArrayList = new ArrayList<AudioTrack2>();
                newArrayList.add(audioFile);
                folders.put(parentFiles, newArrayList);
            } else {
                ArrayList<AudioTrack2> files = folders.get(parentFiles);
                b0.k.b.g.c(files);
                files.add(audioFile);
            }
        }
        // Folder order follows HashMap iteration, so it is neither sorted nor stable.
        for (String folder : folders.keySet()) {
            b0.k.b.g.d(folder, "folder");
            ArrayList<AudioTrack2> files = folders.get(folder);
            b0.k.b.g.c(files);
            b0.k.b.g.d(files, "folders[folder]!!");
            audioFolders.add(new AudioFolder(folder, files));
        }
          return audioFolders;


    }

    // Runs the body directly on a fresh instance instead of suspending.
    @Override
    public final Object e(Object scope, Object completion) {
        b0.i.d continuation = (b0.i.d) completion;
        b0.k.b.g.e(continuation, "completion");
        AudioFolderLoader audioFolderLoader = new AudioFolderLoader(this.audioItems, continuation);

        return audioFolderLoader.f(b0.g.a);
    }
}
