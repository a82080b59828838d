package com.belmeria.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.activities.SocietyRegistrationActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegistrationJobTest {

    @Before
    public void setUp() {
        AppTest.reset();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        AppTest.idle();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppTest.idle();
    }

    /** A new number through the steps, from the intent LoginActivity sends for it; the screen it ends on. */
    private static Activity register(String number, String name, String block, String flat) throws Exception {
        PreferenceStore.put("NEW_STORE_KEY", "u" + number);
        PreferenceStore.put("PINCODE", "400001");
        PreferenceStore.put("RETAILER_KEY", number);
        FirebaseDatabase.getInstance().getReference().child("Society_Unregistered/u" + number + "/pincode").setValue("400001");
        Activity screen = AppTest.launch(new Intent(ApplicationProvider.getApplicationContext(), SocietyRegistrationActivity.class)
                .putExtra("number", number));
        assertEquals(number, ((TextView) screen.findViewById(R.id.numberEt)).getText().toString());
        assertTrue(!screen.findViewById(R.id.numberEt).isEnabled());
        type(screen, R.id.nameEt, name);
        click(screen, R.id.nextBtn);

        type(screen, R.id.searchEt, "xyz");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noResultBtnLayout).getVisibility());
        type(screen, R.id.searchEt, "sea");
        RecyclerView apartments = screen.findViewById(R.id.apartmentRv);
        assertEquals(1, apartments.getAdapter().getItemCount());
        AppTest.show(screen, "registration-apartment");
        apartments.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(screen, R.id.nextBtn);

        assertEquals("Sea View Residency", ((TextView) screen.findViewById(R.id.apartmentEt)).getText().toString());
        type(screen, R.id.blockATv, block);
        type(screen, R.id.houseAtv, flat);
        click(screen, R.id.nextBtn);
        return screen;
    }

    @Test
    public void aNewNumberRegistersItsFlatWithTheApartmentsNextCustomerId() throws Exception {
        Activity screen = register("9000000001", "Ravi Kumar", "B", "12");
        @SuppressWarnings("unchecked")
        Map<String, Object> record = (Map<String, Object>) LoginFlow.read("Society_Master/9000000001");
        assertEquals(1002L, ((Number) record.get("customer_id")).longValue());
        assertEquals("Ravi Kumar", record.get("name"));
        assertEquals("Sea View Residency", record.get("apartment"));
        assertEquals("12", record.get("flat"));
        assertTrue(record.get("registered_date") instanceof Number);
        assertEquals(1002L, ((Number) LoginFlow.read("Apartments/Mumbai/101/last_id")).longValue());
        assertNull(LoginFlow.read("Society_Unregistered/u9000000001"));
        assertEquals(1002L, PreferenceStore.get("CUSTOMER_ID", 0L));
        assertEquals("12,B,Sea View Residency", PreferenceStore.get("RETAILER_ADDRESS", ""));
        assertTrue(PreferenceStore.get("IS_USER_REGISTERED", false) && PreferenceStore.get("LOGIN_STATUS", false));
        assertTrue(screen.isFinishing());

        // The next new customer of the apartment, on another phone, gets the id after it.
        PreferenceStore.edit().clear().commit();
        register("9000000002", "Meera Shah", "C", "7");
        assertEquals(1003L, PreferenceStore.get("CUSTOMER_ID", 0L));
        assertEquals(1003L, ((Number) LoginFlow.read("Apartments/Mumbai/101/last_id")).longValue());
    }
}
