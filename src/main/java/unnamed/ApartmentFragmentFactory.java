/*
 * Creates SocietyRegistrationFragment3 with the city, the apartment name and apartment_id stored
 * in its arguments bundle under those same keys. The fragment can read them there even after it is
 * recreated.
 */
package unnamed;

import android.os.Bundle;

/**
 * Builds the third registration step for SocietyRegistrationActivity: block and flat in the
 * chosen apartment.
 */
public class ApartmentFragmentFactory {

    public static SocietyRegistrationFragment3 create(String city, String apartment, String apartment_id) {
        SocietyRegistrationFragment3 fragment = new SocietyRegistrationFragment3();
        Bundle args = new Bundle();
        args.putString("city", city);
        args.putString("apartment", apartment);
        args.putString("apartment_id", apartment_id);
        fragment.setArguments(args);
        return fragment;
    }
}
