package com.belmeria.superstore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.activities.DocumentSubmissionActivity;
import com.belmeria.superstore.activities.HomeScreenActivity;
import com.belmeria.superstore.firebase.Super_Kredit_KYC;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.PreferenceStore;

/** J22: the three KYC steps, reached from Home's credit tile, pictures from gallery or camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KycDocumentsJobTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    DocumentSubmissionActivity kyc;
    File storage;

    @Before
    public void setUp() throws Exception {
        AppTest.reset();
        storage = tmp.newFolder("storage");
        System.setProperty("superstore.storage", storage.getPath());
        PreferenceStore.put("LOGIN_STATUS", true);
        PreferenceStore.put("RETAILER_KEY", "9876543210");
        PreferenceStore.put("CUSTOMER_ID", 1001L);
        PreferenceStore.put("STORE_SERIES", "S");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.example.camera", "Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // FileProvider keeps its roots statically; each test has its own external files folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Home's credit tile, with no approved credit, opens the documents
        HomeScreenActivity home = (HomeScreenActivity) AppTest.next(AppTest.launch(AppTest.launcherIntent()));
        home.homeFragment.onClick(home.findViewById(R.id.creditLayout));
        kyc = (DocumentSubmissionActivity) AppTest.next(home);
    }

    @Test
    public void theThreeStepsUploadTheirPicturesAndStoreTheKycRecord() throws Exception {
        assertEquals(3, kyc.viewPager.getAdapter().getCount());
        assertEquals(3, kyc.stateProgressBar.getMaxStateNumber());
        View store = kyc.storeKycFragment.getView();
        fillStore(store);
        kyc.storeKycFragment.businessTypeSpinner.setSelection(0);
        upload(store, R.id.upload_photo_button, true);
        assertEquals(View.VISIBLE, store.findViewById(R.id.document_image_layout).getVisibility());
        assertEquals(120, ((ImageView) store.findViewById(R.id.preview_document_image_view)).getDrawable().getIntrinsicWidth());
        swipeLeft();
        assertEquals(2, kyc.stateProgressBar.getCurrentStateNumber());
        fillOwner(kyc.ownerKycFragment.getView());
        swipeLeft();
        assertEquals(3, kyc.stateProgressBar.getCurrentStateNumber());
        View bank = kyc.chequeFragment.getView();
        type(bank, R.id.bank_name_et, "State Bank of India");
        type(bank, R.id.account_name_et, "Asha Rao");
        upload(bank, R.id.upload_cheque_button, false);
        assertEquals(View.VISIBLE, bank.findViewById(R.id.cheque_image_layout).getVisibility());
        assertNotNull(((ImageView) bank.findViewById(R.id.preview_cheque_image_view)).getDrawable());
        AppTest.show(kyc, "kyc-bank");
        bank.findViewById(R.id.submit_button).performClick();
        AppTest.idle();

        assertTrue(kyc.isFinishing());
        Super_Kredit_KYC record = read("Super_Kredit_KYC/9876543210");
        assertEquals("Sea View Stores", record.getStore_kyc().getStore_name());
        assertEquals("GST certificate", record.getStore_kyc().getBusiness_type());
        assertEquals("Asha Rao", record.getOwner_kyc().getOwner_name());
        assertEquals(123456789012L, record.getOwner_kyc().getAadhar().getAadhar_number());
        assertEquals("Electricity bill", record.getOwner_kyc().getAddress().getCurrent_residential_address().getResidential_type());
        assertEquals("State Bank of India", record.getBank_details().getBank_name());
        assertTrue(record.getSubmitted_date() > 0);
        String[][] pictures = {
                {record.getStore_kyc().getFssai_license().getDocument_url(), "fssai"},
                {record.getStore_kyc().getBusiness_document().getDocument_url(), "business_type"},
                {record.getOwner_kyc().getPan().getPan_image_url(), "pan"},
                {record.getOwner_kyc().getAadhar().getAadhar_image_url(), "aadhar_front"},
                {record.getOwner_kyc().getAadhar().getAadhar_back_image_url(), "aadhar_back"},
                {record.getOwner_kyc().getAddress().getCurrent_residential_address().getResidential_address_image_url(), "current_address"},
                {record.getOwner_kyc().getAddress().getPermanent_address().getPermanant_address_image_url(), "address"},
                {record.getBank_details().getCheque_image_url(), "cheque"}};
        for (String[] picture : pictures) {
            File file = new File(storage, "superzop_kredit_documents/9876543210/9876543210_" + picture[1] + ".jpg");
            assertTrue(picture[1], file.length() > 0);
            assertEquals(Uri.fromFile(file).toString(), picture[0]);
        }
    }

    @Test
    public void eachStepStopsUntilItIsComplete() throws Exception {
        View store = kyc.storeKycFragment.getView();
        swipeLeft();
        assertEquals(0, kyc.viewPager.getCurrentItem());
        assertEquals("This field is mandatory", kyc.storeKycFragment.storeNameField.getError().toString());
        fillStore(store);
        type(store, R.id.fssai_license_et, "1234567890");
        swipeLeft();
        assertEquals("Invalid FSSAI number", kyc.storeKycFragment.fssaiLicenseField.getError().toString());
        type(store, R.id.fssai_license_et, "12345678901234");
        swipeLeft(); // the business type is still the spinner's hint
        assertEquals("Please select the document type", ShadowToast.getTextOfLatestToast());
        kyc.storeKycFragment.businessTypeSpinner.setSelection(1);
        swipeLeft();
        assertEquals("Please upload the business document", ShadowToast.getTextOfLatestToast());
        assertEquals(1, kyc.stateProgressBar.getCurrentStateNumber());
        upload(store, R.id.upload_photo_button, false);
        swipeLeft();
        assertEquals(1, kyc.viewPager.getCurrentItem());

        View owner = kyc.ownerKycFragment.getView();
        type(owner, R.id.owner_name_et, "Asha Rao");
        type(owner, R.id.pan_card_et, "ABCDE12345");
        swipeLeft();
        assertEquals("Invalid PAN number", kyc.ownerKycFragment.panCardEditText.getError().toString());
        fillOwner(owner);
        owner.findViewById(R.id.owned_radio_button).performClick();
        owner.findViewById(R.id.shop_checkbox).performClick();
        swipeLeft();
        assertEquals("Please upload the proof of ownership", ShadowToast.getTextOfLatestToast());
        assertEquals(1, kyc.viewPager.getCurrentItem());
        upload(owner, R.id.upload_proof_of_ownership_button, true);
        swipeLeft();
        assertEquals(2, kyc.viewPager.getCurrentItem());

        View bank = kyc.chequeFragment.getView();
        type(bank, R.id.bank_name_et, "State Bank of India");
        type(bank, R.id.account_name_et, "Asha Rao");
        upload(bank, R.id.upload_cheque_button, true);
        bank.findViewById(R.id.close_cheque_image_button).performClick();
        bank.findViewById(R.id.submit_button).performClick();
        AppTest.idle();
        assertEquals("Please upload the cheque", ShadowToast.getTextOfLatestToast());
        assertFalse(kyc.isFinishing());
        assertNull(read("Super_Kredit_KYC/9876543210"));
    }

    /** Every store field but the business type and its picture. */
    void fillStore(View store) throws Exception {
        type(store, R.id.store_name_et, "Sea View Stores");
        type(store, R.id.fssai_license_et, "12345678901234");
        pickDate(store, R.id.fssai_expiry_date_button);
        upload(store, R.id.fssai_document_upload_btn, false);
        type(store, R.id.document_number_et, "GST123");
        pickDate(store, R.id.start_date_button);
        pickDate(store, R.id.expiry_date_button);
        type(store, R.id.address1_edittext, "Shop 4, Sea View Residency");
        type(store, R.id.area_edittext, "Colaba");
    }

    void fillOwner(View owner) throws Exception {
        type(owner, R.id.owner_name_et, "Asha Rao");
        type(owner, R.id.pan_card_et, "ABCDE1234F");
        upload(owner, R.id.upload_pan_button, false);
        type(owner, R.id.aadhar_number_et, "123456789012");
        upload(owner, R.id.upload_aadhar_front_button, true);
        upload(owner, R.id.upload_aadhar_back_button, false);
        type(owner, R.id.address1_edittext, "Flat 12, Sea View Residency");
        type(owner, R.id.document_number_et, "EB-778");
        upload(owner, R.id.upload_current_residential_address_button, false);
        kyc.ownerKycFragment.proofTypeSpinner.setSelection(1);
        owner.findViewById(R.id.rented_radio_button).performClick();
        type(owner, R.id.permanant_address1_edittext, "14 MG Road, Pune");
        kyc.ownerKycFragment.stateSpinner.setSelection(2);
        upload(owner, R.id.upload_address_button, false);
    }

    void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    void pickDate(View page, int id) {
        page.findViewById(id).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The upload button, Camera or Gallery in the source dialog, and the picture handed back. */
    void upload(View page, int button, boolean fromCamera) throws Exception {
        while (shadowOf(kyc).getNextStartedActivityForResult() != null) ;
        page.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, fromCamera ? 0 : 1, 0);
        ShadowActivity.IntentForResult request = shadowOf(kyc).getNextStartedActivityForResult();
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        File file = tmp.newFile();
        Intent result = new Intent().setData(Uri.fromFile(file));
        if (fromCamera) { // the camera writes where EXTRA_OUTPUT points (the FileProvider's Pictures)
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            file = new File(kyc.getExternalFilesDir("Pictures"), output.getLastPathSegment());
            result = null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(kyc).receiveResult(request.intent, Activity.RESULT_OK, result);
        AppTest.idle();
    }

    /** A finger drag to the next page, then the frames of its settling scroll. */
    void swipeLeft() {
        View pager = kyc.viewPager, root = kyc.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        int w = pager.getWidth(), y = pager.getHeight() / 2;
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, w - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, w - 10 - i * (w - 20) / 10f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(new Canvas(frame));
        }
        AppTest.idle();
    }

    static Super_Kredit_KYC read(String path) {
        Super_Kredit_KYC[] value = new Super_Kredit_KYC[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { value[0] = snapshot.getValue(Super_Kredit_KYC.class); }
            @Override public void onCancelled(DatabaseError error) { }
        });
        AppTest.idle();
        return value[0];
    }
}
