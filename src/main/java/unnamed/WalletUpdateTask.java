/*
 * Applies one wallet change from a WalletBalanceListener to the "wallet" child of its reference,
 * where the balance is stored as text.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

public class WalletUpdateTask implements Runnable {

    public final WalletBalanceListener listener;
    public final DataSnapshot snapshot;

    public WalletUpdateTask(WalletBalanceListener listener,
                            DataSnapshot snapshot) {
        this.listener = listener;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        // Read and written in one transaction, so a change made meanwhile is not overwritten.
        listener.reference.child("wallet").runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                // Firebase may run this more than once with the latest value, so the result
                // depends only on currentData. credit true subtracts amount, floored at 0; false
                // adds it. Examples: "50" with credit and amount 20 gives 30, amount 80 gives 0,
                // and without credit amount 20 gives 70. An empty, missing or non-positive wallet
                // gives 0 on credit and amount otherwise.
                String walletText = currentData.getValue(String.class);

                String walletBalanceText;

                float walletBalance = 0.0f;

                if (!TextUtils.isEmpty(walletText)) {
                    float wallet =
                            Float.parseFloat(walletText);
                    if (wallet > 0) {
                        if (listener.credit) {
                            if (wallet > listener.amount)
                                walletBalance = wallet - listener.amount;
                            else
                                walletBalance = 0.0f;
                        } else {
                            walletBalance = wallet + listener.amount;
                        }
                    } else {
                        if (!listener.credit) {
                            walletBalance = listener.amount;
                        }
                    }

                } else {
                    if (!listener.credit) {
                        walletBalance = listener.amount;
                    }
                }

                // Stored as float text such as "30.0"; non-numeric stored text makes parseFloat
                // throw.
                walletBalanceText = "" + walletBalance;

                currentData.setValue(walletBalanceText);
                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
            }
        });
    }
}
