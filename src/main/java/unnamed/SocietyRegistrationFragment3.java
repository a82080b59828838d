/*
 * Third registration screen. It shows the chosen apartment from the "apartment" argument, reads
 * block and flat on Next, and forwards them to the host activity only when both are filled.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.SocietyRegistrationActivity;

/**
 * Registration step 3 (fragment_society_registration3): block and flat in the chosen apartment.
 * Next hands them to SocietyRegistrationActivity.saveBlockAndFlat, which saves the registration.
 */
public class SocietyRegistrationFragment3 extends Fragment {

    public SocietyRegistrationBinding2 binding;
    public SocietyRegistrationActivity activity;

    public SocietyRegistrationFragment3() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only SocietyRegistrationActivity can host this fragment; any other host throws
        // ClassCastException here.
        activity = (SocietyRegistrationActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SocietyRegistrationBinding2.inflate(inflater, container, false);
        // Requires arguments to be set. A missing "apartment" key leaves the field empty.
        binding.apartmentEt.setText(getArguments().getString("apartment"));

        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is ignored; a failed check only shows the field error.
                validateFields();
            }
        });
        return binding.getRoot();
    }

    /**
     * Block and flat are mandatory; the first empty one gets the error and focus.
     */
    public boolean validateFields() {
        // Both values are trimmed, so a block of only spaces counts as empty and gets the error
        // before flat is even checked.
        String block = binding.blockATv.getText().toString().trim();
        String flat = binding.houseAtv.getText().toString().trim();

        if (TextUtils.isEmpty(block)) {
            binding.blockATv.setError(getResources().getString(R.string.this_field_is_mandatory));
            binding.blockATv.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(flat)) {
            binding.houseAtv.setError(getResources().getString(R.string.this_field_is_mandatory));
            binding.houseAtv.requestFocus();
            return false;
        }
        activity.saveBlockAndFlat(block, flat);
        return true;
    }
}
