/*
 * Adds an order's credit amount to a user's stored credit record under the Super_Kredit node of
 * the Firebase database. run() starts a one-time read of that user's child. The listener then adds
 * the amount, copies the new total into two preference keys and writes the record back.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.firebase.Orders;

public class CreditUpdateTask implements Runnable
{
    public Orders orders;

    public String userId;
    /**
     * The credit node, keyed by the user id (RETAILER_KEY) as Society_Master is.
     */
    public DatabaseReference databaseReference;

    public CreditUpdateTask(String userId, String key, Orders orders)
    {
        this.userId = userId;
        this.orders = orders;
        // Only the root node is kept here; run() and the listener both work on its child named by
        // userId.
        this.databaseReference = SuperStoreAplication.getInstance().getRootReference().child("Super_Kredit");
    }

    @Override
    public void run()
    {
        databaseReference.child(userId).addListenerForSingleValueEvent(valueListener);
    }

    // Adds the order's credit amount to the user's available credit and stores the result
    public ValueEventListener valueListener = new ValueEventListener() {
        @Override
        public void onCancelled(DatabaseError error) {
            error.toException().printStackTrace();
        }

        @Override
        public void onDataChange(DataSnapshot snapshot) {

            CreditInfo creditInfo = snapshot.getValue(CreditInfo.class);

            // With no record stored for the user nothing is written, and the preferences keep
            // their old values.
            if(creditInfo != null)
            {
                float availableCredit = creditInfo.getAvailable_credit();
                // Float.parseFloat throws NumberFormatException for text that is not a number and
                // NullPointerException for null. For example, a balance of 150.0 plus "50" gives
                // 200.0, saved as "200.0" under both keys.
                float updatedCredit = availableCredit + Float.parseFloat(orders.getCredit_amt());
                creditInfo.setAvailable_credit(updatedCredit);

                PreferenceStore.putString("AVAILABLE_KREDIT", String.valueOf(updatedCredit));
                PreferenceStore.putString("SUPER_KREDIT", String.valueOf(updatedCredit));


                // setValue replaces the user's whole child with the updated CreditInfo object, not
                // just the credit field.
                databaseReference.child(userId).setValue(creditInfo);
            }

            databaseReference.removeEventListener(valueListener);
        }
    };
}
