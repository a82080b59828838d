/*
 * A static helper that cannot be instantiated.
 */
package unnamed;

import java.util.UUID;

/**
 * Defaults of a Truecaller sign-in request.
 */
public final class SdkDefaults {

    private SdkDefaults() {
    }

    /** A new random id for one sign-in session. */
    public static String generateSessionId() {
        // Each call returns a fresh random UUID in its 36-character hyphenated form.
        return UUID.randomUUID().toString();
    }
}
