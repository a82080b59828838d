/*
 * Packs the user's name, email, phone and verified flag into the argument bundle that
 * SocietyRegistrationFragment reads in onCreateView.
 */
package unnamed;

import android.os.Bundle;

/**
 * Builds the first registration step (name, email, number) for SocietyRegistrationActivity.
 */
public class ProfileFragmentFactory {

    /**
     * The bundle keys must match the ones the fragment reads. A verified value of true leaves the
     * number field disabled there.
     */
    public static SocietyRegistrationFragment create(String name, String email, String phone, boolean verified) {
        SocietyRegistrationFragment fragment = new SocietyRegistrationFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("email", email);
        args.putString("phone", phone);
        args.putBoolean("verified", verified);
        fragment.setArguments(args);
        return fragment;
    }
}
