package app.audio.files;

import com.google.android.exoplayer2.upstream.AssetDataSource;

/**
 * Returns the same AssetDataSource instance on every call instead of a new one, so all reads share
 * that one opened source.
 */
public final  class AssetSourceFactory implements b.f.b.b.h2.i.a {

    public final AssetDataSource source;

    public AssetSourceFactory(AssetDataSource assetDataSource) {
        this.source = assetDataSource;
    }

    @Override
    public final b.f.b.b.h2.i a() {
        return this.source;
    }
}
