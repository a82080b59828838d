/*
 * Loads Android resources by integer id: it turns each id into an android.resource URI and passes
 * that to a wrapped Uri loader. The nested factories wire this to Uri, ParcelFileDescriptor,
 * InputStream or AssetFileDescriptor results. The Uri factory's delegate is
 * ObjectModelLoader.getInstance(); the others ask the MultiModelLoaderFactory for a Uri loader of
 * the matching data type. An id that Resources can't resolve yields no load data instead of an
 * exception.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class ResourceUriLoader<Data> implements ModelLoader<Integer, Data> {
    public final ModelLoader<Uri, Data> uriLoader;
    public final Resources resources;

    public ResourceUriLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    /**
     * Null load data means this loader has nothing for the id; otherwise the wrapped loader
     * decides.
     */
    public ModelLoader.LoadData<Data> buildLoadData(
            Integer resourceId, int width, int height, Options options) {
        Uri resourceUri = getResourceUri(resourceId);
        if (resourceUri == null) {
            return null;
        } else {
            return uriLoader.buildLoadData(resourceUri, width, height, options);
        }
    }

    public final Uri getResourceUri(Integer resourceId) {
        try {
            return Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://"
                            + resources.getResourcePackageName(resourceId)
                            + '/'
                            + resources.getResourceTypeName(resourceId)
                            + '/'
                            + resources.getResourceEntryName(resourceId));
        } catch (Resources.NotFoundException e) {
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                String message = "Received invalid resource id: " + resourceId;
            }
            return null;
        }
    }

    @Override
    public boolean handles(Integer resourceId) {
        // isResourceIdValid returns true for every id, so this loader claims all integers, and ids
        // that can't be resolved drop out later in getResourceUri.
        return isResourceIdValid(resourceId);
    }

    public boolean isResourceIdValid(Integer resourceId) {
        return true;
    }

    /**
     * Produces the android.resource URI itself as the loaded result, not the resource's contents.
     */
    public static class ResourceUriFactory
            implements ModelLoaderFactory<Integer, Uri> {
        public final Resources resources;

        public ResourceUriFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, Uri> build(MultiModelLoaderFactory multiFactory) {
            return new ResourceUriLoader<>(resources, ObjectModelLoader.getInstance());
        }

        /**
         * Nothing is held beyond Resources, so teardown has nothing to release.
         */
        @Override
        public void teardown() {
        }
    }


    public static class ResourceParcelFileDescriptorFactory
            implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        public final Resources resources;

        public ResourceParcelFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Delegating through the multi-factory lets any registered Uri-to-descriptor loader
            // serve resource ids.
            return new ResourceUriLoader<>(
                    resources, multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static class ResourceInputStreamFactory
            implements ModelLoaderFactory<Integer, InputStream> {
        public final Resources resources;

        public ResourceInputStreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ResourceUriLoader<>(resources, multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }


    public static final class ResourceAssetFileDescriptorFactory
            implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
        public final Resources resources;

        public ResourceAssetFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, AssetFileDescriptor> build(
                MultiModelLoaderFactory multiFactory) {
            return new ResourceUriLoader<>(
                    resources, multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }
}
