/*
 * Drives the More tab of the home screen, the Account screen it opens and the support query sheet
 * against the in-memory Firebase and preference store that AppTest.reset clears before each test.
 * Each test logs the sample customer in, taps views and then checks two kinds of effect: the
 * Intent the home activity started next, and the values written to the database. The language test
 * has to go back, then pause and resume home, before the new locale shows in home's labels.
 */
package com.belmeria.superstore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.belmeria.superstore.activities.*;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import java.util.Iterator;
import unnamed.*;

/** J15 Account from More, J20 the More items and the support query sheet. */
@RunWith(RobolectricTestRunner.class)
public class MoreAccountJobTest {

    @Before
    public void setUp() {
        // Clears shared preferences and the database fixture, so each test starts from the same
        // sample customer.
        AppTest.reset();
    }

    private static Intent tap(HomeScreenActivity home, int id) {
        Customer.tap(home, id);
        // Returns null when the tap started nothing, and each call consumes that intent, so later
        // calls see only newer starts.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void moreOpensAccountWhichSavesEditsAndSwitchesToHindi() throws Exception {
        Customer.loggedIn();
        // A registered user is needed here so that More opens Account rather than a registration
        // or pincode screen.
        PreferenceStore.put("IS_USER_REGISTERED", true);
        ActivityController<HomeScreenActivity> home = Customer.home();
        Customer.tap(home.get(), R.id.action_more);
        AccountActivity account = (AccountActivity) AppTest.next(home.get());
        EditText name = account.findViewById(R.id.societyNameEt);
        // The name field is filled from the existing Society_Master record of the logged-in mobile
        // number.
        assertEquals("Asha Patil", name.getText().toString());

        name.setText("Asha P Patil");
        ((EditText) account.findViewById(R.id.societyEmailEt)).setText("asha@example.org");
        account.binding.societyView.blockATv.setText("B");
        account.binding.societyView.houseAtv.setText("202");
        account.findViewById(R.id.societySubmitBtn).performClick();
        AppTest.idle();
        // The edits land on the same record the form was loaded from, keyed by the mobile number.
        DataSnapshot saved = Customer.read("Society_Master/9876543210");
        assertEquals("Asha P Patil asha@example.org B 202", saved.child("name").getValue() + " "
                + saved.child("email").getValue() + " " + saved.child("block").getValue() + " " + saved.child("flat").getValue());

        RecyclerView languages = account.findViewById(R.id.languageRv);
        // Position 1 in the language list is Hindi, which the stored code "hi" confirms.
        languages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.languageTv).performClick();
        assertEquals("hi", PreferenceStore.getString("APP_LANG", ""));
        account.onBackPressed();
        // Pausing and resuming home is what lets it notice the language change and apply the new
        // locale.
        home.pause().resume();
        AppTest.idle();
        assertEquals(R.id.action_more, ((BottomNavigationView) home.get().findViewById(R.id.navigation)).getSelectedItemId());
        // The flag is read with a default of true, so false proves home consumed and reset it and
        // did not merely leave it unset.
        assertFalse(PreferenceStore.getBoolean("IS_LANG_CHANGED", true));
        // Home stays on the More tab after the locale change without starting Account again.
        assertNull("More reopened Account", shadowOf(home.get()).getNextStartedActivity());
        assertEquals("hi", home.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The bottom navigation and the contact button now show their Hindi labels.
        assertEquals("होम संपर्क करें", navigationLabel(home.get()) + " " + Customer.text(home.get(), R.id.contactBtn));
        account = (AccountActivity) AppTest.launch(tap(home.get(), R.id.accSettFl));
        assertEquals("भाषा चुनें", Customer.text(account, R.id.chooseLangTv));

        languages = account.findViewById(R.id.languageRv);
        // Position 0 restores English, and after the same pause and resume the labels read in
        // English again.
        languages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.languageTv).performClick();
        account.onBackPressed();
        home.pause().resume();
        AppTest.idle();
        assertEquals("Home Contact us", navigationLabel(home.get()) + " " + Customer.text(home.get(), R.id.contactBtn));
    }

    @Test
    public void accountWithoutASocietyRecordOpensAndSavesNothing() throws Exception {
        Customer.loggedIn();
        // Writing null deletes the society record, so the Account screen has nothing to load.
        FirebaseDatabase.getInstance().getReference().child("Society_Master/9876543210").setValue(null);
        AccountActivity account = (AccountActivity) AppTest.launch(new Intent(ApplicationProvider.getApplicationContext(), AccountActivity.class));
        account.findViewById(R.id.societySubmitBtn).performClick();
        AppTest.idle();
        // Submitting with no record shows no toast and writes no new record.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(Customer.read("Society_Master/9876543210").getValue());
    }

    private static String navigationLabel(HomeScreenActivity home) {
        return ((BottomNavigationView) home.findViewById(R.id.navigation)).getMenu().findItem(R.id.action_home).getTitle().toString();
    }

    @Test
    public void moreItemsOpenTheirScreensAndApps() throws Exception {
        Customer.loggedIn();
        HomeScreenActivity home = Customer.home().get();
        Customer.tap(home, R.id.action_more);
        // The account and wallet rows each open their own screen.
        assertEquals(AccountActivity.class.getName(), tap(home, R.id.accSettFl).getComponent().getClassName());
        assertEquals(WalletActivity.class.getName(), tap(home, R.id.walletLayout).getComponent().getClassName());
        Intent call = tap(home, R.id.callBt);
        // The call button opens the dialer with the support number and does not place the call.
        assertEquals(Intent.ACTION_DIAL + " tel:+91 0000000000", call.getAction() + " " + call.getDataString());
        Intent whatsApp = tap(home, R.id.whaBt);
        // The chat button targets the messaging app's package and passes the chat id as the "jid"
        // extra.
        assertEquals("com.whatsapp 910000000000@s.whatsapp.net", whatsApp.getComponent().getPackageName() + " " + whatsApp.getStringExtra("jid"));
        // The referral button starts a chooser, so the share intent is wrapped in EXTRA_INTENT.
        Intent share = tap(home, R.id.referalBtn).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri link = Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("links.shop.example", link.getHost());
        // The shared link carries the referral URL as its "link" query parameter, and that URL
        // holds the customer id 1001.
        assertEquals("http://www.shop.example/referal/?customerId=1001", link.getQueryParameter("link"));

        // With a customer id of 0, account settings sends the user to the pincode screen and marks
        // the request as coming from More.
        PreferenceStore.put("CUSTOMER_ID", 0L);
        Intent pincode = tap(home, R.id.accSettFl);
        assertEquals(PincodeActivity.class.getName(), pincode.getComponent().getClassName());
        assertTrue(pincode.getBooleanExtra("more_fragment", false));
    }

    private static SupportQueryBottomSheet contact(HomeScreenActivity home, String query) {
        Customer.tap(home, R.id.contactBtn);
        // Throws NoSuchElementException if tapping contact did not add the sheet fragment.
        SupportQueryBottomSheet sheet = (SupportQueryBottomSheet) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SupportQueryBottomSheet).findFirst().get();
        ((EditText) sheet.getDialog().findViewById(R.id.writSugEt)).setText(query);
        return sheet;
    }

    private static void send(SupportQueryBottomSheet sheet) {
        sheet.getDialog().findViewById(R.id.sendBt).performClick();
        AppTest.idle();
        // The sheet dismisses itself after every send, including an empty one, so this check alone
        // says nothing about storage.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void supportQueryIsStoredWithItsPhotoButNotWhenEmpty() throws Exception {
        Customer.loggedIn();
        HomeScreenActivity home = Customer.home().get();
        Customer.tap(home, R.id.action_more);
        // This first query has no photo, so its stored file name is empty.
        send(contact(home, "Milk was late"));
        assertEquals("Query Submitted", ShadowToast.getTextOfLatestToast());

        // With the camera permission already granted, attach launches the camera straight away
        // instead of asking for the permission.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        SupportQueryBottomSheet sheet = contact(home, "Broken packet");
        sheet.getDialog().findViewById(R.id.attachPhotoBt).performClick();
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Returns a 4 x 4 bitmap in the "data" extra, the form in which a camera thumbnail comes
        // back.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        send(sheet);
        // An empty query still closes the sheet but must add no record.
        send(contact(home, ""));

        Iterator<DataSnapshot> queries = Customer.read("Support_Society_Query").getChildren().iterator();
        DataSnapshot first = queries.next();
        assertEquals("Milk was late/9876543210/", first.child("query").getValue() + "/"
                + first.child("mobile_number").getValue() + "/" + first.child("file_name").getValue());
        DataSnapshot second = queries.next();
        assertEquals("Broken packet", second.child("query").getValue());
        assertTrue(FirebaseStorage.getInstance().getReference().child("superzop_complaint/" + second.child("file_name").getValue())
                .getBytes(1 << 20).getResult().length > 0);
        assertFalse("an empty query was stored", queries.hasNext());
    }
}
