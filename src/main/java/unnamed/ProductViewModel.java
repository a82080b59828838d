/*
 * A lifecycle-scoped view model that forwards each query to one ProductStore built from the
 * application context and returns the store's results unchanged.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;

/**
 * Supplies ProductActivity from the local catalogue and cart.
 */
public class ProductViewModel extends AndroidViewModel {

    /**
     * Created once in the constructor and reused for every call, so all three queries read the
     * same store instance.
     */
    public ProductStore productStore;

    public ProductViewModel(Application application) {
        super(application);
        productStore = new ProductStore(application);
    }

    /**
     * In-stock products whose brand (or category or sub-category) equals the given name.
     */
    public List<Object> loadProducts(String brand) {
        return productStore.getProductsBySearchTerm(brand);
    }

    /**
     * The cart total as text, "0" for an empty cart.
     */
    public String getTotalAmount() {
        return productStore.getTotalOrderAmount();
    }

    /**
     * The number of cart lines as text, shown beside "items" in the cart bar.
     */
    public String getCartLabel() {
        return productStore.getCartQuantity();
    }
}
