package com.belmeria.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.activities.AccountActivity;
import com.belmeria.superstore.activities.HomeScreenActivity;
import com.belmeria.superstore.activities.PincodeActivity;
import com.belmeria.superstore.activities.WalletActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import unnamed.PreferenceStore;

/** J15 Account from More, J20 the More items. */
@RunWith(RobolectricTestRunner.class)
public class MoreAccountJobTest {

    @Before
    public void setUp() {
        AppTest.reset();
    }

    @Test
    public void moreOpensTheAccountOfANewlyLoggedInCustomerWhoEditsItAndSwitchesToHindi() throws Exception {
        Customer.loggedIn();
        PreferenceStore.put("IS_USER_REGISTERED", true);
        ActivityController<HomeScreenActivity> home = Customer.home();
        Customer.tapMore(home.get());
        AccountActivity account = (AccountActivity) AppTest.next(home.get());
        assertEquals("Asha Patil", account.binding.societyView.societyNameEt.getText().toString());
        assertEquals("Sea View Residency", account.binding.societyView.apartmentEt.getText().toString());

        ((EditText) account.findViewById(R.id.societyNameEt)).setText("Asha P Patil");
        ((EditText) account.findViewById(R.id.societyEmailEt)).setText("asha@example.org");
        account.binding.societyView.blockATv.setText("B");
        account.binding.societyView.houseAtv.setText("202");
        account.findViewById(R.id.societySubmitBtn).performClick();
        AppTest.idle();
        assertEquals("Updated successfully", ShadowToast.getTextOfLatestToast());
        DataSnapshot saved = Customer.read("Society_Master/9876543210");
        assertEquals("Asha P Patil", saved.child("name").getValue());
        assertEquals("asha@example.org", saved.child("email").getValue());
        assertEquals("B", saved.child("block").getValue());
        assertEquals("202", saved.child("flat").getValue());
        assertEquals("50", saved.child("wallet").getValue());

        RecyclerView languages = account.findViewById(R.id.languageRv);
        languages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.languageTv).performClick();
        assertEquals("hi", PreferenceStore.getString("APP_LANG", ""));
        assertEquals("hi", Locale.getDefault().getLanguage());
        account.onBackPressed();
        HomeScreenActivity before = home.get();
        home.pause().resume();
        AppTest.idle();
        assertNotSame(before, home.get());
        assertEquals(R.id.action_more, ((BottomNavigationView) home.get().findViewById(R.id.navigation)).getSelectedItemId());
        assertTrue(home.get().getSupportFragmentManager().findFragmentByTag("more_fragment").isVisible());
        assertFalse(PreferenceStore.getBoolean("IS_LANG_CHANGED", true));
        assertEquals("hi", home.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void theMoreItemsOpenTheirScreensAndApps() throws Exception {
        Customer.loggedIn();
        HomeScreenActivity home = Customer.home().get();
        Customer.tapMore(home);
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.accSettFl).performClick();
        assertEquals(AccountActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.walletLayout).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.callBt).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+91 0000000000", call.getDataString());
        home.findViewById(R.id.whaBt).performClick();
        Intent whatsApp = shadowOf(home).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getComponent().getPackageName());
        assertEquals("910000000000@s.whatsapp.net", whatsApp.getStringExtra("jid"));
        home.findViewById(R.id.referalBtn).performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri link = Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("links.shop.example", link.getHost());
        assertEquals("http://www.shop.example/referal/?customerId=1001", link.getQueryParameter("link"));

        PreferenceStore.put("CUSTOMER_ID", 0L);
        home.findViewById(R.id.accSettFl).performClick();
        Intent pincode = shadowOf(home).getNextStartedActivity();
        assertEquals(PincodeActivity.class.getName(), pincode.getComponent().getClassName());
        assertTrue(pincode.getBooleanExtra("more_fragment", false));
    }
}
