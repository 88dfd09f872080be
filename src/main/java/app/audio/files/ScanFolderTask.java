/*
 * Lists the direct children of one folder as SoundOptions entries for a coroutine caller, without
 * going into subfolders. Each subdirectory becomes an entry built from its name and absolute path,
 * whatever it contains. Any other file becomes an entry only when MusicUtils.isAudioFile accepts
 * its name. invoke and invokeSuspend repeat the same scan, and create copies the folder into a new
 * instance.
 */
package app.audio.files;

import app.media.model.SoundOptions;
import app.media.util.MusicUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

// Lists the subfolders and audio files of one folder
@DebugMetadata(c = "com.media.audiocuter.FileOperations$scanFileDir$4", f = "FileOperations.kt", l = {}, m = "invokeSuspend")
public final class ScanFolderTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<SoundOptions>>, Object> {
    // Must not be null, because listFiles is called on it without a check.
    public final File $dir;


    public ScanFolderTask(File file, Continuation continuation) {

        super(2, continuation);
        this.$dir = file;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {

        Intrinsics.checkNotNullParameter(continuation, "completion");

        return (Continuation<Unit>) (Continuation) new ScanFolderTask(this.$dir, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super ArrayList<SoundOptions>> obj2) {

        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        File dir = this.$dir;
        continuation.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        ArrayList<SoundOptions> arrayList = new ArrayList<>();

            // listFiles returns null when the path is not a folder or cannot be read, and the
            // result is then empty. Entries keep the order listFiles gives, with folders and files
            // mixed.
            File[] listFiles = dir.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isDirectory()) {
                        // Folder entries are added even when they hold no audio, so the caller may
                        // open an empty folder.
                        arrayList.add(new SoundOptions(true, file.getName(), file.getAbsolutePath(), null, null, 24));
                    } else {
                        MusicUtils musicUtils = MusicUtils.INSTANCE;
                        String name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "file.name");
                        // Only the name is passed in, so this choice cannot depend on the file's
                        // contents.
                        if (musicUtils.isAudioFile(name)) {
                            arrayList.add(new SoundOptions(false, null, null, file.getName(), file.getAbsolutePath(), 7));
                        }
                    }
                }

            }

        return arrayList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ResultKt.throwOnFailure(obj);
        ArrayList<SoundOptions> arrayList = new ArrayList<>();

            // This is the same scan as in invoke; an empty or unreadable folder returns an empty
            // list, never null.
            File[] listFiles = this.$dir.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isDirectory()) {
                        arrayList.add(new SoundOptions(true, file.getName(), file.getAbsolutePath(), null, null, 24));
                    } else {
                        MusicUtils musicUtils = MusicUtils.INSTANCE;
                        String name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "file.name");
                        if (musicUtils.isAudioFile(name)) {
                            arrayList.add(new SoundOptions(false, null, null, file.getName(), file.getAbsolutePath(), 7));
                        }
                    }
                }

            }

        return arrayList;
    }

}
