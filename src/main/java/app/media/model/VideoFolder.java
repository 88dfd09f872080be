/*
 * Groups video items under a folder name and path and passes them through an Android Parcel in the
 * order name, item count, each item and then path. createFromParcel reads them in that order and
 * rearranges them into the constructor's name, videos, path arguments. Equality and hashing use
 * all three fields. Because VideoItem has no equals override, two lists match only when the very
 * same item objects appear in the same order.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class VideoFolder implements Parcelable {
    public static final Parcelable.Creator<VideoFolder> CREATOR = new VideoFolderCreator();
    public final String name;
    /**
     * Not final and part of equals and hashCode, so changing it while the folder is in a
     * hash-based collection leaves it filed under its old hash.
     */
    public String path;
    public final ArrayList<VideoItem> videos;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final class VideoFolderCreator implements Parcelable.Creator<VideoFolder> {
        @Override // android.os.Parcelable.Creator
        public VideoFolder createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            String name = parcel.readString();
            // A negative count throws in the ArrayList constructor; zero reads no items and moves
            // on to the path.
            int count = parcel.readInt();
            ArrayList<VideoItem> videos = new ArrayList<>(count);
            while (count != 0) {
                videos.add(VideoItem.CREATOR.createFromParcel(parcel));
                count--;
            }
            // The path is read after the items because writeToParcel writes it last; a null path
            // from the parcel fails the constructor check.
            return new VideoFolder(name, videos, parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public VideoFolder[] newArray(int i) {
            return new VideoFolder[i];
        }
    }

    public VideoFolder(String name, ArrayList<VideoItem> videos, String path) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(videos, "videos");
        Intrinsics.checkNotNullParameter(path, "path");
        this.name = name;
        this.videos = videos;
        this.path = path;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoFolder) {
                VideoFolder videoFolder = (VideoFolder) obj;
                if (!Intrinsics.areEqual(this.name, videoFolder.name) || !Intrinsics.areEqual(this.videos, videoFolder.videos) || !Intrinsics.areEqual(this.path, videoFolder.path)) {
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
        ArrayList<VideoItem> videos = this.videos;
        int videosHash = (nameHash + (videos != null ? videos.hashCode() : 0)) * 31;
        String path = this.path;
        if (path != null) {
            i = path.hashCode();
        }
        // Computes (name * 31 + videos) * 31 + path. For example, hashes 2, 1 and 3 give (62 + 1)
        // * 31 + 3 = 1956.
        return videosHash + i;
    }

    @Override
    public String toString() {
        StringBuilder r = new StringBuilder("VideoFolder(name=");
        r.append(this.name);
        r.append(", videos=");
        r.append(this.videos);
        r.append(", path=");
        r.append(this.path);
        r.append(")");
        return r.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        ArrayList<VideoItem> videos = this.videos;
        // The count must come before the items so the reader knows how many VideoItem records
        // precede the path; each item gets flags 0, not the caller's i.
        parcel.writeInt(videos.size());
        Iterator<VideoItem> it = videos.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(parcel, 0);
        }
        parcel.writeString(this.path);
    }
}
