/*
 * Wraps any non-null object as a Glide resource that reports a size of 1 and frees nothing on
 * recycle.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class SimpleResource<T> implements Resource<T> {

	public final T data;

	public SimpleResource(final T data) {
		Preconditions.checkNotNull(data);
		this.data = data;
	}

	@Override
	public final T get() {
		return this.data;
	}

	@Override
	public Class<T> getResourceClass() {
		// Reports the object's runtime class, which may be a subclass of T.
		return (Class<T>) this.data.getClass();
	}

	@Override
	public final int getSize() {
		return 1;
	}

	@Override
	public void recycle() {
	}
}
