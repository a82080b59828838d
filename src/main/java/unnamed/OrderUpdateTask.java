/*
 * Runs as a Runnable, so a caller can hand it to a thread or executor. run starts a one-time query
 * for every line with the given order_number in the open-orders node, and the callback sets each
 * line's status to Cancelled. The writes happen asynchronously after run returns, and each line is
 * written on its own.
 */
package unnamed;

import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.firebase.Orders;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * On a cancelled credit order, marks every line of that order in Orders_New as Cancelled.
 */
public class OrderUpdateTask implements Runnable {
    public String userId;
    public String orderNumber;

    public OrderUpdateTask(String userId, String orderNumber) {
        this.userId = userId;
        this.orderNumber = orderNumber;
    }

    @Override
    public void run() {
        SuperStoreAplication.getInstance().getOrdersNewReference().orderByChild("order_number").equalTo(orderNumber)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        for (DataSnapshot line : snapshot.getChildren()) {
                            Orders order = line.getValue(Orders.class);
                            // Lines already marked Cancelled, in any letter case, are not written
                            // again, so a second run makes no extra writes.
                            if (order != null && !"Cancelled".equalsIgnoreCase(order.getStatus())) {
                                line.getRef().child("status").setValue("Cancelled");
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // A failed query only logs, and no line is changed.
                        error.toException().printStackTrace();
                    }
                });
    }
}
