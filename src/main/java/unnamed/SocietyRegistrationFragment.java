/*
 * First registration screen. onAttach keeps the host activity, and onCreateView fills the three
 * fields from the argument bundle and wires two clicks. The click handler either starts Truecaller
 * verification with the typed number or validates the fields and forwards them. Arguments must be
 * set before the view is created, as ProfileFragmentFactory.create does.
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
 * Registration step 1 (fragment_society_registration1): name, email and number, typed or taken
 * from Truecaller. Next hands them to SocietyRegistrationActivity.saveRetailerInfo. The number
 * verified at login (verified true) cannot be changed here.
 */
public class SocietyRegistrationFragment extends Fragment implements View.OnClickListener {

    public SocietyRegistrationBinding binding;
    public SocietyRegistrationActivity activity;

    public SocietyRegistrationFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means only SocietyRegistrationActivity can host this fragment; any other host
        // throws ClassCastException at attach.
        activity = (SocietyRegistrationActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SocietyRegistrationBinding.inflate(inflater, container, false);
        // getArguments is used without a null check, so a fragment created without arguments fails
        // here. A missing string key leaves its field empty.
        Bundle args = getArguments();
        binding.nameEt.setText(args.getString("name"));
        binding.emailEt.setText(args.getString("email"));
        binding.numberEt.setText(args.getString("phone"));
        binding.numberEt.setEnabled(!args.getBoolean("verified"));

        binding.nextBtn.setOnClickListener(this);
        binding.trueCallerLayout.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trueCallerLayout:
                // Sends whatever number is currently typed, even an empty one.
                activity.verifyWithTruecaller(binding.numberEt.getText().toString());
                break;
            case R.id.nextBtn:
                // The boolean result is not used here; a failed check only shows the field error.
                validateFields();
                break;
        }
    }

    /**
     * Name and number are mandatory; the first empty one gets the error and focus.
     */
    public boolean validateFields() {
        // Values are trimmed, so a name of only spaces counts as empty. Email is read but never
        // checked, so an empty email is forwarded as "".
        String name = binding.nameEt.getText().toString().trim();
        String email = binding.emailEt.getText().toString().trim();
        String phone = binding.numberEt.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            binding.nameEt.setError(getResources().getString(R.string.this_field_is_mandatory));
            binding.nameEt.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            binding.numberEt.setError(getResources().getString(R.string.this_field_is_mandatory));
            binding.numberEt.requestFocus();
            return false;
        }
        activity.saveRetailerInfo(name, email, phone);
        return true;
    }
}
