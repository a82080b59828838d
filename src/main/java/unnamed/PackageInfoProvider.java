/*
 * Lazily created singleton that asks the PackageManager for the calling app's own package info,
 * with no extra flags.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the installed app's own PackageInfo (versionCode, versionName).
 */
public class PackageInfoProvider {

    private static PackageInfoProvider instance;

    /**
     * synchronized so that two threads on the first call cannot each create an instance.
     */
    public static synchronized PackageInfoProvider getInstance() {
        if (instance == null) {
            instance = new PackageInfoProvider();
        }
        return instance;
    }

    /**
     * The app's own package is always installed, so the lookup does not fail in practice.
     */
    public PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
