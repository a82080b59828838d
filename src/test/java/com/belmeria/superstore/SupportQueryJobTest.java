package com.belmeria.superstore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.activities.HomeScreenActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import unnamed.SupportQueryBottomSheet;

/** J20 the support query sheet from More's contact item. */
@RunWith(RobolectricTestRunner.class)
public class SupportQueryJobTest {

    @Before
    public void setUp() {
        AppTest.reset();
    }

    private static SupportQueryBottomSheet open(HomeScreenActivity home, String query) {
        home.findViewById(R.id.contactBtn).performClick();
        AppTest.idle();
        SupportQueryBottomSheet sheet = (SupportQueryBottomSheet) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SupportQueryBottomSheet).findFirst().get();
        ((EditText) sheet.getDialog().findViewById(R.id.writSugEt)).setText(query);
        return sheet;
    }

    @Test
    public void aQueryIsStoredWithItsPhotoUploadedAndAnEmptyOneIsNot() throws Exception {
        Customer.loggedIn();
        HomeScreenActivity home = Customer.home().get();
        Customer.tapMore(home);

        SupportQueryBottomSheet sheet = open(home, "Milk was late");
        sheet.getDialog().findViewById(R.id.sendBt).performClick();
        AppTest.idle();
        assertEquals("Query Submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
        DataSnapshot first = Customer.read("Support_Society_Query").getChildren().iterator().next();
        assertEquals("Milk was late", first.child("query").getValue());
        assertEquals("9876543210", first.child("mobile_number").getValue());
        assertEquals("", first.child("file_name").getValue());

        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        sheet = open(home, "Broken packet");
        sheet.getDialog().findViewById(R.id.attachPhotoBt).performClick();
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        sheet.getDialog().findViewById(R.id.sendBt).performClick();
        AppTest.idle();
        Iterator<DataSnapshot> queries = Customer.read("Support_Society_Query").getChildren().iterator();
        queries.next();
        DataSnapshot second = queries.next();
        String file = (String) second.child("file_name").getValue();
        assertTrue(file, file.startsWith("9876543210_") && file.endsWith(".jpg"));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        assertArrayEquals(jpeg.toByteArray(), FirebaseStorage.getInstance().getReference()
                .child("superzop_complaint/" + file).getBytes(1 << 20).getResult());

        sheet = open(home, "");
        sheet.getDialog().findViewById(R.id.sendBt).performClick();
        AppTest.idle();
        assertEquals(2, Customer.read("Support_Society_Query").getChildrenCount());
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }
}
