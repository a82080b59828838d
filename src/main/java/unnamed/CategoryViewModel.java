/*
 * Wraps one ProductStore built from the application and passes its two queries through unchanged.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.belmeria.superstore.firebase.Society_Product_Hierarchy;

import java.util.List;

/**
 * Supplies CategorisActivity's tabs from the local catalogue: the categories of the product
 * hierarchy, or the brands of the banner list.
 */
public class CategoryViewModel extends AndroidViewModel {

    public ProductStore productStore;

    public CategoryViewModel(Application application) {
        super(application);
        // The store gets the Application, so the view model holds no activity context.
        productStore = new ProductStore(application);
    }

    /**
     * Every row of product_hierarchy, unfiltered.
     */
    public List<Society_Product_Hierarchy> getCategories() {
        return productStore.getHierarchies("", "product_hierarchy");
    }

    public List<BrandModel> getBrands() {
        // Returned as the store gives it, with no filtering.
        return productStore.getBannerProducts();
    }
}
