/*
 * Second registration screen. onCreateView reads the city argument, gives a shared apartment list
 * to an ApartmentAdapter, hooks up search and Next, then starts a one-time read of the city's
 * apartments. Every text change and every completed load runs adapter.filter, and its result
 * decides whether the no-result layout shows. Next reads the adapter's selected apartment and
 * passes the city, name and id to the activity.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.belmeria.superstore.activities.SocietyRegistrationActivity;
import com.belmeria.superstore.application.SuperStoreAplication;

import java.util.ArrayList;

/**
 * Registration step 2 (fragment_society_registration2): the apartments under Apartments/<city>
 * with a search box. Next hands the chosen one to SocietyRegistrationActivity.setApartmentDetails.
 */
public class SocietyRegistrationFragment2 extends Fragment {

    public SocietyRegistration2Binding binding;
    public SocietyRegistrationActivity activity;
    public ApartmentAdapter adapter;
    /**
     * The same list object is given to the adapter, so loadApartments refills it in place.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    public ArrayList<ApartmentInfo> apartments = new ArrayList<>();
    /**
     * Read from the "city" argument; it is both the database child queried and the city sent on
     * Next.
     */
    public String city;

    public SocietyRegistrationFragment2() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (SocietyRegistrationActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SocietyRegistration2Binding.inflate(inflater, container, false);
        // There is no null check on the arguments, so the fragment must be created with a bundle
        // holding "city".
        city = getArguments().getString("city");

        adapter = new ApartmentAdapter(getContext(), apartments);
        binding.apartmentList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.apartmentList.setAdapter(adapter);
        // Starts hidden; only a filter result of zero shows it.
        binding.noResultLayout.setVisibility(View.GONE);

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so typing "gre" one letter at a time filters three
                // times. If the last run returns 0, the no-result layout shows.
                int found = adapter.filter(s.toString());
                binding.noResultLayout.setVisibility(found == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApartmentInfo apartment = adapter.selected;
                // Until a row has been selected in the adapter, Next only shows a toast.
                if (apartment == null) {
                    Toast.makeText(getContext(), "Choose your apartment", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.setApartmentDetails(city, apartment.getApartment_name(), apartment.getApartment_id());
            }
        });

        loadApartments();
        return binding.getRoot();
    }

    /**
     * Each child of Apartments/<city> is one apartment; its key is the apartment_id that
     * SocietyRegistrationActivity.saveRegistration reads back.
     */
    public void loadApartments() {
        // A single-value read, not a listener left attached, so apartments added later appear only
        // after the fragment loads again.
        SuperStoreAplication.getInstance().getApartmentsReference().child(city)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // The list field outlives the view, so clearing it first keeps a repeated
                        // load from duplicating entries.
                        apartments.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            // Children that map to no ApartmentInfo are skipped.
                            ApartmentInfo apartment = snapshot.getValue(ApartmentInfo.class);
                            if (apartment != null) {
                                apartment.setApartment_id(snapshot.getKey());
                                apartments.add(apartment);
                            }
                        }
                        if (binding != null) {
                            // Re-applies whatever is already typed, so a search entered before the
                            // data arrived also filters the fresh list.
                            int found = adapter.filter(binding.searchEditText.getText().toString());
                            binding.noResultLayout.setVisibility(found == 0 ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // On failure the list keeps its previous contents and the no-result layout
                        // is left as it was.
                        databaseError.toException().printStackTrace();
                    }
                });
    }
}
