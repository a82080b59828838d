/*
 * Runs a three-page intro carousel and, on creation, records this device under a fresh database
 * key. A ViewPager holds the pages and a TabLayout linked to it mirrors the position. The next
 * button, the skip link and tab selection each lead to showGetStartedControls once the last page
 * is reached. Tapping the revealed button stores a login flag, opens the next screen and closes
 * this one.
 */
package com.belmeria.superstore.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DatabaseReference;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;

import java.util.ArrayList;
import java.util.Date;

import unnamed.Navigator;
import unnamed.PreferenceStore;
import unnamed.WelcomePagerAdapter;
import unnamed.WelcomeScreenItem;

public class WelcomeActivity extends AppCompatActivity {

    public WelcomePagerAdapter adapter;
    public Button getStartedButton;
    /**
     * Index of the page the next button last moved to. It is re-read from the pager on every tap,
     * so swipes don't leave it stale.
     */
    public int currentPage = 0;
    public RelativeLayout nextButtonLayout;

    public Animation buttonAnimation;
    public TextView skipView;
    public ViewPager viewPager;

    public TabLayout tabIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(R.style.FullscreenTheme);
        setContentView(R.layout.activity_welcome);

        // Registers this device as a new, unregistered store entry
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs off the main thread. getInstance() is set here because the
                // Application's onCreate runs before any activity starts. push() generates a new
                // unique child key locally, so each creation adds a separate entry.
                DatabaseReference societyRef = SuperStoreAplication.getInstance().getRootReference().child("Society_Unregistered");
                String   key = societyRef.push().getKey();
                societyRef.child(key).child("last_updated").setValue(String.valueOf(new Date()));
                societyRef.child(key).child("app_version").setValue("1.13.2");
                societyRef.child(key).child("device_name").setValue(Build.MODEL);
                // The key is saved without waiting for the three database writes above to
                // complete.
                PreferenceStore.putString("NEW_STORE_KEY", key);
            }
        }).start();

        nextButtonLayout = findViewById(R.id.btn_next);
        getStartedButton = findViewById(R.id.btn_get_started);
        tabIndicator = findViewById(R.id.tab_indicator);

        buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.intro_button_animation);
        skipView = findViewById(R.id.tv_skip);

        final ArrayList<WelcomeScreenItem> pages = new ArrayList<>();
        pages.add(new WelcomeScreenItem("Browse", "Get the best quality staples & farm products at discounted price." ,
                R.drawable.ic_welcome1));
        pages.add(new WelcomeScreenItem("Order", "Simple interface to place the order with easy payment options.",
                R.drawable.ic_welcome2));
        pages.add(new WelcomeScreenItem("Get Items Delivered", "Based on our delivery schedules,\norders will be delivered on time.",
                R.drawable.ic_welcome3));

        viewPager = findViewById(R.id.screen_viewpager);
        adapter = new WelcomePagerAdapter(this, pages);
        viewPager.setAdapter(adapter);

        tabIndicator.setupWithViewPager(viewPager);

        nextButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with three pages: on page 1 a tap increments to 2, which equals size -
                // 1, so the get-started controls appear. On page 0 a tap only moves to page 1.
                currentPage = viewPager.getCurrentItem();
                if (currentPage < pages.size()) {
                    currentPage++;
                    viewPager.setCurrentItem(currentPage);
                }
                if (currentPage == pages.size() - 1) {
                    showGetStartedControls();
                }
            }
        });

        tabIndicator.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // This covers reaching the last page by swiping or by the skip link, not only by
                // the next button.
                if (tab.getPosition() == pages.size() - 1) {
                    showGetStartedControls();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before navigating, and finish() removes the welcome screen
                // so that back does not return to it.
                PreferenceStore.putBoolean("LOGIN_STATUS", true);
                Navigator.openFullscreen(WelcomeActivity.this);
                finish();
            }
        });

        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 3 is one past the last page, and ViewPager clamps it to the last page. The
                // resulting tab selection shows the get-started controls.
                viewPager.setCurrentItem(pages.size());
            }
        });

        // Both values are written on every creation, before the user interacts with any page.
        PreferenceStore.putBoolean("IS_WELCOME_SCREEN_SHOWN", true);
        PreferenceStore.putString("STORE_SERIES", "S");

    }

    /**
     * Swaps the next and skip controls for the get-started button. It can run from both the next
     * handler and the tab listener, and repeating it only re-applies the same visibility and
     * animation.
     */
    public final void showGetStartedControls() {
        nextButtonLayout.setVisibility(View.INVISIBLE);
        getStartedButton.setVisibility(View.VISIBLE);
        skipView.setVisibility(View.INVISIBLE);

        getStartedButton.setAnimation(buttonAnimation);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
