/*
 * Callbacks for a files screen that take a SoundOptions, with the behaviour chosen by the action
 * code given at construction and owner cast to FilesFragment. Action 0 treats options.imageUrl as
 * a directory: it records the path in the view model's dirPaths, asks the view model to open it,
 * and shows it in the path label. Action 1 either leaves the album name to
 * FilesFragment.showDialogIfMissing or launches ChoseAudioTask on the IO dispatcher. Other codes
 * throw.
 */
package unnamed;

import android.widget.TextView;

import app.ui.binding.FragmentFilesBinding;
import app.media.model.SoundOptions;
import app.audio.album.ChoseAudioTask;
import app.audio.album.FilesFragment;
import app.files.viewmodel.FilesViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DirectoryPickerCallback extends Lambda<Unit> implements Function1<SoundOptions, Unit> {
    public final int action;
    public final Object owner;

    public DirectoryPickerCallback(int i, Object obj) {
        super(1);
        this.action = i;
        this.owner = obj;
    }

    @Override // b0.k.a.Function1
    public final Unit invoke(SoundOptions soundOptions) {
        int i = this.action;
        if (i == 0) {
            SoundOptions options = soundOptions;
            Intrinsics.checkNotNullParameter(options, "it");
            FilesViewModel viewModel = FilesFragment.getFileViewModel((FilesFragment) this.owner);
            String dirUrl = options.imageUrl;
            // imageUrl must not be null; checkNotNull throws before dirPaths is changed.
            Intrinsics.checkNotNull(dirUrl);
            // remember the directory before opening it
            viewModel.dirPaths.add(dirUrl);
            FilesFragment.getFileViewModel((FilesFragment) this.owner).openDir(options.imageUrl);
            TextView textView = ((FragmentFilesBinding) ((FilesFragment) this.owner).getBinding()).tvPath;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvPath");
            textView.setText(options.imageUrl);
            return Unit.INSTANCE;
        } else if (i == 1) {
            SoundOptions options = soundOptions;
            Intrinsics.checkNotNullParameter(options, "it");
            // Only a false result from showDialogIfMissing starts the task; when it returns true,
            // nothing else happens here.
            if (!FilesFragment.showDialogIfMissing((FilesFragment) this.owner, options.albumName)) {
                FilesFragment filesFragment = (FilesFragment) this.owner;
                // start the task in a new coroutine scope and keep its job
                filesFragment.loadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChoseAudioTask(filesFragment, options, null));
            }
            return Unit.INSTANCE;
        } else {
            // Any other action throws a NullPointerException.
            throw null;
        }
    }
}
