/*
 * Shows the customer's coin balance and two entries that open the gift and history screens through
 * the host activity. onAttach keeps the host, and onCreateView inflates the layout and wires the
 * two clickable layouts. onViewCreated first shows the balance field as it stands, then starts a
 * one-time realtime database read whose result replaces it and is shown again. balance is shared
 * state: the read writes it and the gifts click passes it on.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.HomeScreenActivity;
import com.belmeria.superstore.application.SuperStoreAplication;

/**
 * The coins tab: the customer's super coin balance, a free-gifts entry (the SUPER COINS products,
 * SuperCoinProductActivity) and a transactions entry (SuperCoinTransactionActivity). Needs a
 * HomeScreenActivity host, which opens both screens.
 */
public class SuperCoinsFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = SuperCoinsFragment.class.getSimpleName();
    public SuperCoinsBinding binding;
    public HomeScreenActivity activity;
    public int balance;

    //required public constructor
    public SuperCoinsFragment() {
    }

    public static SuperCoinsFragment newInstance() {
        return new SuperCoinsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity, so
        // the click handlers can rely on activity being set.
        activity = (HomeScreenActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SuperCoinsBinding.inflate(inflater, container, false);
        binding.freeGiftsLayout.setOnClickListener(this);
        binding.recordsLayout.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shown before the read so the text is never blank: it is 0 on first open, or the last
        // value read if the view is rebuilt.
        showBalance();
        loadBalance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.freeGiftsLayout:
                // Passes whatever balance holds at the moment of the tap; a tap before the read
                // returns passes 0.
                activity.openSuperCoinProduct(balance);
                break;
            case R.id.recordsLayout:
                activity.openSuperCoinTransactions();
                break;
        }
    }

    /**
     * Society_Super_Coins/<CUSTOMER_ID> holds one SuperCoinTransaction per push key, each with the
     * balance after it; the last one read carries the current balance. No record means 0.
     */
    public void loadBalance() {
        // With no stored id, the default 0 is used and the path becomes Society_Super_Coins/0.
        long customerId = PreferenceStore.get("CUSTOMER_ID", 0L);
        SuperStoreAplication.getInstance().getRootReference().child("Society_Super_Coins")
                .child(String.valueOf(customerId))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            SuperCoinTransaction transaction = snapshot.getValue(SuperCoinTransaction.class);
                            // Null entries are skipped and leave balance as it was. With no
                            // children at all, the loop never runs and the shown value stays the
                            // same.
                            if (transaction != null) {
                                balance = transaction.getBalanced_super_coins();
                            }
                        }
                        showBalance();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // On failure only the stack trace is printed; balance and the text keep
                        // their earlier value.
                        databaseError.toException().printStackTrace();
                    }
                });
    }

    public final void showBalance() {
        // Does nothing while no view binding exists.
        if (binding != null) {
            binding.superCoinBalanceText.setText(String.valueOf(balance));
        }
    }
}
