/*
 * Glide decoder that turns a GIF input stream into a GifDrawable. It reads the whole stream into
 * memory and passes the bytes to a ByteBuffer decoder. handles accepts a stream only when
 * animation is not disabled in the options and the header parsers report GIF. decode then copies
 * the stream and delegates, returning null if reading fails.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;

    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        // The option check runs first and short-circuits, so with animation disabled the stream
        // header is never read.
        return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue() && ImageHeaderParserUtils.getType(this.parsers, source, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<GifDrawable> decode(InputStream source, int width, int height, Options options) throws IOException {
        byte[] data = readStream(source);
        // A null from readStream means an IOException occurred; returning null tells Glide this
        // decoder produced nothing.
        if (data == null) {
            return null;
        } else {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            return this.byteBufferDecoder.decode(byteBuffer, width, height, options);
        }
    }

    public static byte[] readStream(InputStream is) {
        // 16384 bytes is both the initial output capacity and the read chunk size. A 40960-byte
        // GIF takes at least three reads (for example 16384, 16384 and 8192 bytes), and the output
        // grows as needed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);

        try {
            byte[] buffer = new byte[16384];
            int nRead;
            while((nRead = is.read(buffer)) != -1) {
                baos.write(buffer, 0, nRead);
            }

            baos.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }

            return null;
        }

        return baos.toByteArray();
    }

}
