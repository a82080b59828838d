/*
 * Drives the wallet, referral, notification list and push message flows through real screens, with
 * preferences and database data from the shared Customer helper. Wallet tests move the balance
 * through AppUtils.updateWalletBalance and check both the stored balance and the history order.
 * Referral and notification tests follow taps from an offer image and the bell to their screens.
 * The push test checks that a message is dropped before login and both shown and stored after it.
 * It then follows a new token through the service that saves it.
 */
package com.belmeria.superstore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.belmeria.superstore.activities.*;
import com.belmeria.superstore.servicesreceivers.*;
import com.google.firebase.database.*;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import java.util.*;
import unnamed.*;

/** J16 wallet, J17 referral, J18 notifications list, J19 push and token. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WalletNotificationJobTest {

    /**
     * The application context shared by service, notification manager and database lookups.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // Clears shared state so each test starts logged out with fresh data.
        AppTest.reset();
    }

    @Test
    public void moreOpensWalletWithBalanceAndNewestFirst() throws Exception {
        Customer.loggedIn();
        HomeScreenActivity home = Customer.home().get();
        Customer.tap(home, R.id.action_more);
        Customer.tap(home, R.id.walletLayout);
        WalletActivity wallet = (WalletActivity) AppTest.next(home);
        assertEquals("₹50", Customer.text(wallet, R.id.walletAmtTv));
        RecyclerView list = wallet.findViewById(R.id.listView);
        // Row 0 is the order debit, shown ahead of the older welcome bonus.
        assertEquals("Used on order 1001/1000001 ₹50", Customer.row(list, 0, R.id.detailsTv) + " " + Customer.row(list, 0, R.id.walletAmountTv));
        // The debit shows its amount, not a referral reward.
        View debit = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, debit.findViewById(R.id.walletAmountTv).getVisibility());
        assertEquals(View.GONE, debit.findViewById(R.id.rewardAmountTv).getVisibility());
        assertEquals("Welcome bonus", Customer.row(list, 1, R.id.detailsTv));
        wallet.findViewById(R.id.loadwalletBt).performClick();
        // Loading money is not offered yet; the button only toasts.
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spendsAndRefundsMoveBalanceAndHistoryIsByDate() throws Exception {
        Customer.loggedIn();
        WalletTransaction refund = new WalletTransaction();
        refund.setTransaction_date(1716000000000L);
        refund.setWallet_amt("+30");
        refund.setDetails("Refund");
        // A refund written directly into the customer's wallet history, dated to sort between the
        // other two entries.
        FirebaseDatabase.getInstance().getReference().child("Society_Wallet/1001/-AAAAAAAAAAAAAAAAAAA").setValue(refund);
        // Each step is deduct flag, amount, expected balance: from 50, deducting 15 gives 35.0,
        // deducting 80 stops at 0.0 rather than going to -45, and adding 30 gives 30.0.
        String[][] steps = {{"true", "15", "35.0"}, {"true", "80", "0.0"}, {"false", "30", "30.0"}};
        for (String[] step : steps) {
            AppUtils.updateWalletBalance(Boolean.parseBoolean(step[0]), Float.parseFloat(step[1]), "9876543210");
            // Each update must finish before the next, or the next one would read an old balance.
            AppTest.idle();
            assertEquals(step[2], Customer.readWhen("Society_Master/9876543210/wallet", step[2]));
        }
        Intent open = new Intent(context, WalletActivity.class);
        WalletActivity wallet = (WalletActivity) AppTest.launch(open);
        assertEquals("₹30.0", Customer.text(wallet, R.id.walletAmtTv));
        RecyclerView list = wallet.findViewById(R.id.listView);
        // Rows are by date, newest first, so the refund sits between the debit and the welcome
        // bonus.
        assertEquals("Refund", Customer.row(list, 1, R.id.detailsTv));
        assertEquals("Welcome bonus", Customer.row(list, 2, R.id.detailsTv));

        // A key with no customer record makes the wallet screen show ₹0 instead of failing.
        PreferenceStore.put("RETAILER_KEY", "9000000000");
        assertEquals("₹0", Customer.text(AppTest.launch(open), R.id.walletAmtTv));

        // A refund and a spend close together, both read the same balance: neither is lost.
        AppUtils.updateWalletBalance(false, 20, "9876543210");
        // Started before the first write lands: 30 + 20 − 5 = 45.0 proves both changes applied to
        // the latest balance.
        AppUtils.updateWalletBalance(true, 5, "9876543210");
        AppTest.idle();
        assertEquals("45.0", Customer.readWhen("Society_Master/9876543210/wallet", "45.0"));
    }

    @Test
    public void referralOfferOpensRewardsSharingTheCode() throws Exception {
        Customer.loggedIn();
        // A bare activity hosts the slider page so the offer tap can start an activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Offer referral = new Offer();
        referral.setOffer_id(109);
        referral.setImage("refer.png");
        FrameLayout pager = new FrameLayout(host);
        // Offer id 109 is the one the adapter sends to the rewards screen; the null last argument
        // is what this test passes for the adapter's third parameter.
        new OfferSliderAdapter(host, Collections.singletonList(referral), null).instantiateItem(pager, 0);
        pager.findViewById(R.id.offerIv).performClick();
        RewardActivity reward = (RewardActivity) AppTest.next(host);
        assertEquals("9876543210", Customer.text(reward, R.id.referralCodeTv));
        // Opening rewards must not write a RETAILER_ID preference; the code shown is the
        // RETAILER_KEY.
        assertFalse(PreferenceStore.getPreferences().contains("RETAILER_ID"));

        reward.findViewById(R.id.whatsappBt).performClick();
        // Each share button starts one activity, so the next started intent belongs to the button
        // just tapped.
        Intent whatsApp = shadowOf(reward).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + " com.whatsapp", whatsApp.getAction() + " " + whatsApp.getPackage());
        reward.findViewById(R.id.smsBt).performClick();
        Intent sms = shadowOf(reward).getNextStartedActivity();
        assertEquals("sms:", sms.getDataString());
        for (String text : new String[]{whatsApp.getStringExtra(Intent.EXTRA_TEXT), sms.getStringExtra("sms_body")}) {
            // Both share messages must carry the referral code and the app's share link.
            assertTrue(text, text.contains("9876543210") && text.contains("http://share.example/app"));
        }
    }

    @Test
    public void bellListsNotificationsNewestFirstAndMarksRead() throws Exception {
        Customer.loggedIn();
        ActivityController<HomeScreenActivity> home = Customer.home();
        // The badge counts the two unread notices.
        assertEquals("2", Customer.text(home.get(), R.id.totalNotTv));
        home.get().notificationItem.getActionView().performClick();
        NotificationActivity list = (NotificationActivity) AppTest.next(home.get());
        RecyclerView rows = list.findViewById(R.id.notifRv);
        String[] titles = {"Cashback", "Rice offer", "Welcome to SuperStore"};
        // The list is newest first.
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], Customer.row(rows, i, R.id.titleTv));
        // Opening the list marks every notice for store series S as read.
        for (DataSnapshot notice : Customer.read("Notifications/S").getChildren()) {
            assertEquals(notice.getKey(), "Y", notice.child("read_status").getValue());
        }
        // The viewed record is nested two keys down, so the first child of the first child is
        // taken.
        DataSnapshot viewed = Customer.read("Notification_Viewed").getChildren().iterator().next().getChildren().iterator().next();
        assertEquals("Y", viewed.child("viewed_flag").getValue());

        // Pause and resume make home recount its badge, which is now zero.
        home.pause().resume();
        AppTest.idle();
        assertEquals("0", Customer.text(home.get(), R.id.totalNotTv));
    }

    @Test
    public void pushShownAndStoredOnlyWhenLoggedInAndTokenSaved() throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("title", "Rice offer").addData("message", "10% off on rice").build();
        FirebaseNotificationService service = Robolectric.buildService(FirebaseNotificationService.class).create().get();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Logged out, the message is neither posted nor written to the local notifications table.
        service.onMessageReceived(message);
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getReadableDatabase();
        // Adding the two counts demands that both are zero.
        assertEquals(0, shadowOf(manager).size() + DatabaseUtils.queryNumEntries(db, "notifications"));

        Customer.loggedIn();
        service.onMessageReceived(message);
        Notification shown = shadowOf(manager).getNotification(11221);
        assertEquals("Rice offer", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("10% off on rice", shown.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the posted notification opens the notification list through an immutable pending
        // intent.
        assertTrue(shadowOf(shown.contentIntent).isImmutable());
        assertEquals(NotificationActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // The stored row keeps the message's title and description.
        assertEquals("Rice offer/10% off on rice", DatabaseUtils.stringForQuery(db, "select title || '/' || description from notifications", null));

        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        service.onNewToken(token);
        AppTest.idle();
        // onNewToken starts a service rather than writing the token itself, so the test runs that
        // service by hand with the recorded intent.
        Intent save = shadowOf((Application) context).getNextStartedService();
        Robolectric.buildService(SaveFCMTokenService.class, save).create().startCommand(0, 1);
        // The token is saved under the logged-in customer's RETAILER_KEY.
        assertEquals(token, Customer.readWhen("Store_FCM_Tokens/9876543210/token", token));
    }
}
