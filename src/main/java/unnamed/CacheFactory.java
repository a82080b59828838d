/*
 * Resolves an android.resource request to a Resources object and an id, and picks where Picasso's
 * disk cache lives and how large it may be. getResources and getResourceId test the Request in the
 * same way, so a caller gets the resources first and then looks up the id within them.
 * getCacheDirectory gives the folder that calculateSize then measures.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.StatFs;

import com.squareup.picasso.Request;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * The resource and disk-cache helpers the Picasso handlers and OkHttpFetcher use (Picasso keeps
 * its Utils package-private).
 */
public final class CacheFactory {
    /** Disk cache bounds: 2% of the cache partition, between 5 MiB and 50 MiB. */
    public static final int MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024;
    public static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;

    private CacheFactory() {
    }

    /**
     * The app's own resources for a resource id or a URI without a package; otherwise the
     * resources of the package the android.resource URI names.
     */
    public static Resources getResources(Context context, Request data) throws FileNotFoundException {
        // A set resource id wins over any URI; with neither, resourceId is 0 and the app's own
        // resources are used.
        if (data.resourceId != 0 || data.uri == null) {
            return context.getResources();
        }
        String pkg = data.uri.getAuthority();
        if (pkg == null) {
            throw new FileNotFoundException("No package provided: " + data.uri);
        }
        try {
            // An unknown package is reported as FileNotFoundException, like every other failure in
            // these helpers.
            return context.getPackageManager().getResourcesForApplication(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            throw new FileNotFoundException("Unable to obtain resources for package: " + data.uri);
        }
    }

    /** The request's id, else the id in android.resource://package/id or ://package/type/name. */
    public static int getResourceId(Resources resources, Request data) throws FileNotFoundException {
        if (data.resourceId != 0 || data.uri == null) {
            return data.resourceId;
        }
        Uri uri = data.uri;
        String pkg = uri.getAuthority();
        if (pkg == null) {
            throw new FileNotFoundException("No package provided: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.isEmpty()) {
            throw new FileNotFoundException("No path segments: " + uri);
        } else if (segments.size() == 1) {
            try {
                return Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                throw new FileNotFoundException("Last path segment is not a resource ID: " + uri);
            }
        } else if (segments.size() == 2) {
            // Two segments are type then name: pkg/drawable/icon looks up "icon" of type
            // "drawable", and an unknown name gives 0 rather than an exception.
            return resources.getIdentifier(segments.get(1), segments.get(0), pkg);
        }
        throw new FileNotFoundException("More than two path segments: " + uri);
    }

    /** The "picasso-cache" folder in the app's cache directory, created if missing. */
    public static File getCacheDirectory(Context context) {
        // The application context's cache dir is used, so every caller shares one folder.
        File cache = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!cache.exists()) {
            cache.mkdirs();
        }
        return cache;
    }

    public static long calculateSize(File dir) {
        long size = MIN_DISK_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            // StatFs throws IllegalArgumentException for a path it cannot read, which leaves size
            // at the 5 MiB minimum; dividing by 50 takes 2% of total space.
            size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50;
        } catch (IllegalArgumentException ignored) {
        }
        // Clamped to the bounds: a 10 GiB partition gives about 205 MiB, cut to 50 MiB; a 100 MiB
        // one gives 2 MiB, raised to 5 MiB.
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }
}
