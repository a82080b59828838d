/*
 * Fronts a ProductStore built from the Application and forwards product searches and lookups to
 * it. The store and retailer identifiers are read from PreferenceStore on every call rather than
 * being kept in fields.
 */
package unnamed;

import android.app.Application;

import com.belmeria.superstore.firebase.Orders;

import java.util.List;
import androidx.lifecycle.MutableLiveData;

public class StoreRepository {

    public ProductStore repository;
    public StoreRepository(Application application){
        PreferenceStore.get("RETAILER_ID",0L);
        PreferenceStore.get("STORE_SERIES","");
        PreferenceStore.get("RETAILER_KEY","");

        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        repository = new ProductStore(application);
    }

    public List<Object> search(String query){
       return repository.getProductsBySearchTerm(query);
    }

    public String getStoreId(){
       return PreferenceStore.get("STORE_SERIES","");
    }

    public java.util.Collection<?> getProductHierarchy(){
        return repository.getHierarchies("","product_hierarchy");
    }

    public String getRetailerKey(){
        return PreferenceStore.get("RETAILER_KEY","");
    }

    public List<Object> getSuperCoins(){
        return repository.getProductsByCategory("SUPER COINS");
    }

    public void showOrders(List<Orders> list,int skip,int limit){

    }

    public Product getOrder(long id){
        // The numeric id is turned into its decimal string before the lookup; for example, 42
        // becomes "42".
        return repository.getProductByItemId(""+id);
    }


    /**
     * Returns ProductStore's banner products, typed as a list of BrandModel.
     */
    public List<BrandModel> getCategories() {
        return  repository.getBannerProducts();

    }
}
