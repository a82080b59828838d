/*
 * Drives the app from its launch intent through onboarding to the home screen under Robolectric on
 * a 360 × 640 dp xhdpi screen. It checks which activity each step starts and saves each screen.
 */
package com.belmeria.superstore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.belmeria.superstore.activities.HomeScreenActivity;
import com.belmeria.superstore.activities.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way the launcher does and follows it to the first screen a new user sees,
 * saved as target/screens/start.png with its texts printed, then taps Get started and follows the
 * splash to home, saved as target/screens/home.png (README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Before
    public void setUp() {
        // Clears shared state first, so earlier tests do not change which screen a new user
        // reaches.
        AppTest.reset();
    }

    @Test
    public void aNewUserIsTakenFromTheSplashToOnboarding() throws Exception {
        // The launcher intent starts the first activity, and next follows the one that activity
        // starts, which must be the welcome screen.
        Activity welcome = AppTest.next(AppTest.launch(AppTest.launcherIntent()));
        assertEquals(WelcomeActivity.class, welcome.getClass());
        // The onboarding pager must hold exactly three pages.
        assertEquals(3, ((WelcomeActivity) welcome).viewPager.getAdapter().getCount());
        AppTest.show(welcome, "start");
        ((WelcomeActivity) welcome).getStartedButton.performClick();
        // Two hops: first the activity the welcome screen starts, then the one that activity
        // starts in turn.
        Activity home = AppTest.next(AppTest.next(welcome));
        assertEquals(HomeScreenActivity.class, home.getClass());
        AppTest.show(home, "home");
    }
}
