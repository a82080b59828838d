package com.belmeria.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.activities.HomeScreenActivity;
import com.belmeria.superstore.activities.NotificationActivity;
import com.belmeria.superstore.servicesreceivers.FirebaseNotificationService;
import com.belmeria.superstore.servicesreceivers.SaveFCMTokenService;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.DatabaseHelper;
import unnamed.PreferenceStore;

/** J18 notifications list from the home bell, J19 push messages and tokens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class NotificationPushJobTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        AppTest.reset();
    }

    private static String badge(HomeScreenActivity home) {
        return ((TextView) home.findViewById(R.id.totalNotTv)).getText().toString();
    }

    @Test
    public void theBellListsNotificationsNewestFirstAndMarksThemRead() throws Exception {
        Customer.loggedIn();
        ActivityController<HomeScreenActivity> home = Customer.home();
        assertEquals("2", badge(home.get()));
        home.get().notificationItem.getActionView().performClick();
        NotificationActivity list = (NotificationActivity) AppTest.next(home.get());
        RecyclerView rows = list.findViewById(R.id.notifRv);
        String[] titles = {"Cashback", "Rice offer", "Welcome to SuperStore"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.titleTv)).getText().toString());
        }
        for (DataSnapshot notice : Customer.read("Notifications/S").getChildren()) {
            assertEquals(notice.getKey(), "Y", notice.child("read_status").getValue());
        }
        DataSnapshot viewed = Customer.read("Notification_Viewed").getChildren().iterator().next().getChildren().iterator().next();
        assertEquals("Y", viewed.child("viewed_flag").getValue());

        home.pause().resume();
        AppTest.idle();
        assertEquals("0", badge(home.get()));
    }

    private static int storedNotifications(Context context) {
        try (Cursor rows = DatabaseHelper.getInstance(context).getReadableDatabase()
                .rawQuery("select title, description from notifications", null)) {
            if (rows.moveToFirst()) {
                assertEquals("Rice offer", rows.getString(0));
                assertEquals("10% off on rice", rows.getString(1));
            }
            return rows.getCount();
        }
    }

    @Test
    public void aPushIsShownAndStoredOnlyForALoggedInUserAndANewTokenIsSaved() throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("title", "Rice offer").addData("message", "10% off on rice").build();
        FirebaseNotificationService service = Robolectric.buildService(FirebaseNotificationService.class).create().get();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(message);
        assertEquals(0, shadowOf(manager).size());
        assertEquals(0, storedNotifications(context));

        Customer.loggedIn();
        service.onMessageReceived(message);
        Notification shown = shadowOf(manager).getNotification(11221);
        assertEquals("Rice offer", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("10% off on rice", shown.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(shadowOf(shown.contentIntent).isImmutable());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, storedNotifications(context));

        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        service.onNewToken(token);
        AppTest.idle();
        Intent save = shadowOf((Application) context).getNextStartedService();
        assertEquals(SaveFCMTokenService.class.getName(), save.getComponent().getClassName());
        Robolectric.buildService(SaveFCMTokenService.class, save).create().startCommand(0, 1);
        DataSnapshot saved = Customer.readWhen("Store_FCM_Tokens/9876543210/token", token);
        assertEquals(token, saved.getValue());
    }
}
