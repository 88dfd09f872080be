/*
 * Holds an album's name, singer name and track list and moves them through an Android Parcel.
 * writeToParcel emits the name, the singer name, the track count and then each track's own fields,
 * and AudioAlbumCreator.createFromParcel reads them back in exactly that order, so the two must
 * change together. Equality and hashing cover all three fields. AudioTrack2 does not override
 * equals, so albums whose tracks are separately built but identical compare unequal.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudioAlbum implements Parcelable {
    public static final Parcelable.Creator<AudioAlbum> CREATOR = new AudioAlbumCreator();
    public final ArrayList<AudioTrack2> audios;
    public final String name;
    public final String singerName;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final class AudioAlbumCreator implements Parcelable.Creator<AudioAlbum> {
        @Override // android.os.Parcelable.Creator
        public AudioAlbum createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            String albumName = parcel.readString();
            String singerName = parcel.readString();
            // A negative count makes the ArrayList constructor throw IllegalArgumentException; a
            // count of 0 yields an empty list and reads nothing more for the tracks.
            int count = parcel.readInt();
            ArrayList<AudioTrack2> audios = new ArrayList<>(count);
            while (count != 0) {
                // Each track consumes its own eight values, so the stream stays aligned only while
                // AudioTrack2 reads exactly what it writes.
                audios.add(AudioTrack2.CREATOR.createFromParcel(parcel));
                count--;
            }
            // A null name or singer name read from the parcel fails the constructor's null checks.
            return new AudioAlbum(albumName, singerName, audios);
        }

        @Override // android.os.Parcelable.Creator
        public AudioAlbum[] newArray(int i) {
            return new AudioAlbum[i];
        }
    }

    public AudioAlbum(String albumName, String singerName, ArrayList<AudioTrack2> audios) {
        Intrinsics.checkNotNullParameter(albumName, "albumName");
        Intrinsics.checkNotNullParameter(singerName, "singerName");
        Intrinsics.checkNotNullParameter(audios, "audios");
        this.name = albumName;
        this.singerName = singerName;
        this.audios = audios;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AudioAlbum) {
                AudioAlbum audioAlbum = (AudioAlbum) obj;
                if (!Intrinsics.areEqual(this.name, audioAlbum.name) || !Intrinsics.areEqual(this.singerName, audioAlbum.singerName) || !Intrinsics.areEqual(this.audios, audioAlbum.audios)) {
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
        String albumName = this.name;
        int i = 0;
        // Uses the 31-multiplier scheme (name * 31 + singerName) * 31 + audios. For example, name
        // "A" (65), singer "B" (66) and an empty list (hash 1) give (2015 + 66) * 31 + 1 = 64512.
        int nameHash = (albumName != null ? albumName.hashCode() : 0) * 31;
        String singerName = this.singerName;
        int singerHash = (nameHash + (singerName != null ? singerName.hashCode() : 0)) * 31;
        ArrayList<AudioTrack2> audios = this.audios;
        if (audios != null) {
            i = audios.hashCode();
        }
        return singerHash + i;
    }

    @Override
    public String toString() {
        return "AudioAlbum(albumName=" + this.name + ", singerName=" + this.singerName + ", audios=" + this.audios + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.singerName);
        ArrayList<AudioTrack2> audios = this.audios;
        // The size goes first so the reader knows how many tracks follow; each track is written
        // with flags 0 rather than the caller's i.
        parcel.writeInt(audios.size());
        Iterator<AudioTrack2> it = audios.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(parcel, 0);
        }
    }
}
