/*
 * Groups a list of audio tracks into folders as a coroutine body that returns the folder list.
 * Each track's key is the path segment just before its file name. invoke builds a fresh copy bound
 * to the given continuation and runs invokeSuspend directly, so the grouping finishes in one step
 * without suspending. Tracks whose parent segment names match share one folder, and the order of
 * the returned folders follows HashMap key iteration, which has no defined order.
 */
package app.audio.files;

import app.media.model.AudioFolder;
import app.media.model.AudioTrack2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.media.audiocuter.FileOperations$loadAudioFolder$2", f = "FileOperations.kt", l = {}, m = "invokeSuspend")
public final  class AudioFolderLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<AudioFolder>>, Object> {
    // Input tracks; create and invoke pass this same list to each copy they build.
    public final ArrayList<AudioTrack2> audioItems;

    public AudioFolderLoader(ArrayList<AudioTrack2> arrayList, Continuation continuation) {
        super(2, continuation);
        this.audioItems = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {

        // The incoming value is ignored; the copy only needs the track list and the new
        // continuation.
        Intrinsics.checkNotNullParameter(continuation, "completion");
        AudioFolderLoader loader = new AudioFolderLoader(this.audioItems, continuation);

        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the value passed in carries a failure, before any grouping starts.
        ResultKt.throwOnFailure(result);
        ArrayList<AudioFolder> audioFolders = new ArrayList<AudioFolder>();
        // Keys are bare parent segment names, not full paths, so "/a/Music/x.mp3" and
        // "/b/Music/y.mp3" both land under "Music".
        HashMap<String, ArrayList<AudioTrack2>> folders = new HashMap<String, ArrayList<AudioTrack2>>();


        for (AudioTrack2 audioFile : this.audioItems){

            // Split the path into its segments
            String url = audioFile.url;
            String[] delimiters = {"/"};
            Intrinsics.checkNotNullParameter(url, "$this$split");
            Intrinsics.checkNotNullParameter(delimiters, "delimiters");
            String delimiter = delimiters[0];
            List<String> item;
            // The delimiter is the literal "/", so this manual scan is the branch that runs; the
            // split call below covers only an empty delimiter.
            if (delimiter.length() != 0) {
                int index = StringsKt.indexOf(url, delimiter, 0, false);
                if (index != -1) {
                    ArrayList<String> parts = new ArrayList<>(10);
                    int start = 0;
                    do {
                        // Example: "/storage/Music/a.mp3" yields "", "storage", "Music" and
                        // "a.mp3"; a leading slash gives an empty first segment.
                        parts.add(url.subSequence(start, index).toString());
                        start = delimiter.length() + index;
                        index = StringsKt.indexOf(url, delimiter, start, false);
                    } while (index != -1);
                    parts.add(url.subSequence(start, url.length()).toString());
                    item = parts;
                } else {
                    item = CollectionsKt.listOf(url.toString());
                }
            } else {
                item = StringsKt.split(url, delimiters, false, 0);
            }
            // Takes the second-to-last segment, "Music" in the example above. A url without "/"
            // yields one segment and index -1 throws, so every url must contain a slash.
            String parentFiles = item.get(item.size() - 2);

            // The first track seen for a parent creates its list; later tracks append to it.
            if (folders.get(parentFiles) == null) {

                ArrayList<AudioTrack2> newArrayList = new ArrayList<AudioTrack2>();
                newArrayList.add(audioFile);
                folders.put(parentFiles, newArrayList);
            } else {
                ArrayList<AudioTrack2> files = folders.get(parentFiles);
                Intrinsics.checkNotNull(files);
                files.add(audioFile);
            }
        }
        // Emits one AudioFolder per distinct parent name with all tracks gathered under it.
        for (String folder : folders.keySet()) {
            Intrinsics.checkNotNullExpressionValue(folder, "folder");
            ArrayList<AudioTrack2> files = folders.get(folder);
            Intrinsics.checkNotNull(files);
            Intrinsics.checkNotNullExpressionValue(files, "folders[folder]!!");
            audioFolders.add(new AudioFolder(folder, files));
        }
          return audioFolders;


    }

    // Runs the whole query in the calling thread; the scope argument is not consulted.
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super ArrayList<AudioFolder>> completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        AudioFolderLoader audioFolderLoader = new AudioFolderLoader(this.audioItems, continuation);

        return audioFolderLoader.invokeSuspend(Unit.INSTANCE);
    }
}
