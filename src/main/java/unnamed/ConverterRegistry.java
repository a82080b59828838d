/*
 * Maps named buckets to lists of entries, each holding a data class, a resource class and a
 * decoder, and answers lookups in bucket priority order. register appends to a bucket; on first
 * use of a bucket, getOrAddEntryList creates its list and appends the name to the priority list.
 * setBucketPriorityList puts the given buckets first and keeps older ones after them. Lookups walk
 * buckets in priority order and entries in registration order, so results follow that order. Every
 * public method of the registry synchronizes on it.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConverterRegistry {
    public final List<String> bucketPriorityList = new ArrayList<>();
    public final Map<String, List<RegistryEntry<?, ?>>> entries = new HashMap<>();

    /**
     * Example: current [a, b, c] and given [c, x] give [c, x, a, b]. Duplicates in the given list
     * are kept as supplied.
     */
    public synchronized void setBucketPriorityList(List<String> buckets) {
        List<String> previousBuckets = new ArrayList<>(bucketPriorityList);
        bucketPriorityList.clear();
        bucketPriorityList.addAll(buckets);

        for (String previousBucket : previousBuckets) {
            if (!buckets.contains(previousBucket)) {
                // Keep any previous buckets that were not supplied by the list.
                bucketPriorityList.add(previousBucket);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<Class<R>> getResourceClasses(Class<T> dataClass, Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String bucket : bucketPriorityList) {
            List<RegistryEntry<?, ?>> entries = this.entries.get(bucket);
            // A bucket in the priority list with no registered entries has no list and is skipped.
            if (entries == null) {
                continue;
            }
            for (RegistryEntry<?, ?> entry : entries) {
                // Each resource class appears once even if several entries produce it; getDecoders
                // keeps every matching decoder.
                if (entry.handles(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return result;
    }

    public synchronized <T, R> List<ResourceDecoder<T, R>> getDecoders(Class<T> dataClass, Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> result = new ArrayList<>();
        for (String bucket : bucketPriorityList) {
            List<RegistryEntry<?, ?>> entries = this.entries.get(bucket);
            if (entries == null) {
                continue;
            }
            for (RegistryEntry<?, ?> entry : entries) {
                if (entry.handles(dataClass, resourceClass)) {
                    result.add(this.<T, R>castDecoder(entry.decoder));
                }
            }
        }
        return result;
    }

    public synchronized <T, R> void register(String bucket, ResourceDecoder<T, R> decoder, Class<T> dataClass, Class<R> resourceClass) {
        getOrAddEntryList(bucket).add(new RegistryEntry<>(dataClass, resourceClass, decoder));
    }

    /**
     * The cast is unchecked; in getDecoders, the handles test ties the entry's types to T and R.
     */
    @SuppressWarnings("unchecked")
    private <T, R> ResourceDecoder<T, R> castDecoder(ResourceDecoder<?, ?> decoder) {
        return (ResourceDecoder<T, R>) decoder;
    }

    /**
     * A new bucket goes to the end of the priority list, so only a later setBucketPriorityList
     * call can raise its rank.
     */
    public final synchronized List<RegistryEntry<?, ?>> getOrAddEntryList(String bucket) {
        if (!bucketPriorityList.contains(bucket)) {
            bucketPriorityList.add(bucket);
        }
        List<RegistryEntry<?, ?>> entries = this.entries.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            this.entries.put(bucket, entries);
        }
        return entries;
    }

    public static class RegistryEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> decoder;

        public RegistryEntry(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        /**
         * Example: an entry for InputStream to Bitmap matches a request for FileInputStream to
         * Object, because the requested data class may be a subtype and the requested resource
         * class may be a supertype.
         */
        public boolean handles(Class<?> dataClass, Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
