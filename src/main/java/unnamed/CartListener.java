package unnamed;

/**
 * Lets ProductListAdapter tell its host that the cart changed.
 */
public interface CartListener {

    /**
     * The cart total changed; the host re-reads and shows it.
     */
    void onTotalChanged();

    /**
     * A cart line was added, changed or removed; called after the host's cart count was refreshed.
     */
    void onCartUpdated();
}
