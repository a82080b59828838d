/*
 * Helpers that tests call in order. reset runs before each test. launch and next bring up
 * activities from intents, idle runs queued main-thread work, and show records what is on screen.
 * launch idles after setup, so posted work finishes before the caller asserts. next takes the
 * intent the previous activity left in its shadow and launches it the same way.
 */
package com.belmeria.superstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.airbnb.lottie.LottieTask;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.DatabaseHelper;

/**
 * What the app's tests share: a fresh start (the database replacement reloaded from its sample
 * file, a new local SQLite helper, Lottie animations parsed on the calling thread so that they
 * play within the test's idle time), starting an activity from an intent the app sent, and a screen
 * saved as a PNG with its texts printed.
 */
public final class AppTest {

    private AppTest() {
    }

    public static void reset() {
        FirebaseDatabase.resetForTests(null);
        DatabaseHelper.mInstance = null;
        LottieTask.EXECUTOR = Runnable::run;
    }

    public static void idle() {
        // Runs everything queued on the main looper now; under the paused looper, posted tasks do
        // not run by themselves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent launcherIntent() {
        Context context = ApplicationProvider.getApplicationContext();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    public static Activity launch(Intent intent) throws Exception {
        // The intent must name an explicit component; for an intent without one, getComponent()
        // returns null and this line throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create and resume, and makes it
        // visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The next activity the given one started, started in turn. */
    public static Activity next(Activity from) throws Exception {
        // Removes the intent from the shadow's queue, so each started activity is followed only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        return launch(intent);
    }

    public static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // 720 × 1280 pixels is the 360 × 640 dp screen of the xhdpi qualifier at two pixels per
        // dp. Measuring and laying out by hand gives the decor view a size before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens if needed. The result of mkdirs is not checked, so a failure
        // surfaces when the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println(activity.getClass().getSimpleName() + " -> " + file + "\n" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // INVISIBLE and GONE views, and everything under them, are skipped. Visible texts are
        // collected depth-first in child order, and empty ones are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
