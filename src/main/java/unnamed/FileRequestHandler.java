/*
 * Picasso request handler for "file" URIs: canHandleRequest matches the scheme, and load wraps the
 * stream from the inherited openStream in an Okio Source reported as loaded from disk.
 * readOrientation reads the EXIF orientation tag from the URI's path.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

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
    public boolean canHandleRequest(Request data) {
        // The comparison is case-sensitive, and a URI with no scheme returns false.
        return "file".equals(data.uri.getScheme());
    }

    @Override
    public LoadResult.Result load(Request data, int networkPolicy)
            throws IOException {
        Source source = Okio.source(openStream(data));
        return new LoadResult.Result(source, Picasso.LoadedFrom.DISK);
    }

    public static int readOrientation(Uri uri) throws IOException {
        ExifInterface exifReader = new ExifInterface(uri.getPath());
        // ORIENTATION_NORMAL is the default passed for an absent tag.
        return exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }
}
