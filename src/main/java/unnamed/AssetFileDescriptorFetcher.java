/*
 * A Glide data fetcher for assets. The base AssetPathFetcher opens the asset through loadResource,
 * hands the descriptor to the decoder, and passes it to close when done. loadResource uses
 * AssetManager.openFd, which fails for assets stored compressed in the package.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;

/** Opens an asset as a {@link ParcelFileDescriptor}, the data type AssetUriLoader's factory asks for. */
public class AssetFileDescriptorFetcher extends AssetPathFetcher<ParcelFileDescriptor> {

    public AssetFileDescriptorFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    protected ParcelFileDescriptor loadResource(AssetManager assetManager, String path) throws IOException {
        return assetManager.openFd(path).getParcelFileDescriptor();
    }

    @Override
    protected void close(ParcelFileDescriptor data) throws IOException {
        // Closing the descriptor releases the file that openFd opened.
        data.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
