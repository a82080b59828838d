package unnamed;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;

import java.io.IOException;

import okio.Okio;
import okio.Source;

/**
 * Request handler which loads images from {@code file} URIs.
 */
public class FileRequestHandler extends ContentRequestHandler {
    public FileRequestHandler(Context context) {
        super(context);
    }

    @Override
    public boolean canHandleRequest(Request3 data) {
        // Accepts only file-scheme URIs; the comparison is case-sensitive.
        return "file".equals(data.uri.getScheme());
    }

    @Override
    public LoadResult.Loaded load(Request3 data, int networkPolicy)
            throws IOException {
        Source source = Okio.source(openStream(data));
        // No bitmap is decoded here; the stream is passed on, tagged as loaded from disk with its
        // EXIF orientation.
        return new LoadResult.Loaded(null, source, Picasso.LoadedFrom.DISK, readOrientation(data.uri));
    }

    public static int readOrientation(Uri uri) throws IOException {
        ExifReader exifReader = new ExifReader(uri.getPath());
        // 1 is the default passed for an absent tag.
        return exifReader.getAttributeInt("Orientation", 1);
    }
}
