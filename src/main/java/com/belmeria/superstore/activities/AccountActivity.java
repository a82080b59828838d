/*
 * Shows and edits the retailer's society record. onCreate reads the saved language list and
 * retailer key from PreferenceStore. loadSociety then fetches the Society_Master stored under that
 * key once and fills the form, and setupLanguageGrid shows the language choices. The fetched
 * record is kept in society and reused by onClick, which copies the edited block, flat, name and
 * email back onto it and writes the whole object to the same key through databaseRef. Submit does
 * nothing until the fetch has returned a record.
 */
package com.belmeria.superstore.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.data.model.Society_Master;

import org.json.JSONArray;

import unnamed.ActivityAccountBinding;
import unnamed.LanguageAdapter;
import unnamed.LanguageChangeListener;
import unnamed.LocaleHelper;
import unnamed.PreferenceStore;

public class AccountActivity extends BaseActivity implements LanguageChangeListener, View.OnClickListener {

    public ActivityAccountBinding binding;

    /**
     * Language names parsed from the stored JSON array; they stay null if the preference is
     * missing or cannot be parsed, because the exception is only printed.
     */
    public String[] languages;
    /**
     * Record loaded by loadSociety; it is null until the one-shot read returns a value, and
     * onClick uses it as the guard for saving.
     */
    public Society_Master society;
    public String retailerKey;
    public DatabaseReference databaseRef;
    /**
     * Hint texts for the block and flat fields; a field whose text still equals one of them,
     * ignoring case, counts as unchosen and is not saved.
     */
    public String blockPlaceholder, flatPlaceholder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbarView.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbarView.toolbar.setNavigationIcon(R.drawable.back);
        setTitle(R.string.account);

        try {
            // With the empty default, new JSONArray throws, so the loop is skipped and languages
            // remains null.
            String json = PreferenceStore.getString("languages", "");
            JSONArray jArray = new JSONArray(json);
            languages = new String[jArray.length()];
            for (int i = 0; i < jArray.length(); i++)
                languages[i] = jArray.get(i).toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        blockPlaceholder = getString(R.string.select_block);
        flatPlaceholder = getString(R.string.select_flat);

        // Key of this retailer's node under the society master reference; loadSociety and onClick
        // both use it, so it must be set before loadSociety runs.
        retailerKey = PreferenceStore.getString("RETAILER_KEY", "");
        PreferenceStore.getLong("RETAILER_ID", 0l);
        PreferenceStore.getString("APP_LANG", "en");
        PreferenceStore.putBoolean("IS_USER_REGISTERED", false);

        // loadSociety needs retailerKey from above; the form fields are filled later, when the
        // asynchronous read completes.
        loadSociety();
        setupLanguageGrid();

        binding.societyView.societySubmitBtn.setOnClickListener(this);
    }

    /**
     * Shows the languages in a two-column grid; the adapter is given the current APP_LANG, which
     * defaults to "en".
     */
    public final void setupLanguageGrid() {
        String currLang = PreferenceStore.getString("APP_LANG", "en");

        LanguageAdapter adapter = new LanguageAdapter(this, currLang);
        binding.societyView.languageRv.setLayoutManager(new GridLayoutManager(this, 2));
        binding.societyView.languageRv.setAdapter(adapter);
    }

    public final void loadSociety() {
        databaseRef = SuperStoreAplication.getInstance().getSocietyMasterReference();
        // A single-value read, so later server changes do not reach the form while this screen is
        // open.
        databaseRef.child(retailerKey).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                society = snapshot.getValue(Society_Master.class);
                // A missing node gives null; the form then stays blank and society stays null,
                // which keeps submit inert.
                if (society == null)
                    return;
                binding.societyView.societyNameEt.setText(society.getName());
                binding.societyView.societyEmailEt.setText(society.getEmail());
                binding.societyView.societyNumberEt.setText(society.getPhone_number());
                // Falls back to the general address when apartment is null or empty, since
                // TextUtils.isEmpty covers both.
                if(TextUtils.isEmpty(society.getApartment()))
                    binding.societyView.apartmentEt.setText(society.getAddress());
                else
                    binding.societyView.apartmentEt.setText(society.getApartment());
                binding.societyView.houseAtv.setText(society.getFlat());
                binding.societyView.blockATv.setText(society.getBlock());
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Read errors are only logged; the form stays empty and submit does nothing.
                error.toException().printStackTrace();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes back, not to a new home screen as BaseActivity's handler does.
        if (item.getItemId() != android.R.id.home)
            super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Returns true, so every item counts as handled.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart badge is refreshed each time the screen returns to the foreground.
        refreshCartCount();
    }

    @Override
    public void onLanguageSelected(String lang) {
        // Stores the pick and flags the change; the locale is applied to the base context right
        // away, and BaseActivity.applyLanguage reapplies APP_LANG on every resume.
        PreferenceStore.putBoolean("IS_LANG_CHANGED", true);
        PreferenceStore.putString("APP_LANG", lang);
        LocaleHelper.setLocale(getBaseContext(), lang);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled, and only once a record has been loaded.
        if(v.getId() == R.id.societySubmitBtn && society != null){
            String block = binding.societyView.blockATv.getText().toString();
            // For example, text equal to blockPlaceholder leaves the block read from the database
            // unchanged.
            if(!block.equalsIgnoreCase(blockPlaceholder))
            society.setBlock(block);
            String flat = binding.societyView.houseAtv.getText().toString() != null ?binding.societyView.houseAtv.getText().toString() : flatPlaceholder;
            if(!flat.equalsIgnoreCase(flatPlaceholder))
            society.setFlat(flat);
            // Name and email are always overwritten, even with empty text; phone number and
            // apartment are not written back from the form.
            society.setName(binding.societyView.societyNameEt.getText().toString());
            society.setEmail(binding.societyView.societyEmailEt.getText().toString());

            // setValue replaces the whole node with this object, so fields not on the form keep
            // the values read by loadSociety.
            databaseRef.child(retailerKey).setValue(society);
            // The toast appears right away, without waiting for the write to finish or checking
            // its result.
            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_LONG).show();
        }
    }
}
