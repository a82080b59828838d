/*
 * Shows the credit application screen, whose KYC and business proof sections expand and collapse
 * when their headers are tapped. The request button sends the enrolment request as an email
 * through the Retrofit ApiService. onCreate reads the retailer id and name from PreferenceStore
 * before building the client, and sendCreditRequest puts both into the email body. On success the
 * screen opens HomeScreenActivity and closes; any failure only shows a toast, so the user can try
 * again.
 */
package com.belmeria.superstore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belmeria.superstore.R;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyForCreditActivity extends BaseActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public long retailerId;
    public ApiService apiService;
    public TextView kycProofTv, businessProofTv;
    public LinearLayout businessProofLayout, kycProofLayout;
    public Button requestBtn;
    public String retailerName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_credit);

        // Defaults to 0 and empty text when no retailer is stored, and those values are sent
        // unchanged.
        retailerId = PreferenceStore.getLong("RETAILER_ID", 0l);
        retailerName = PreferenceStore.getString("RETAILER_NAME", "");

        initViews();
        setupToolbar();
        // apiService is set before onCreate returns, so any click that reaches sendCreditRequest
        // finds it ready.
        apiService = ApiClient.getClient("https://services.shop.example:3000/").create(ApiService.class);
    }

    public void initViews() {
        LinearLayout layout = findViewById(R.id.toolbarLayout);
        toolbar = layout.findViewById(R.id.toolbar);
        kycProofTv = findViewById(R.id.kycProofTv);
        businessProofTv = findViewById(R.id.businessProofTv);
        requestBtn = findViewById(R.id.requestBtn);
        kycProofLayout = findViewById(R.id.kycProofLayout);
        businessProofLayout = findViewById(R.id.businessProofLayout);

        kycProofTv.setOnClickListener(this);
        businessProofTv.setOnClickListener(this);
        requestBtn.setOnClickListener(this);
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.superKredit);
        setTitle(R.string.superKredit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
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
    public void onClick(View v) {
        // Each header toggles its own section, and the button sends the request.
        switch (v.getId()) {
            case R.id.kycProofTv:
                toggleSection(kycProofLayout, kycProofTv);
                break;
            case R.id.businessProofTv:
                toggleSection(businessProofLayout, businessProofTv);
                break;
            case R.id.requestBtn:
                sendCreditRequest();
                break;
        }
    }

    /**
     * Switches between VISIBLE and GONE and swaps the header's right-hand arrow to match; an
     * INVISIBLE section counts as hidden and becomes VISIBLE.
     */
    public void toggleSection(View section, TextView header) {
        if (section.getVisibility() == View.VISIBLE) {
            section.setVisibility(View.GONE);
            header.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_more_info_down), null);
        } else {
            section.setVisibility(View.VISIBLE);
            header.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_more_info_up), null);
        }
    }

    public final void sendCreditRequest() {
        // The body embeds retailerId and retailerName; for example, id 42 gives "Retailer ID :
        // 42".
        Call emailCall = apiService.sendEmail("credit-requests@mail.example", "StoreOrdering : Super Credit Request", " The Below Retailer wants to be enrolled for Super Kredit \n Retailer ID : " + retailerId + " \n Retailer Name : " + retailerName);
        emailCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Only a successful response means the request email was sent.
                if (response.isSuccessful()) {
                    // Retrofit's Android callbacks already run on the main thread by default;
                    // runOnUiThread keeps the toast there either way.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ApplyForCreditActivity.this, "Your Request has been Submitted", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Opening home and finishing this screen keeps back from returning to the
                    // submitted form.
                    startActivity(new Intent(ApplyForCreditActivity.this, HomeScreenActivity.class));
                    finish();
                } else {
                    // A non-success response reuses the failure path with a null throwable, which
                    // onFailure never reads.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ApplyForCreditActivity.this, "Your Request could not be Submitted, please try again", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
