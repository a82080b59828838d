package unnamed;

import android.content.Context;

import com.squareup.picasso.Picasso;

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
    public boolean canHandle(Request3 request) {
        return "content".equals(request.uri.getScheme());
    }

    /**
     * Throws FileNotFoundException when the resolver cannot open the URI.
     */
    public InputStream openStream(Request3 request) throws FileNotFoundException {
        return this.context.getContentResolver().openInputStream(request.uri);
    }

    @Override
    public Loaded load(Request3 request, int i) throws IOException {
        Source source = Okio.source(openStream(request));
        return new Loaded(source, Picasso.LoadedFrom.DISK);
    }
}
