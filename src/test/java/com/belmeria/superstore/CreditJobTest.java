/*
 * Drives Home's credit tile and the credit request screen under Robolectric. It checks which
 * screen the tile opens for each credit record, and what a request sends or shows when it succeeds
 * or fails. Every test starts from a reset app state with a returning user and launches through
 * AppTest. The request tests point the app at an HTTP endpoint through the superstore.api.url
 * system property, and tearDown clears that property and stops any server so later tests do not
 * inherit them.
 */
package com.belmeria.superstore;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.activities.*;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import restserver.RestServer;
import unnamed.PreferenceStore;

/** J21: Home's credit tile (credit view or documents) and the credit request email. */
@RunWith(RobolectricTestRunner.class)
public class CreditJobTest {

    /**
     * Gives the REST server a fresh folder for each test, and its outbox is read back from there
     * as plain files.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Stays null unless a test starts a server, which is why tearDown checks it before stopping.
     */
    RestServer server;

    @Before
    public void setUp() {
        // Clears app state first, so the returning user is set up on a blank slate.
        AppTest.reset();
        StartJobTest.returningUser();
    }

    @After
    public void tearDown() {
        // System properties are shared by the whole JVM, so leaving the URL set would redirect the
        // app in later tests.
        System.clearProperty("superstore.api.url");
        if (server != null) server.stop();
    }

    /** Home's credit tile after a start from the launcher, the customer's credit record having this user_type (null: no record). */
    Activity tapCreditTile(String userType) throws Exception {
        // The record is written before the launch, so it is already in place when the tile is
        // tapped; with null nothing is written, which is the no-record case.
        if (userType != null) FirebaseDatabase.getInstance().getReference().child("Super_Kredit/9876543210")
                .setValue(Map.of("approved_credit", 7500, "available_credit", 3120.4, "user_type", userType));
        // launch gives the launcher activity, and next follows the activity it started, which is
        // Home.
        HomeScreenActivity home = (HomeScreenActivity) AppTest.next(AppTest.launch(AppTest.launcherIntent()));
        // Calls the fragment's click handler directly with the tile view rather than performing a
        // click on it.
        home.homeFragment.onClick(home.findViewById(R.id.creditLayout));
        return AppTest.next(home);
    }

    @Test
    public void creditTileShowsTheFiguresOnlyToAnApprovedUser() throws Exception {
        // Both a missing record and a non-Approved user_type lead to document submission; only
        // Approved opens the credit view.
        assertEquals(DocumentSubmissionActivity.class, tapCreditTile(null).getClass());
        assertEquals(DocumentSubmissionActivity.class, tapCreditTile("Pending").getClass());
        Activity credit = tapCreditTile("Approved");
        assertEquals(CreditHistoryActivity.class, credit.getClass());
        // The integer 7500 is shown as 7500.0, while 3120.4 is shown with two decimals as 3120.40,
        // so the two fields are formatted differently.
        assertEquals("7500.0", ((TextView) credit.findViewById(R.id.creditAppTv)).getText().toString());
        assertEquals("3120.40", ((TextView) credit.findViewById(R.id.creditAmtTv)).getText().toString());
    }

    @Test
    public void creditRequestIsEmailedThenHomeOpens() throws Exception {
        // Started on port 0 and its real base URL read back, then handed to the app through the
        // property.
        server = RestServer.start(0, tmp.newFolder("rest"));
        System.setProperty("superstore.api.url", server.getBaseUrl());
        // The retailer name stored here is expected back inside the email body.
        PreferenceStore.put("RETAILER_NAME", "Asha Rao");
        // nothing in the app starts this screen; it is opened as the manifest declares it
        Activity apply = AppTest.launch(new Intent(ApplicationProvider.getApplicationContext(), ApplyForCreditActivity.class));
        apply.findViewById(R.id.requestBtn).performClick();
        AppTest.idle();

        // The first message the server writes lands as outbox/1.txt under its folder.
        File email = new File(tmp.getRoot(), "rest/outbox/1.txt");
        // The send completes off the test thread, so the test polls up to 100 times 50 ms apart,
        // about five seconds, before reading the file.
        for (int i = 0; i < 100 && !email.exists(); i++) Thread.sleep(50);
        String text = new String(Files.readAllBytes(email.toPath()), "UTF-8");
        assertTrue(text, text.startsWith("To: credit-requests@mail.example\nSubject: StoreOrdering : Super Credit Request"));
        assertTrue(text, text.contains("Retailer Name : Asha Rao"));
        // Finishing depends on the send's callback reaching the main thread, so the looper is
        // idled between sleeps.
        for (int i = 0; i < 100 && !apply.isFinishing(); i++) { Thread.sleep(50); AppTest.idle(); }
        assertTrue(apply.isFinishing());
        assertEquals(HomeScreenActivity.class, AppTest.next(apply).getClass());
    }

    @Test
    public void aCreditRequestThatFailsToSendSaysSoAndStays() throws Exception {
        System.setProperty("superstore.api.url", "http://127.0.0.1:1/");   // nothing listens there
        Activity apply = AppTest.launch(new Intent(ApplicationProvider.getApplicationContext(), ApplyForCreditActivity.class));
        apply.findViewById(R.id.requestBtn).performClick();
        // Polls until a toast appears, idling the looper each time so the failure callback posted
        // to the main thread can run.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) { Thread.sleep(50); AppTest.idle(); }
        assertEquals("Your Request could not be Submitted, please try again", ShadowToast.getTextOfLatestToast());
        // After a failed send the screen stays open, so the user can tap again.
        assertFalse(apply.isFinishing());
    }
}
