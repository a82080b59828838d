package unnamed;

/**
 * Marks a host that ProductListAdapter.setListener accepts. The adapter calls nothing on it.
 */
public interface ProductListener {
}
