/*
 * Constructing it always throws a RuntimeException, whatever context is passed.
 */
package unnamed;

import android.content.Context;

public class ContextStub {
    public ContextStub(Context context) {
        throw new RuntimeException("Stub!");
    }
}
