/*
 * Walks the three-step KYC flow of store, owner and bank, reached by tapping Home's credit tile
 * with no approved credit. It checks each step's validation, pictures from camera or gallery, and
 * the record and files stored at the end. setUp signs the customer in, grants camera permission
 * and registers an activity that answers image capture. It also points storage at a temporary
 * folder and clears FileProvider's cached roots. A simulated swipe on the pager runs each step's
 * validation before advancing. Each upload goes through the source dialog, and a picture is fed
 * back with receiveResult. read pulls the stored record from the database.
 */
package com.belmeria.superstore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.activities.*;
import com.belmeria.superstore.firebase.Super_Kredit_KYC;
import com.google.firebase.database.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.PreferenceStore;

/** J22: the three KYC steps, reached from Home's credit tile, pictures from gallery or camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KycDocumentsJobTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The documents screen opened from the credit tile; every helper acts on it.
     */
    DocumentSubmissionActivity kyc;
    /**
     * Per-test folder where uploaded documents are written and counted after submit.
     */
    File storage;

    @Before
    public void setUp() throws Exception {
        AppTest.reset();
        storage = tmp.newFolder("storage");
        System.setProperty("superstore.storage", storage.getPath());
        // The same preference values Customer.loggedIn writes, set directly here.
        PreferenceStore.put("LOGIN_STATUS", true);
        PreferenceStore.put("RETAILER_KEY", "9876543210");
        PreferenceStore.put("CUSTOMER_ID", 1001L);
        PreferenceStore.put("STORE_SERIES", "S");
        Application app = ApplicationProvider.getApplicationContext();
        // Granted up front, so choosing Camera is not held back by a permission check.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // Registers an activity with an image-capture filter in the default category, so the
        // capture intent resolves to an activity.
        ComponentName camera = new ComponentName("com.example.camera", "Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // FileProvider keeps its roots statically; each test run has its own external files folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache field is private and static, so it is opened by reflection and read with a
        // null instance.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Home's credit tile, with no approved credit, opens the documents
        HomeScreenActivity home = (HomeScreenActivity) AppTest.next(AppTest.launch(AppTest.launcherIntent()));
        home.homeFragment.onClick(home.findViewById(R.id.creditLayout));
        kyc = (DocumentSubmissionActivity) AppTest.next(home);
    }

    @After
    public void tearDown() {
        System.clearProperty("superstore.storage");
    }

    @Test
    public void eachStepStopsUntilCompleteThenTheKycRecordIsStored() throws Exception {
        // The store step is the first page, and its view is where the fields below are typed.
        View store = kyc.storeKycFragment.getView();
        // Swiping with an empty store name fails at the first check and sets the field's error.
        swipeLeft();
        assertEquals("This field is mandatory", kyc.storeKycFragment.storeNameField.getError().toString());
        fillStore(store);
        swipeLeft(); // the business type is still the spinner's hint
        assertEquals("Please select the document type", ShadowToast.getTextOfLatestToast());
        // Position 0 is the type that is later stored as GST certificate.
        kyc.storeKycFragment.businessTypeSpinner.setSelection(0);
        swipeLeft();
        assertEquals("Please upload the business document", ShadowToast.getTextOfLatestToast());
        // Still on step 1, because each refused swipe left the progress bar where it was.
        assertEquals(1, kyc.stateProgressBar.getCurrentStateNumber());
        upload(store, R.id.upload_photo_button, true);
        // The preview's intrinsic width of 120 matches the 120 by 80 picture that upload writes,
        // so the preview shows that file.
        assertEquals(120, ((ImageView) store.findViewById(R.id.preview_document_image_view)).getDrawable().getIntrinsicWidth());
        swipeLeft();
        assertEquals(2, kyc.stateProgressBar.getCurrentStateNumber());

        View owner = kyc.ownerKycFragment.getView();
        fillOwner(owner);
        // Ticking Shop while Owned is selected requires a proof of ownership, which the next swipe
        // finds missing.
        owner.findViewById(R.id.shop_checkbox).performClick();
        swipeLeft();
        assertEquals("Please upload the proof of ownership", ShadowToast.getTextOfLatestToast());
        // Switched to Rented, the ticked Shop goes with the hidden ownership proof.
        owner.findViewById(R.id.rented_radio_button).performClick();
        // Validation is called directly to confirm that the Rented state passes without leaving
        // the page.
        assertTrue(kyc.ownerKycFragment.validateAndSubmit());
        // Back to Owned with Shop ticked again, and this time the proof is uploaded before the
        // swipe.
        owner.findViewById(R.id.owned_radio_button).performClick();
        owner.findViewById(R.id.shop_checkbox).performClick();
        upload(owner, R.id.upload_proof_of_ownership_button, true);
        swipeLeft();
        assertEquals(3, kyc.stateProgressBar.getCurrentStateNumber());

        View bank = kyc.chequeFragment.getView();
        type(bank, R.id.bank_name_et, "State Bank of India");
        type(bank, R.id.account_name_et, "Asha Rao");
        upload(bank, R.id.upload_cheque_button, false);
        // Removing the cheque picture makes submit refuse, so nothing is written yet.
        bank.findViewById(R.id.close_cheque_image_button).performClick();
        bank.findViewById(R.id.submit_button).performClick();
        assertEquals("Please upload the cheque", ShadowToast.getTextOfLatestToast());
        assertNull(read());
        upload(bank, R.id.upload_cheque_button, false);
        assertNotNull(((ImageView) bank.findViewById(R.id.preview_cheque_image_view)).getDrawable());
        AppTest.show(kyc, "kyc-bank");
        bank.findViewById(R.id.submit_button).performClick();
        AppTest.idle();

        // A submit that passes stores the record and finishes the screen.
        assertTrue(kyc.isFinishing());
        Super_Kredit_KYC k = read();
        assertEquals("Sea View Stores", k.getStore_kyc().getStore_name());
        assertEquals("GST certificate", k.getStore_kyc().getBusiness_type());
        // Proof type position 1, selected in fillOwner, is stored as the residential type.
        assertEquals("Electricity bill", k.getOwner_kyc().getAddress().getCurrent_residential_address().getResidential_type());
        assertEquals("State Bank of India", k.getBank_details().getBank_name());
        assertTrue(k.getSubmitted_date() > 0);
        File folder = new File(storage, "superzop_kredit_documents/9876543210");
        // Nine distinct files: fssai, store photo, PAN, Aadhaar front and back, current residence,
        // permanent address, ownership proof and cheque; the second cheque upload reuses the
        // cheque's name.
        assertEquals(9, folder.list().length);
        // Documents are named from the retailer key plus a suffix, and the record keeps each
        // file's URI.
        assertEquals(Uri.fromFile(new File(folder, "9876543210_fssai.jpg")).toString(), k.getStore_kyc().getFssai_license().getDocument_url());
        assertEquals(Uri.fromFile(new File(folder, "9876543210_cheque.jpg")).toString(), k.getBank_details().getCheque_image_url());
    }

    @Test
    public void aFailedUploadLeavesTheDocumentMissing() throws Exception {
        // A plain file sitting where the documents folder would go makes creating that folder
        // fail.
        assertTrue(new File(storage, "superzop_kredit_documents").createNewFile());   // no folder can be made there
        upload(kyc.storeKycFragment.getView(), R.id.upload_photo_button, true);
        // The failed write leaves the business-type flag unset and the screen open.
        assertFalse(kyc.businessTypeUploaded);
        assertFalse(kyc.isFinishing());
    }

    /** Every store field but the business type and its picture. */
    void fillStore(View page) throws Exception {
        type(page, R.id.store_name_et, "Sea View Stores");
        type(page, R.id.fssai_license_et, "12345678901234");
        pickDate(page, R.id.fssai_expiry_date_button);
        upload(page, R.id.fssai_document_upload_btn, false);
        type(page, R.id.document_number_et, "GST123");
        pickDate(page, R.id.start_date_button);
        pickDate(page, R.id.expiry_date_button);
        type(page, R.id.address1_edittext, "Shop 4, Sea View Residency");
        type(page, R.id.area_edittext, "Colaba");
    }

    /** Every owner field, owned but no ownership option ticked. */
    void fillOwner(View page) throws Exception {
        type(page, R.id.owner_name_et, "Asha Rao");
        type(page, R.id.pan_card_et, "ABCDE1234F");
        upload(page, R.id.upload_pan_button, false);
        type(page, R.id.aadhar_number_et, "123456789012");
        upload(page, R.id.upload_aadhar_front_button, true);
        upload(page, R.id.upload_aadhar_back_button, false);
        type(page, R.id.address1_edittext, "Flat 12, Sea View Residency");
        type(page, R.id.document_number_et, "EB-778");
        upload(page, R.id.upload_current_residential_address_button, false);
        // Position 1 here is the choice stored as Electricity bill.
        kyc.ownerKycFragment.proofTypeSpinner.setSelection(1);
        page.findViewById(R.id.owned_radio_button).performClick();
        type(page, R.id.permanant_address1_edittext, "14 MG Road, Pune");
        kyc.ownerKycFragment.stateSpinner.setSelection(2);
        upload(page, R.id.upload_address_button, false);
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
        // The loop above drains earlier started intents, so the request read below belongs to this
        // upload.
        page.findViewById(button).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, fromCamera ? 0 : 1, 0);
        // Row 0 of the source dialog is Camera and row 1 is Gallery; either choice starts an
        // activity for result, which is read here.
        Intent request = shadowOf(kyc).getNextStartedActivityForResult().intent;
        // For Gallery, the result's data URI names a new temporary file that receives the picture.
        File file = tmp.newFile();
        Intent result = new Intent().setData(Uri.fromFile(file));
        if (fromCamera) { // the camera writes where EXTRA_OUTPUT points (the FileProvider's Pictures)
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // For Camera, the picture goes to the file the app's output URI names under its
            // external Pictures folder, and the result carries no intent.
            file = new File(kyc.getExternalFilesDir("Pictures"), output.getLastPathSegment());
            result = null;
        }
        // A 120 by 80 JPEG is written to the chosen file before the result is delivered, so the
        // app can read it.
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivering RESULT_OK through the shadow runs the activity's result handling, and idling
        // lets the upload finish.
        shadowOf(kyc).receiveResult(request, Activity.RESULT_OK, result);
        AppTest.idle();
    }

    /** A finger drag to the next page, then the frames of its settling scroll. */
    void swipeLeft() {
        View pager = kyc.viewPager, root = kyc.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        // The drag runs from 10 px inside the right edge to 10 px inside the left in ten equal
        // moves; for a 720 px pager, x goes from 710 to 10 in steps of 70.
        int w = pager.getWidth(), y = pager.getHeight() / 2;
        for (int i = 0; i <= 11; i++) {
            // Advancing the clock 10 ms before each event gives the drag a real duration, so the
            // pager sees a velocity.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // Event 0 presses, events 1 to 10 move, and event 11 lifts at the last position.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, w - 10 - Math.min(i, 10) * (w - 20) / 10f, y, 0));
        }
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Sixty 16 ms frames, about one second, each with a draw, let the pager's settling scroll
        // run until the page lands.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(new Canvas(frame));
        }
        AppTest.idle();
    }

    static Super_Kredit_KYC read() {
        // Deserializes the stored record into Super_Kredit_KYC; the result is null if nothing is
        // stored or the listener has not fired by the end of idle.
        Super_Kredit_KYC[] value = new Super_Kredit_KYC[1];
        FirebaseDatabase.getInstance().getReference().child("Super_Kredit_KYC/9876543210").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { value[0] = snapshot.getValue(Super_Kredit_KYC.class); }
            @Override public void onCancelled(DatabaseError error) { }
        });
        AppTest.idle();
        return value[0];
    }
}
