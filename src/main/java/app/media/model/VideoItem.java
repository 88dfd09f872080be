/*
 * Represents one video (url, content Uri, name, duration, album, MIME type, artist and id) and
 * serializes it to an Android Parcel. The creator rebuilds an item by reading each field in the
 * order written and passing them straight to the constructor, which rejects null for every object
 * argument. Only name and url are not final.
 */
package app.media.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcel layout is url, uri, name, duration, albumName, mimeType, artist, id; there is no equals
 * override, so items compare by identity.
 */
public final class VideoItem implements Parcelable {
    public static final Parcelable.Creator<VideoItem> CREATOR = new VideoItemCreator();
    public final String albumName;
    public final String artist;
    public final int duration;
    public final long id;
    public final String mimeType;
    public final Uri uri;
    public String name;
    public String url;

    public static final class VideoItemCreator implements Parcelable.Creator<VideoItem> {
        @Override // android.os.Parcelable.Creator
        public VideoItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The Uri is read with this class's class loader, the counterpart of writeParcelable
            // below; arguments evaluate left to right, so the read order matches the write order.
            return new VideoItem(parcel.readString(), (Uri) parcel.readParcelable(VideoItem.class.getClassLoader()), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override // android.os.Parcelable.Creator
        public VideoItem[] newArray(int i) {
            return new VideoItem[i];
        }
    }

    public VideoItem(String url, Uri uri, String name, int duration, String albumName, String mimeType, String artist, long id) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(albumName, "albumName");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(artist, "artist");
        this.url = url;
        this.uri = uri;
        this.name = name;
        this.duration = duration;
        this.albumName = albumName;
        this.mimeType = mimeType;
        this.artist = artist;
        this.id = id;
    }

    /**
     * Rejects null; url is also the only field that toString shows.
     */
    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    @Override
    public String toString() {
        // Shows only the url, so two items with the same url print identically even when other
        // fields differ.
        return "Video(url='" + this.url + "')";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.url);
        // The Uri is written as a nested Parcelable with the caller's flags, while the folder
        // types pass 0 to their items.
        parcel.writeParcelable(this.uri, i);
        parcel.writeString(this.name);
        parcel.writeInt(this.duration);
        parcel.writeString(this.albumName);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.artist);
        parcel.writeLong(this.id);
    }
}
