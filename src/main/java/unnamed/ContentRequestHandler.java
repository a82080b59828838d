/*
 * Serves image requests for content-scheme URIs by opening them through the context's
 * ContentResolver and wrapping the stream as an Okio Source, reported as loaded from disk.
 */
package unnamed;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okio.Okio;
import okio.Source;

public class ContentRequestHandler extends LoadResult {
    public final Context context;

    public ContentRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(Request request) {
        // The scheme is compared case-sensitively, and a URI without a scheme gives null, which
        // never matches.
        return "content".equals(request.uri.getScheme());
    }

    public InputStream openStream(Request request) throws FileNotFoundException {
        return this.context.getContentResolver().openInputStream(request.uri);
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        Source source = Okio.source(openStream(request));
        return new Result(source, Picasso.LoadedFrom.DISK);
    }
}
