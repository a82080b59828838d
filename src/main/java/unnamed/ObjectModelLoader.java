/*
 * Lets Glide load any model object as its own data. The loader accepts every model, keys it with
 * an ObjectKey and returns a fetcher that hands the model straight back. The loader and its
 * factory are both stateless shared instances reached through getInstance. The factory's build
 * returns the shared loader rather than creating a new one.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/** A model loader whose data is the model itself. */
public class ObjectModelLoader<Model> implements ModelLoader<Model, Model> {
  /** Factory that always hands out the shared {@link ObjectModelLoader}. */
  public static class ObjectModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
    public static final ObjectModelLoaderFactory<?> INSTANCE = new ObjectModelLoaderFactory<>();

    @SuppressWarnings("unchecked")
    public static <T> ObjectModelLoaderFactory<T> getInstance() {
      // The unchecked cast works for any T because the shared factory holds no state typed by
      // Model.
      return (ObjectModelLoaderFactory<T>) INSTANCE;
    }

    @Deprecated
    public ObjectModelLoaderFactory() {}

    @Override
    public ModelLoader<Model, Model> build(@NonNull MultiModelLoaderFactory registry) {
      return ObjectModelLoader.getInstance();
    }

    @Override
    public void teardown() {}
  }

  /**
   * Fetcher that hands back the model it was built with. It holds nothing to release or stop, so
   * cleanup and cancel are empty.
   */
  public static class ObjectDataFetcher<Model> implements DataFetcher<Model> {
    public final Model model;

    public ObjectDataFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void loadData(
            @NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Model> callback) {
      // Delivers the model synchronously on the calling thread. The priority is ignored.
      callback.onDataReady(model);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }

    @NonNull
    @Override
    public Class<Model> getDataClass() {
      // The data class is the model's runtime class; a String model, for example, reports
      // String.class. The model must not be null here.
      @SuppressWarnings("unchecked")
      Class<Model> result = (Class<Model>) model.getClass();
      return result;
    }
  }


  public static final ObjectModelLoader<?> INSTANCE = new ObjectModelLoader<>();

  @SuppressWarnings("unchecked")
  public static <T> ObjectModelLoader<T> getInstance() {
    return (ObjectModelLoader<T>) INSTANCE;
  }

  @Deprecated
  public ObjectModelLoader() {}

  @Override
  public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
    // ObjectKey bases the cache key on the model's equals and hashCode. Width, height and options
    // do not change the key.
    return new LoadData<>(new ObjectKey(model), new ObjectDataFetcher<Model>(model));
  }

  @Override
  public boolean handles(@NonNull Model model) {
    // Every model is accepted, so this loader takes any input of the type it is registered for.
    return true;
  }
}
