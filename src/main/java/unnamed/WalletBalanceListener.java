/*
 * Carries one wallet change, its credit flag, amount and the user's database reference. On the
 * first read it starts a WalletUpdateTask on a new thread to apply that change.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public final class WalletBalanceListener implements ValueEventListener {

    public final boolean credit;

    public final float amount;

    public final DatabaseReference reference;

    public WalletBalanceListener(
            boolean credit, float amount, DatabaseReference reference) {
        this.credit = credit;
        this.amount = amount;
        this.reference = reference;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Thread t = new Thread(new WalletUpdateTask(this, dataSnapshot ));
        t.start();
    }

    /**
     * A cancelled read leaves the wallet untouched.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
