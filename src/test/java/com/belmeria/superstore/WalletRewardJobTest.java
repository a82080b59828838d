package com.belmeria.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.activities.HomeScreenActivity;
import com.belmeria.superstore.activities.RewardActivity;
import com.belmeria.superstore.activities.WalletActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.Offer;
import unnamed.PreferenceStore;

/** J16 Wallet from More, with its balance and ordering rules; J17 referral from the offer slider. */
@RunWith(RobolectricTestRunner.class)
public class WalletRewardJobTest {

    @Before
    public void setUp() {
        AppTest.reset();
    }

    private static String row(WalletActivity wallet, int position, int id) {
        RecyclerView list = wallet.findViewById(R.id.listView);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void moreOpensTheWalletWithBalanceAndNewestTransactionFirst() throws Exception {
        Customer.loggedIn();
        HomeScreenActivity home = Customer.home().get();
        Customer.tapMore(home);
        home.findViewById(R.id.walletLayout).performClick();
        WalletActivity wallet = (WalletActivity) AppTest.next(home);
        assertEquals("₹50", ((TextView) wallet.findViewById(R.id.walletAmtTv)).getText().toString());
        assertEquals(2, ((RecyclerView) wallet.findViewById(R.id.listView)).getAdapter().getItemCount());
        assertEquals("Used on order 1001/1000001", row(wallet, 0, R.id.detailsTv));
        assertEquals("₹50", row(wallet, 0, R.id.walletAmountTv));
        assertEquals("Welcome bonus", row(wallet, 1, R.id.detailsTv));
        wallet.findViewById(R.id.loadwalletBt).performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spendsAndRefundsMoveTheBalanceShownAndHistoryIsOrderedByDate() throws Exception {
        Customer.loggedIn();
        Map<String, Object> midway = new HashMap<>();
        midway.put("transaction_date", 1716000000000L);
        midway.put("wallet_amt", "+30");
        midway.put("details", "Refund");
        FirebaseDatabase.getInstance().getReference().child("Society_Wallet/1001/-AAAAAAAAAAAAAAAAAAA").setValue(midway);
        AppUtils.updateWalletBalance(true, 15, "9876543210");
        AppTest.idle();
        assertEquals("35.0", Customer.readWhen("Society_Master/9876543210/wallet", "35.0").getValue());
        AppUtils.updateWalletBalance(true, 80, "9876543210");
        AppTest.idle();
        assertEquals("0.0", Customer.readWhen("Society_Master/9876543210/wallet", "0.0").getValue());
        AppUtils.updateWalletBalance(false, 30, "9876543210");
        AppTest.idle();
        assertEquals("30.0", Customer.readWhen("Society_Master/9876543210/wallet", "30.0").getValue());

        Intent open = new Intent(ApplicationProvider.getApplicationContext(), WalletActivity.class);
        WalletActivity wallet = (WalletActivity) AppTest.launch(open);
        assertEquals("₹30.0", ((TextView) wallet.findViewById(R.id.walletAmtTv)).getText().toString());
        assertEquals("Used on order 1001/1000001", row(wallet, 0, R.id.detailsTv));
        assertEquals("Refund", row(wallet, 1, R.id.detailsTv));
        assertEquals("Welcome bonus", row(wallet, 2, R.id.detailsTv));

        PreferenceStore.put("RETAILER_KEY", "9000000000");
        wallet = (WalletActivity) AppTest.launch(open);
        assertEquals("₹0", ((TextView) wallet.findViewById(R.id.walletAmtTv)).getText().toString());
    }

    @Test
    public void theReferralOfferOpensRewardsWhichSharesTheCodeBySmsOrWhatsApp() throws Exception {
        Customer.loggedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Offer referral = new Offer();
        referral.setOffer_id(109);
        referral.setImage("refer.png");
        referral.setImage_folder("offer_images");
        FrameLayout pager = new FrameLayout(host);
        new unnamed.OfferSliderAdapter(host, Collections.singletonList(referral), null).instantiateItem(pager, 0);
        pager.findViewById(R.id.offerIv).performClick();
        RewardActivity reward = (RewardActivity) AppTest.next(host);
        assertEquals("9876543210", ((TextView) reward.findViewById(R.id.referralCodeTv)).getText().toString());

        reward.findViewById(R.id.whatsappBt).performClick();
        Intent whatsApp = shadowOf(reward).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        String text = whatsApp.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("9876543210") && text.contains("http://share.example/app"));
        reward.findViewById(R.id.smsBt).performClick();
        Intent sms = shadowOf(reward).getNextStartedActivity();
        assertEquals("sms:", sms.getDataString());
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.contains("9876543210") && body.contains("http://share.example/app"));
    }
}
