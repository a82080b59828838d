/*
 * Runs the referral reward screen. onCreate reads the retailer key and app language from
 * PreferenceStore, finds the views, then calls populateViews to fill in the referral text and code
 * and to register this activity as the click listener. Each tap on the SMS or chat text or button
 * shows the progress bar and goes to one of two share methods. Each share method builds a message
 * that contains the key, hides the bar and starts an outside app with it. The toolbar's Up arrow
 * and the back key both close the screen.
 */
package com.belmeria.superstore.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;

import unnamed.PreferenceStore;

public class RewardActivity extends BaseActivity implements View.OnClickListener {

    public TextView referTextView, referralCodeView;
    public TextView whatsAppView, smsView, inviteOthersView;
    public Button whatsappButton, smsButton;

    public Toolbar toolbar;
    /**
     * The referral code. It is shown on screen, added to the invite label and put into both share
     * messages. It is read once in onCreate, with a fixed default when nothing is stored.
     */
    public String retailerKey;
    public String language;
    public ProgressBar progressBar;

    /**
     * Called just before each startActivity in the share methods, so the bar that onClick shows is
     * already gone whether the launch succeeds or throws.
     */
    public void hideProgress() {

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Must run before setupToolbar, which uses the toolbar field. The toolbar is looked up inside
     * the toolbarLayout container, not the whole window.
     */
    public void findToolbar() {
        LinearLayout toolBarLayout = findViewById(R.id.toolbarLayout);
        toolbar = toolBarLayout.findViewById(R.id.toolbar);
    }

    public void setupToolbar() {
        // setSupportActionBar has to come first, or getSupportActionBar below returns null and the
        // Up setup fails.
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.rewardStr);
        setTitle(getString(R.string.rewardStr));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        findToolbar();
        setupToolbar();
        retailerKey = PreferenceStore.getString("RETAILER_KEY", "10001");
        language = PreferenceStore.getString("APP_LANG", "en");
        SuperStoreAplication.getInstance().getRootReference();

        referTextView = findViewById(R.id.referTv);
        TextView shareView = findViewById(R.id.shareReferTv);
        referralCodeView = findViewById(R.id.referralCodeTv);
        whatsAppView = findViewById(R.id.whatsAppTv);
        smsView = findViewById(R.id.smsTv);
        inviteOthersView = findViewById(R.id.invOthrsTv);

        whatsappButton = findViewById(R.id.whatsappBt);
        smsButton = findViewById(R.id.smsBt);

        progressBar = findViewById(R.id.progressBar);

        // Needs every view above to be found first, since it sets text and listeners on them.
        populateViews();
    }

    public void populateViews() {

        // With an empty language neither branch runs, and the refer text keeps what the layout
        // gives it. "hi" in any letter case gets the fixed Hindi message, and every other value
        // gets the English one.
        if (!TextUtils.isEmpty(language)) {
            if (language.equalsIgnoreCase("hi")) {

                referTextView.setText("एक दुकान का रेफरल कीजिये और ₹100 का बोनस कमाइए \nआपके रेफरल दुकान के पहले आर्डर पर कमाइए");
            } else {
                referTextView.setText("Refer a store and earn Rs 100 as Joining Bonus \nwhen your referred store places first order");
            }
        }

        referralCodeView.setText(retailerKey);
        whatsAppView.setOnClickListener(this);
        smsView.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        // Adds the code to the label's current text, so this must run only once per view creation.
        // For a label "Invite" and key K1 the result is "Invite (K1)", and a second call would
        // give "Invite (K1) (K1)".
        String shareStr = inviteOthersView.getText().toString();
        inviteOthersView.setText(shareStr + " (" + retailerKey + ")");
    }

    @Override
    public void onClick(View v) {

        // The bar turns on for any tap. Each channel's text view and button lead to the same share
        // method.
        progressBar.setVisibility(View.VISIBLE);
        switch (v.getId()) {

            case R.id.whatsAppTv:
            case R.id.whatsappBt:
                shareByWhatsApp();
                break;

            case R.id.smsTv:
            case R.id.smsBt:
                shareBySms();
                break;

            default:
                break;
        }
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

        // Returning true marks every item as handled, including items already passed to
        // BaseActivity.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the toolbar carries only the Up icon.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCartCount();
    }

    public void shareBySms() {

        // Opens a messaging app through the sms: scheme with no recipient and the body filled in,
        // so the user picks the recipient there.
        String shareMessage = "डाउनलोड करें ShopNest ऑनलाइन होलसेल ग्रोसरी खरीदी एप. रिफरेन्स कोड में डालिये " + retailerKey + " और पाइए ₹100/- स्वागत ऑफर" + "\n" + "http://share.example/app";
        try {
            Intent smsIntent = new Intent();
            smsIntent.setAction(Intent.ACTION_VIEW);
            smsIntent.setData(Uri.parse("sms:"));
            smsIntent.putExtra("sms_body", shareMessage);
            hideProgress();
            startActivity(smsIntent);
        } catch (Exception ex) {
            // If no app handles the intent, startActivity throws, the exception is only printed,
            // and the screen stays as it is.
            ex.printStackTrace();
        }
    }

    public void shareByWhatsApp() {

        String shareMessage = "डाउनलोड करें ShopNest मोबाइल एप. रिफरेन्स कोड में डालिये " + retailerKey + " और पाइए ₹100/- स्वागत ऑफर - सौ टके सौ पक्के " + "\n" +
                "http://share.example/app " + "\n" + "*किराना दुकानदारो के लिए भारत का पहला ऑनलाइन होलसेल ग्रोसरी खरीदी एप" + "\n* " + "आसानी से \u0959रीदे सारी ग्रोसरी एक क्लिक में ..दाल, चावल,मसाले, पैक्ड प्रोडक्ट्सइत्यादि अब मोबाइल एप में" + "\n* " + "शॉपनेस्ट का मकसद - जरूरत जितनी मात्रा, हर बार समान \u0958्वालिटी, सही समय (48 घंटे में डिलीवरी), सही दाम !!" + "\n* " + "कई आकर्षक ऑफर -\u00a0 रिन डिटरजेँट साबुन MRP₹10 का एक बॉक्स फ्री ₹50000 की महिने भर खरीद पर";
        try {
            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            whatsappIntent.setType("text/plain");
            // setPackage limits the send to that one app. When it is not installed, startActivity
            // throws ActivityNotFoundException, which is caught below.
            whatsappIntent.setPackage("com.whatsapp");
            hideProgress();
            startActivity(whatsappIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
