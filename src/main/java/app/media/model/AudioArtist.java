/*
 * Holds an artist's name, track list and album count and serializes them to an Android Parcel. The
 * parcel order is name, track count, each track and then numberOfAlbums, which differs from the
 * constructor's argument order. createFromParcel therefore reads into locals in parcel order and
 * passes numberOfAlbums last. Equality and hashing use all three fields, with tracks compared by
 * identity because AudioTrack2 keeps Object.equals.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudioArtist implements Parcelable {
    public static final Parcelable.Creator<AudioArtist> CREATOR = new AudioArtistCreator();
    public final ArrayList<AudioTrack2> audios;
    public final String name;
    public final int numberOfAlbums;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final class AudioArtistCreator implements Parcelable.Creator<AudioArtist> {
        @Override // android.os.Parcelable.Creator
        public AudioArtist createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            String name = parcel.readString();
            // A negative count throws in the ArrayList constructor; zero reads no tracks and goes
            // straight to the album count.
            int count = parcel.readInt();
            ArrayList<AudioTrack2> audios = new ArrayList<>(count);
            while (count != 0) {
                audios.add(AudioTrack2.CREATOR.createFromParcel(parcel));
                count--;
            }
            // numberOfAlbums is read only after every track, matching writeToParcel, which writes
            // it last; reading it before the tracks would misalign every later value.
            return new AudioArtist(name, audios, parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public AudioArtist[] newArray(int i) {
            return new AudioArtist[i];
        }
    }

    /**
     * Rejects a null name or list; numberOfAlbums is not checked against the tracks, so the two
     * can disagree.
     */
    public AudioArtist(String name, ArrayList<AudioTrack2> audios, int numberOfAlbums) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(audios, "audios");
        this.name = name;
        this.audios = audios;
        this.numberOfAlbums = numberOfAlbums;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AudioArtist) {
                AudioArtist audioArtist = (AudioArtist) obj;
                if (!Intrinsics.areEqual(this.name, audioArtist.name) || !Intrinsics.areEqual(this.audios, audioArtist.audios) || this.numberOfAlbums != audioArtist.numberOfAlbums) {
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
        // Computes (name * 31 + audios) * 31 + numberOfAlbums. For example, a name hash of 10, a
        // list hash of 1 and 3 albums give (310 + 1) * 31 + 3 = 9644.
        return ((nameHash + i) * 31) + this.numberOfAlbums;
    }

    @Override
    public String toString() {
        StringBuilder r = new StringBuilder("AudioArtist(name=");
        r.append(this.name);
        r.append(", audios=");
        r.append(this.audios);
        r.append(", numberOfAlbums=");
        r.append(this.numberOfAlbums);
        r.append(")");
        return r.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        ArrayList<AudioTrack2> audios = this.audios;
        parcel.writeInt(audios.size());
        Iterator<AudioTrack2> it = audios.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(parcel, 0);
        }
        // Written after the tracks, which is where createFromParcel expects it.
        parcel.writeInt(this.numberOfAlbums);
    }
}
