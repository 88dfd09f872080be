/*
 * Hands ExoPlayer one prebuilt asset data source: each createDataSource call returns the instance
 * given to the constructor rather than a new one.
 */
package app.audio.files;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final  class AssetSourceFactory implements DataSource.Factory {

    public final AssetDataSource source;

    public AssetSourceFactory(AssetDataSource assetDataSource) {
        this.source = assetDataSource;
    }

    @Override
    public final DataSource createDataSource() {
        return this.source;
    }
}
