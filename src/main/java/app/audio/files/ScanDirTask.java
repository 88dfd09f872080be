package app.audio.files;

import android.os.Environment;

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

// Lists the folders and audio files at the root of external storage; null when there are none
@DebugMetadata(c = "com.media.audiocuter.FileOperations$scanFileDir$2", f = "FileOperations.kt", l = {}, m = "invokeSuspend")
public final class ScanDirTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<SoundOptions>>, Object> {

    public ScanDirTask(Continuation continuation) {

        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {

        Intrinsics.checkNotNullParameter(continuation, "completion");

        return (Continuation<Unit>) (Continuation) new ScanDirTask(continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super ArrayList<SoundOptions>> obj2) {

        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return new ScanDirTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ResultKt.throwOnFailure(obj);
        ArrayList<SoundOptions> arrayList = new ArrayList<>();
        // Only the top level of external storage is read; subfolders are not entered.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
        // listFiles gives null if the path can't be listed, for example without storage
        // permission, and the result is then empty. Entries keep whatever order listFiles returns.
        File[] listFiles = new File(externalStorageDirectory.getAbsolutePath()).listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                if (file.isDirectory()) {
                    String name = file.getName();
                    String absolutePath = file.getAbsolutePath();
                    // Every folder is listed, even an empty one, while files appear only if
                    // isAudioFile accepts the name.
                    arrayList.add(new SoundOptions(true, name, absolutePath, null, null, 24));
                } else {
                    MusicUtils musicUtils = MusicUtils.INSTANCE;
                    String name2 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "file.name");
                    if (musicUtils.isAudioFile(name2)) {
                        String name1 = file.getName();
                        String absolutePath = file.getAbsolutePath();
                        arrayList.add(new SoundOptions(false, null, null, name1, absolutePath, 7));

                    }

                }
            }

        }
        // An empty result is an empty list, as in ScanFolderTask: null stands for "not loaded yet"
        // to the Files tab.
        return arrayList;
    }

}
