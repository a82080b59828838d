/*
 * Delivers pending and completed orders as Integer-keyed maps, each with an int result.
 */
package unnamed;

import com.belmeria.superstore.firebase.Orders;

import java.util.HashMap;

public interface OrdersCallback {
    void  onPendingOrders(int result,HashMap<Integer, Orders> pendingOrdersHashMap);
    void  onCompletedOrders(int result,HashMap<Integer, Orders> completedOrdersHashMap);
}
