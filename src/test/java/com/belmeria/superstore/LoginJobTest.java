package com.belmeria.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.activities.LoginActivity;
import com.belmeria.superstore.activities.PincodeActivity;
import com.belmeria.superstore.activities.SocietyRegistrationActivity;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import restserver.RestServer;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = ApplicationProvider.getApplicationContext();
    private RestServer server;

    @Before
    public void setUp() throws Exception {
        AppTest.reset();
        // As Android 14 does for an app targeting 34: a receiver needs an export flag.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        server = RestServer.start(0, folder.getRoot());
        System.setProperty("superstore.api.url", server.getBaseUrl());
        PreferenceStore.put("NEW_STORE_KEY", "u1");
        FirebaseDatabase.getInstance().getReference().child("Society_Unregistered/u1/pincode").setValue("400001");
    }

    @After
    public void tearDown() {
        System.clearProperty("superstore.api.url");
        System.clearProperty("robolectric.validateReceiverExportFlags");
        server.stop();
    }

    /** Login as checkout opens it: through the pincode screen, which passes a stored pincode on. */
    private LoginActivity openFromCheckout() throws Exception {
        PreferenceStore.put("PINCODE", "400001");
        Activity pincode = AppTest.launch(new Intent(app, PincodeActivity.class).putExtra("source_checkout", true));
        return (LoginActivity) AppTest.next(pincode);
    }

    private static void enter(Activity login, String text) {
        ((EditText) login.findViewById(R.id.mobile_number_et)).setText(text);
        login.findViewById(R.id.login_btn).performClick();
        AppTest.idle();
    }

    /** The lines of the SMS replacement's log ("phone otp"), once it holds at least n. */
    private List<String> sms(int n) throws Exception {
        File log = new File(folder.getRoot(), "sms.log");
        for (int i = 0; i < 250; i++) {
            List<String> lines = log.exists() ? Files.readAllLines(log.toPath()) : Collections.emptyList();
            if (lines.size() >= n) return lines;
            Thread.sleep(20);
        }
        throw new AssertionError("no SMS sent");
    }

    @Test
    public void aKnownCustomerLogsInWithTheSmsOtpAndReturnsToCheckout() throws Exception {
        LoginActivity login = openFromCheckout();
        enter(login, "98765");
        assertEquals(app.getString(R.string.enter_valid_number),
                ((TextView) login.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        enter(login, "9876543210");
        assertEquals(app.getString(R.string.otp), ((TextView) login.findViewById(R.id.msgTv3)).getText().toString());
        String[] sent = sms(1).get(0).split(" ");
        assertEquals("9876543210", sent[0]);
        enter(login, sent[1].equals("111111") ? "222222" : "111111");
        assertEquals("Entered OTP is not valid", ShadowToast.getTextOfLatestToast());
        assertEquals(0L, PreferenceStore.get("CUSTOMER_ID", 0L));

        enter(login, sent[1]);
        assertEquals(1001L, PreferenceStore.get("CUSTOMER_ID", 0L));
        assertEquals("9876543210", PreferenceStore.get("RETAILER_KEY", ""));
        assertEquals("S", PreferenceStore.get("STORE_SERIES", ""));
        assertEquals("101,A,Sea View Residency", PreferenceStore.get("RETAILER_ADDRESS", ""));
        assertTrue(PreferenceStore.get("IS_USER_REGISTERED", false));
        assertEquals(1000001L, PreferenceStore.get("LAST_ORDER_NUMBER", 0L));
        assertNull(LoginFlow.read("Society_Unregistered/u1"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void everyOtpTheAppSendsHasSixDigits() throws Exception {
        LoginActivity login = openFromCheckout();
        enter(login, "9876543210");
        for (int i = 0; i < 20; i++) login.findViewById(R.id.resendOTPBtn).performClick();
        for (String line : sms(21)) assertTrue(line, line.matches("9876543210 \\d{6}"));
    }

    @Test
    public void aNewNumberSignedInByFirebaseGoesToRegistration() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.<String, Object>singletonMap("otp_options", "Firebase"));
        LoginActivity login = openFromCheckout();
        enter(login, "9000000001");
        String code = PhoneAuthProvider.getLastSmsCode();
        enter(login, code.equals("111111") ? "222222" : "111111");
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());

        enter(login, code);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SocietyRegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9000000001", next.getStringExtra("number"));
        assertEquals(0L, PreferenceStore.get("CUSTOMER_ID", 0L));
        assertTrue(login.isFinishing());
    }
}
