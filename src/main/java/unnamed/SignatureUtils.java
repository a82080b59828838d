/*
 * Reads the app's own package info, hashes the first signing certificate with SHA-1 and returns
 * the digest as hex. Any lookup or digest failure becomes null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's signing certificate, as the Truecaller sign-in request carries it.
 */
public final class SignatureUtils {

    private SignatureUtils() {
    }

    /** Lower-case hex SHA-1 of the first signing certificate, or null when it cannot be read. */
    @SuppressWarnings("deprecation")
    public static String getAppSignature(Context context) {
        try {
            // GET_SIGNATURES is a deprecated flag, which is why the method carries the suppression
            // annotation.
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // Only the first certificate is hashed, so an app signed with several reports just
            // that one.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Formatting a byte with %02x yields its unsigned value, so -1 becomes "ff". Every
                // byte therefore gives exactly two characters, 40 in all for SHA-1's 20 bytes.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
