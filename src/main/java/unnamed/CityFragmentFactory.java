/*
 * Creates the fragment with the city name in its arguments bundle.
 */
package unnamed;

import android.os.Bundle;

/**
 * Builds the second registration step for SocietyRegistrationActivity: the apartments of the
 * city, Apartments/<city>, to pick one from.
 */
public class CityFragmentFactory {

    public static SocietyRegistrationFragment2 create(String city) {
        SocietyRegistrationFragment2 fragment = new SocietyRegistrationFragment2();
        Bundle args = new Bundle();
        // Stored under the key "city"; arguments are kept when the fragment is recreated.
        args.putString("city", city);
        fragment.setArguments(args);
        return fragment;
    }
}
