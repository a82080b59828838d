/*
 * Shows the order confirmation by placing an OrderSuccessFragment, built from the order_number
 * extra, into frame_container. Back always opens the home screen and closes this activity, instead
 * of popping the fragment back stack.
 */
package com.belmeria.superstore.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.belmeria.superstore.R;

import unnamed.Navigator;
import unnamed.OrderSuccessBinding;
import unnamed.OrderSuccessFragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Order confirmation screen.
 */
public class OrderSuccessActivity extends AppCompatActivity {

    private String orderNumber;
    private OrderSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderSuccessBinding.inflate(getLayoutInflater());
        setTheme(R.style.startScreenTheme);
        View view = binding.getRoot();
        setContentView(view);

        // fetch extras from bundle
        Bundle bundle = getIntent().getExtras();
        // Without extras, orderNumber stays null and the fragment is created with null.
        if (bundle != null) {
            orderNumber = bundle.getString("order_number");
        }

        showConfirmation();

    }

    public void showConfirmation() {
        OrderSuccessFragment fragment = OrderSuccessFragment.newInstance(orderNumber);
        String backStateName = "confirmation";
        replaceFragment(fragment, backStateName);
    }

    private void replaceFragment(Fragment fragment, String backStateName) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, backStateName);
        // The transaction is tagged and put on the back stack under the same name, "confirmation".
        transaction.addToBackStack(backStateName);
        transaction.commit();

    }

    /**
     * Bypasses the fragment back stack: Navigator.openHome runs, then this activity finishes.
     */
    @Override
    public void onBackPressed() {
        Navigator.openHome(this);
        finish();
    }
}
