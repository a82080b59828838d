/*
 * A stream wrapper that counts bytes against the read limit given to mark(). Integer.MIN_VALUE in
 * limit means no mark is active, and reset() puts that back. Each read and skip first caps its
 * request with clampToLimit and then subtracts what was actually consumed with reduceLimit.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Stops reading once the read limit passed to mark() has been used up.
public class LimitedInputStream extends FilterInputStream {

  public int limit = Integer.MIN_VALUE;

  public LimitedInputStream(InputStream in) {
    super(in);
  }


  @Override public int available() throws IOException {
    return limit == Integer.MIN_VALUE ? super.available() : Math.min(limit, super.available());
  }


  /**
   * Returns -1 once the limit reaches 0, and otherwise caps the request at the remaining limit.
   * For example, after mark(10) a request for 64 becomes 10, and after those 10 bytes the next
   * call gets -1.
   */
  public final long clampToLimit(long byteCount) {
    if (limit == 0) {
      return -1;
    } else if (limit != Integer.MIN_VALUE && byteCount > limit) {
      return limit;
    }
    return byteCount;
  }

  public final void reduceLimit(long recentlyReadByteCount) {
    // A count of -1 means end of stream, so nothing was consumed.
    if (limit == Integer.MIN_VALUE || recentlyReadByteCount == -1) return;
    limit -= recentlyReadByteCount;
  }

  @Override public synchronized void mark(int readlimit) {
    super.mark(readlimit);
    this.limit = readlimit;
  }

  @Override public int read() throws IOException {
    if (clampToLimit(1) == -1) {
      return -1;
    }
    int result = super.read();
    reduceLimit(1);
    return result;
  }

  @Override public synchronized void reset() throws IOException {
    super.reset();
    limit = Integer.MIN_VALUE;
  }

  @Override public long skip(long byteCount) throws IOException {
    byteCount = clampToLimit(byteCount);
    // When the limit is used up, 0 is reported as skipped instead of -1.
    if (byteCount == -1) return 0;// cannot skip as the read limit is used up
    long recentlySkipped = super.skip(byteCount);
    reduceLimit(recentlySkipped);
    return recentlySkipped;
  }

  @Override public int read(byte[] buffer, int offset, int byteCount) throws IOException {
    // The cast is safe because the result is never larger than the int byteCount that was passed
    // in.
    byteCount = (int) clampToLimit(byteCount);
    if (byteCount == -1) return -1;
    int readBytes = super.read(buffer, offset, byteCount);
    reduceLimit(readBytes);
    return readBytes;
  }

}
