/*
 * Groups tracks under a folder name and carries them through an Android Parcel as the name, the
 * track count and then each track. createFromParcel reads them in that same order and rebuilds
 * each entry through AudioTrack2.CREATOR. Equality covers the name and the list, and list equality
 * relies on track identity because AudioTrack2 has no equals override.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudioFolder implements Parcelable {
    public static final Parcelable.Creator<AudioFolder> CREATOR = new AudioFolderCreator();
    public final ArrayList<AudioTrack2> audios;
    public final String name;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final class AudioFolderCreator implements Parcelable.Creator<AudioFolder> {
        @Override // android.os.Parcelable.Creator
        public AudioFolder createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            String name = parcel.readString();
            // A negative count throws in the ArrayList constructor; zero gives an empty folder.
            int count = parcel.readInt();
            ArrayList<AudioTrack2> audios = new ArrayList<>(count);
            while (count != 0) {
                audios.add(AudioTrack2.CREATOR.createFromParcel(parcel));
                count--;
            }
            // A null name from the parcel fails the constructor's null check.
            return new AudioFolder(name, audios);
        }

        @Override // android.os.Parcelable.Creator
        public AudioFolder[] newArray(int i) {
            return new AudioFolder[i];
        }
    }

    public AudioFolder(String name, ArrayList<AudioTrack2> audios) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(audios, "audios");
        this.name = name;
        this.audios = audios;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AudioFolder) {
                AudioFolder audioFolder = (AudioFolder) obj;
                if (!Intrinsics.areEqual(this.name, audioFolder.name) || !Intrinsics.areEqual(this.audios, audioFolder.audios)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int i = 0;
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        ArrayList<AudioTrack2> audios = this.audios;
        if (audios != null) {
            i = audios.hashCode();
        }
        // Computes name * 31 + audios. For example, a name hash of 7 and an empty list (hash 1)
        // give 217 + 1 = 218.
        return nameHash + i;
    }

    @Override
    public String toString() {
        return "AudioFolder(name=" + this.name + ", audios=" + this.audios + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        ArrayList<AudioTrack2> audios = this.audios;
        // The count must come before the tracks so the reader knows how many to rebuild.
        parcel.writeInt(audios.size());
        Iterator<AudioTrack2> it = audios.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(parcel, 0);
        }
    }
}
