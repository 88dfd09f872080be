/*
 * Handles a choice from an audio row's popup menu by branching on the item id. Delete and rename
 * go to the adapter's callbacks. Set-ringtone calls MusicUtils if the app may write system
 * settings, and otherwise sends the user to the screen that grants that permission. Share sends
 * the track's file to a chooser through a FileProvider uri, and every path returns true, so the
 * menu counts any click as handled.
 */
package app.ui.media.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AudioMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Context context;
    public final AudioTrack2 audio;
    public final AudioListAdapter adapter;

    public AudioMenuItemClickListener(AudioListAdapter audioListAdapter, AudioTrack2 audioTrack2, Context context) {
        this.adapter = audioListAdapter;
        this.audio = audioTrack2;
        this.context = context;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        Intrinsics.checkNotNullExpressionValue(it, "item");
        int itemId;
        itemId = it.getItemId();
        if (itemId == R.id.btn_delete) {
            this.adapter.onDelete.invoke(this.audio);
        } else if (itemId != R.id.btn_rename) {
            if (itemId == R.id.btn_set_ringtone) {
                // Setting a ringtone needs permission to modify system settings, and canWrite
                // reports whether the user has granted it.
                if (Settings.System.canWrite(this.context)) {
                    MusicUtils musicUtils = MusicUtils.INSTANCE;
                    Context ringtoneContext = this.context;
                    Intrinsics.checkNotNullExpressionValue(ringtoneContext, "context");
                    musicUtils.setAsRingtone(ringtoneContext, this.audio);
                    return true;
                }
                // Without the permission, a toast explains the request and the settings screen for
                // this app is opened so the user can grant it.
                Toast.makeText(this.context, R.string.msg_request_ringtone_permission, Toast.LENGTH_SHORT).show();
                StringBuilder sb = new StringBuilder();
                sb.append("package:");
                Context packageContext = this.context;
                Intrinsics.checkNotNullExpressionValue(packageContext, "context");
                sb.append(packageContext.getPackageName());
                // A uri of the form package: followed by the package name limits the settings
                // screen to this app.
                Uri packageUri = Uri.parse(sb.toString());
                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri);
                settingsIntent.addFlags(268435456);
                try {
                    this.context.startActivity(settingsIntent);
                } catch (Exception ignored) {
                    // No settings screen available; the toast already explained the request
                }
            } else if (itemId == R.id.btn_share) {
                Context shareContext = this.context;
                Intrinsics.checkNotNullExpressionValue(shareContext, "context");

                // The track's url is used as a filesystem path here.
                File file = new File(this.audio.url);
                Intrinsics.checkNotNullParameter(shareContext, "context");
                Intrinsics.checkNotNullParameter(file, "fileVideo");
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_SEND);
                // getUriForFile needs a provider whose authority is the package name plus
                // .fileprovider and whose configured paths cover this file; otherwise it throws,
                // and nothing in this branch catches that.
                intent2.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(shareContext, shareContext.getPackageName() + ".fileprovider", file));
                intent2.setType("audio/*");
                shareContext.startActivity(Intent.createChooser(intent2, "share_via"));
            }
        } else {
            this.adapter.onRename.invoke(this.audio);
        }
        return true;
    }
}
