/*
 * Runs a three-step KYC form (store, owner, bank) in a pager, gathers values from its fragments
 * into nested models, and uploads document photos to Firebase Storage. A photo flows from
 * showImageSourceDialog, which records documentType, through the camera or gallery and
 * onActivityResult to uploadImage. uploadImage then stores the download URL on the model matching
 * documentType, sets that upload flag and shows a preview. A page listener blocks forward swipes
 * until validateStep passes. The set*Details methods fill the models, and submitKyc links them and
 * writes the record under the retailer key.
 */
package com.belmeria.superstore.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.firebase.Super_Kredit_KYC;
import com.belmeria.superstore.utility.CustomeViewPager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

import unnamed.AadhaarDetails;
import unnamed.AddressDetails;
import unnamed.BankDetailsFragment;
import unnamed.ChequeDetails;
import unnamed.CustomerAddress;
import unnamed.DocumentSubmissionFragment;
import unnamed.DocumentSubmissionFragment2;
import unnamed.KycDocument;
import unnamed.LocaleHelper;
import unnamed.OwnerDetails;
import unnamed.OwnershipDetails;
import unnamed.PanDetails;
import unnamed.PreferenceStore;
import unnamed.ProgressDialogFragment;
import unnamed.ResidentialDetails;
import unnamed.StoreProfile;
import unnamed.ValidityPeriod;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class DocumentSubmissionActivity extends AppCompatActivity{
    public Super_Kredit_KYC kycData;
    public StoreProfile storeKyc;
    public OwnerDetails ownerKyc;
    public ChequeDetails bankDetails;
    public ValidityPeriod businessDocDates;
    public ValidityPeriod fssaiDates;
    public KycDocument businessDocument;
    public KycDocument fssaiLicense;
    public PanDetails panDetails;
    public ResidentialDetails residentialAddressDetails;
    public CustomerAddress permanentAddressDetails;
    public AadhaarDetails aadharDetails;
    public AddressDetails addressDetails;
    public OwnershipDetails ownershipDetails;
    public String businessType;
    public String residentialType;
    public String documentType;
    public ProgressDialogFragment progressDialog;
    public Toast toast;
    public CustomeViewPager viewPager;
    public StateProgressBar stateProgressBar;
    public DocumentSubmissionFragment storeKycFragment;
    public DocumentSubmissionFragment2 ownerKycFragment;
    public BankDetailsFragment chequeFragment;
    public ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Each flag becomes true only when an upload of its type completes, and nothing here sets one
     * back to false. Only businessTypeUploaded is checked, by validateStep.
     */
    public boolean businessTypeUploaded,fssaiUploaded,aadharFrontUploaded,aadharBackUploaded,ownershipUploaded,panUploaded,chequeUploaded,addressUploaded,residentialUploaded;

    /**
     * The listener touches viewPager only when pager events fire, which happens after onCreate has
     * assigned it.
     */
    public DocumentSubmissionActivity() {
        // Page change listener; onCreate registers it on the pager.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override public void onPageSelected(int position) { updateStateBar(position); }
            @Override public void onPageScrolled(int position, float positionOffset,
                                                 int positionOffsetPixels) {
                // The current item already equals position + 1 once a forward move to the next
                // page has been set. For example, swiping from page 0 to 1 gives position 0 and
                // current item 1, so step 0 is validated. On failure the pager snaps back to
                // position.
                if (position + 1 == viewPager.getCurrentItem()) {
                    final boolean validated = validateStep(position);

                    if (!validated) {
                        viewPager.setCurrentItem(position);
                        return;
                    }

                    viewPager.setCurrentItem(position + 1);
                }
            }
            @Override public void onPageScrollStateChanged(int state) {}
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. Request code 2 comes from launchCamera, and any
        // other code, including the gallery's 1, is treated as a gallery pick carrying a content
        // Uri.
        if (resultCode == RESULT_OK) {
            if (resultCode != 0) {
                if (requestCode == 2) {
                    uploadCapturedPhoto();
                } else {
                    uploadPickedImage(data);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any titles or labels are read from resources below.
        applyLanguage();

        String storeKycTitle = getResources().getString(R.string.store_kyc);
        String ownerKycTitle = getResources().getString(R.string.owner_kyc);
        String bankDetailsTitle = getResources().getString(R.string.bank_details);

        setTitle(getResources().getString(R.string.title_credit_document_submission));
        progressDialog = ProgressDialogFragment.newInstance("",getResources().getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(),progressDialog.getTag());

        kycData = new Super_Kredit_KYC();
        storeKyc = new StoreProfile();
        ownerKyc = new OwnerDetails();
        bankDetails = new ChequeDetails();
        businessDocDates = new ValidityPeriod();
        fssaiDates = new ValidityPeriod();
        businessDocument = new KycDocument();
        fssaiLicense = new KycDocument();

        panDetails = new PanDetails();
        aadharDetails = new AadhaarDetails();
        addressDetails = new AddressDetails();
        ownershipDetails = new OwnershipDetails();
        permanentAddressDetails = new CustomerAddress();
        residentialAddressDetails = new ResidentialDetails();

        setContentView(R.layout.activity_document_submission);
        stateProgressBar = findViewById(R.id.stateProgressBar);
        stateProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.THREE);
        stateProgressBar.setStateDescriptionData(new String[]{storeKycTitle, ownerKycTitle, bankDetailsTitle});
        storeKycFragment = new DocumentSubmissionFragment();
        ownerKycFragment = new DocumentSubmissionFragment2();
        chequeFragment = new BankDetailsFragment();
        // The adapter returns these exact instances, so the fields used later for validation,
        // previews and submission refer to the same fragments the pager shows.
        final Fragment[] steps = {storeKycFragment, ownerKycFragment, chequeFragment};
        viewPager = findViewById(R.id.viewPager);
        // With this behaviour only the visible step is resumed, while the other pages stay at most
        // started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override public Fragment getItem(int position) { return steps[position]; }
            @Override public int getCount() { return steps.length; }
        });
        viewPager.addOnPageChangeListener(pageChangeListener);
        progressDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cancelling the previous toast lets a new message replace it at once instead of queuing
     * behind it.
     */
    public void showToast(String text){
        if(toast != null)
            toast.cancel();
        toast = Toast.makeText(DocumentSubmissionActivity.this,text,Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * The photo is written into the app's external pictures folder as
     * RETAILER_KEY_documentType.jpg; for example key "R1" and type "pan" give "R1_pan.jpg".
     * uploadCapturedPhoto rebuilds the same path, so documentType must not change between launch
     * and result. A retake of the same type overwrites the same file.
     */
    public void launchCamera() {

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        String retailerKey = PreferenceStore.getString("RETAILER_KEY","");
        String imageName = retailerKey+"_"+documentType + ".jpg";
        String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/"+ imageName;
        File imageFile = new File(path);

        Uri outputFileUri;
        if (currentapiVersion < Build.VERSION_CODES.N) {
            outputFileUri = Uri.fromFile(imageFile);
        } else {
            outputFileUri = FileProvider.getUriForFile(DocumentSubmissionActivity.this,  getApplicationContext().getPackageName() + ".provider", imageFile);
        }
        Intent openCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCamera.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        // If no app can take the photo, nothing starts and no result arrives.
        if (openCamera.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(openCamera, 2);
        }
    }

    /**
     * Request code 1 marks a gallery pick; any image type is accepted through a chooser.
     */
    public void launchGallery(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Image "), 1);
    }

    public final void applyLanguage() {

        String lang = PreferenceStore.getString("APP_LANG","en");
        LocaleHelper.setLocale(getBaseContext(),lang);

    }


    /**
     * Reads back the file launchCamera asked the camera to write, re-encodes it as JPEG at quality
     * 100 and hands both bitmap and bytes to uploadImage.
     */
    public void uploadCapturedPhoto(){

        try {
            String retailerKey = PreferenceStore.getString("RETAILER_KEY","");
            String imageName = retailerKey+"_"+documentType + ".jpg";
            String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/"+ imageName;
            File imgFile = new  File(path);
            // decodeFile returns null when the file is missing or unreadable. The compress call
            // then throws, and the generic catch below only prints it, so no upload starts.
            Bitmap bitmap = BitmapFactory.decodeFile( imgFile.getAbsolutePath());

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] uploadImage = baos.toByteArray();

            uploadImage(bitmap,uploadImage,imageName,retailerKey);
        } catch (OutOfMemoryError e) {
            Toast.makeText(DocumentSubmissionActivity.this, "Out of memory error please free some space", Toast.LENGTH_LONG).show();
        } catch(Exception e){e.printStackTrace();}
    }

    /**
     * The store step is checked first, then the owner step. The pager jumps to the first failing
     * step and stops there. After that, the nested models are linked into kycData, which is stored
     * at Super_Kredit_KYC/<RETAILER_KEY> before the screen closes.
     */
    public void submitKyc(){
        if(!storeKycFragment.validateForm()){
            viewPager.setCurrentItem(0);
            Toast.makeText(DocumentSubmissionActivity.this, "Please fill all the details in Store KYC", Toast.LENGTH_LONG).show();
            return;
        }
        if(!ownerKycFragment.validateAndSubmit()){
            viewPager.setCurrentItem(1);
            Toast.makeText(DocumentSubmissionActivity.this, "Please fill all the details in Owner KYC", Toast.LENGTH_LONG).show();
            return;
        }

        addressDetails.setCurrent_residential_address(residentialAddressDetails);
        addressDetails.setPermanent_address(permanentAddressDetails);

        businessDocument.setDate(businessDocDates);
        fssaiLicense.setDate(fssaiDates);

        // With no stored RETAILER_ID the store id becomes "0".
        String storeId = String.valueOf(PreferenceStore.getLong("RETAILER_ID",0L));
        storeKyc.setStore_id(storeId);
        storeKyc.setBusiness_document(businessDocument);
        storeKyc.setFssai_license(fssaiLicense);

        ownerKyc.setAadhar(aadharDetails);
        ownerKyc.setAddress(addressDetails);
        ownerKyc.setOwnerShip(ownershipDetails);
        ownerKyc.setPan(panDetails);

        kycData.setStore_kyc(storeKyc);
        kycData.setOwner_kyc(ownerKyc);
        kycData.setBank_details(bankDetails);
        kycData.setArea(PreferenceStore.getString("AREA",""));
        kycData.setSubmitted_date(System.currentTimeMillis());
        // Kept beside the documents' folder key, as Society_Master keys its records.
        SuperStoreAplication.getInstance().getRootReference().child("Super_Kredit_KYC")
                .child(PreferenceStore.getString("RETAILER_KEY","")).setValue(kycData);
        Toast.makeText(DocumentSubmissionActivity.this, "Your documents have been submitted", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Replaces whatever progress dialog is showing with an uploading one, then stores the bytes at
     * the kredit documents reference under branchRetailerKey/imageName. Only the completion path
     * dismisses it on success.
     */
    public void uploadImage(Bitmap tempBitmap, byte[] uploadImage, String imageName, String branchRetailerKey){
        progressDialog.dismiss();
        progressDialog = ProgressDialogFragment.newInstance("",getResources().getString(R.string.uploading));
        progressDialog.show(getSupportFragmentManager(),progressDialog.getTag());
        StorageReference childReference = SuperStoreAplication.getInstance().getKreditDocumentsStorageReference().child(branchRetailerKey).child(imageName);

        // The continuation chains a download-URL request after putBytes, so the completion
        // listener receives the URL rather than the upload snapshot.
        childReference.putBytes(uploadImage).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
            @Override
            public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                return childReference.getDownloadUrl();
            }
        }).addOnCompleteListener(new OnCompleteListener<Uri>() {
            @Override
            public void onComplete(Task<Uri> task) {
                // A failed upload has no result; the failure listener below dismisses the dialog.
                if (!task.isSuccessful()) {
                    return;
                }
                Uri downloadUrl = task.getResult();
                // documentType is read when the upload finishes, not when it started, so it must
                // still hold the type this upload was for. Each case stores the URL on its model,
                // sets its flag and shows the preview in the fragment that owns that document. A
                // type with no case leaves everything unchanged except the dismissed dialog.
                switch (documentType){
                    case "business_type":
                        storeKyc.setBusiness_type(documentType);
                        businessDocument.setDocument_url(downloadUrl.toString());
                        businessTypeUploaded = true;
                        storeKycFragment.setImage(tempBitmap,documentType);
                        break;
                    case "fssai":
                        fssaiLicense.setDocument_url(downloadUrl.toString());
                        fssaiUploaded = true;
                        storeKycFragment.setImage(tempBitmap,documentType);
                        break;
                    case "aadhar_front":
                        aadharDetails.setAadhar_image_url(downloadUrl.toString());
                        aadharFrontUploaded = true;
                        ownerKycFragment.showAadharFrontPreview(tempBitmap);
                        break;
                    case "aadhar_back":
                        aadharDetails.setAadhar_back_image_url(downloadUrl.toString());
                        aadharBackUploaded = true;
                        ownerKycFragment.showAadharBackPreview(tempBitmap);
                        break;
                    case "pan":
                        panDetails.setPan_image_url(downloadUrl.toString());
                        panUploaded = true;
                        ownerKycFragment.showPanPreview(tempBitmap);
                        break;
                    case "address":
                        permanentAddressDetails.setPermanant_address_image_url(downloadUrl.toString());
                        addressUploaded = true;
                        ownerKycFragment.showAddressPreview(tempBitmap);
                        break;
                    case "current_address":
                        residentialAddressDetails.setResidential_type(documentType);
                        residentialAddressDetails.setResidential_address_image_url(downloadUrl.toString());
                        residentialUploaded = true;
                        ownerKycFragment.showDocumentPreview(tempBitmap);
                        break;
                    case "ownership_document":
                        ownershipDetails.setOwnership_image_url(downloadUrl.toString());
                        ownerKycFragment.showOwnershipPreview(tempBitmap);
                        ownershipUploaded = true;
                        break;
                    case "cheque":
                        bankDetails.setCheque_image_url(downloadUrl.toString());
                        chequeUploaded = true;
                        chequeFragment.setChequeImage(tempBitmap);
                        break;

                }
                progressDialog.dismiss();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Handle unsuccessful uploads
                e.printStackTrace();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * documentType is recorded before anything is picked; the camera path, gallery path and upload
     * completion all read it later.
     */
    public void showImageSourceDialog(String type){
        documentType = type;
        final CharSequence[] options = {getResources().getString(R.string.camera),
                getResources().getString(R.string.gallery), getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.upload_photo));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Every option, cancel included, is gated on camera permission. Without it the
                // dialog closes, the chosen option is not carried out, and permissions are
                // requested with code 101.
                int permissionCheck = ContextCompat.checkSelfPermission(DocumentSubmissionActivity.this, Manifest.permission.CAMERA);
                if(permissionCheck == PackageManager.PERMISSION_GRANTED){
                    if (options[item].equals(getResources().getString(R.string.camera))) {
                        launchCamera();
                    } else if (options[item].equals(getResources().getString(R.string.gallery))) {
                        launchGallery();

                    } else if (options[item].equals(getResources().getString(R.string.cancel))) {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                    String[] permissions = new String[]{
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                    ActivityCompat.requestPermissions(DocumentSubmissionActivity.this,
                            permissions, 101);
                }
            }
        });
        builder.show();
    }

    /**
     * Called for the page being left. Step 0 needs a valid store form and an uploaded business
     * document, with a toast for the missing upload. Step 1 needs only the owner form to pass. Any
     * other position, including the last page 2, returns false.
     */
    public final boolean validateStep(int position) {
        switch(position) {
            case 0:
                boolean isValid = storeKycFragment.validateForm();
                if(!(isValid)){
                    return false;
                }
                if(!(businessTypeUploaded)) {
                    showToast(getResources().getString(R.string.upload_business_type_document));
                    return false;
                }

                return true;
            case 1:
                isValid = ownerKycFragment.validateAndSubmit();
                if(!(isValid)){
                    return false;
                }

                return true;
            default: return false;
        }
    }

    /**
     * Pager index 0, 1 or 2 maps to state ONE, TWO or THREE; any other index leaves the bar
     * unchanged.
     */
    public final void updateStateBar(int state) {
        switch(state) {
            case 0:
                stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                break;

            case 1:
                stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                break;
            case 2:
                stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                break;
        }
    }

    /**
     * A null result Intent does nothing. Otherwise the picked image is loaded at full size,
     * re-encoded as JPEG at quality 100, and uploaded under the same RETAILER_KEY_documentType.jpg
     * name as a camera photo.
     */
    public void uploadPickedImage(Intent data){
        if(data != null) {
            try {
                Bitmap tempBitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] uploadImage = stream.toByteArray();
                String retailerKey = PreferenceStore.getString("RETAILER_KEY","");
                String imageName = retailerKey+"_"+documentType + ".jpg";
                uploadImage(tempBitmap,uploadImage,imageName,retailerKey);
            } catch (OutOfMemoryError e) {
                showToast(getResources().getString(R.string.low_memory));
            } catch(Exception e){e.printStackTrace();}
        }
    }

    /**
     * The business type comes from the businessType field, not from a parameter, so it must be set
     * before this runs. The FSSAI licence gets only an expiry date, while the business document
     * gets start and expiry dates.
     */
    public void setStoreKycDetails(String storeName,String fssaiNo,String licenseNo,String startDate,
                                   String endDate,String fssaiExpiry,String address1,String address2,
                                   String area){
        storeKyc.setAddress1(address1);
        storeKyc.setAddress2(address2);
        storeKyc.setArea(area);
        storeKyc.setBusiness_type(businessType);
        storeKyc.setStore_name(storeName);

        fssaiLicense.setDocument_number(fssaiNo);

        businessDocument.setDocument_number(licenseNo);
        businessDocDates.setStart_date(startDate);
        businessDocDates.setExpiry_date(endDate);

        fssaiDates.setExpiry_date(fssaiExpiry);
    }

    /**
     * Long.parseLong throws NumberFormatException for an empty, non-digit or over-long Aadhaar
     * string. Nothing here catches it, and the fields after it stay unset.
     */
    public void setOwnerKycDetails(String ownerName,String panNo,String aadharNumber,String proofNo,String proofType,String state,
                                   HashMap<String,String> ownership,String resAddress1,String resAddress2,
                                   String perAddress1,String perAddress2){

        residentialAddressDetails.setAddress1(resAddress1);
        residentialAddressDetails.setAddress2(resAddress2);
        residentialAddressDetails.setResidential_type(residentialType);
        residentialAddressDetails.setProof_type(proofType);
        residentialAddressDetails.setResidential_document_number(proofNo);

        aadharDetails.setAadhar_number(Long.parseLong(aadharNumber));
        ownerKyc.setOwner_name(ownerName);
        panDetails.setPan_card(panNo);
        permanentAddressDetails.setAddress1(perAddress1);
        permanentAddressDetails.setAddress2(perAddress2);
        permanentAddressDetails.setState(state);

        ownershipDetails.setOwner_ship(ownership);

    }

    /**
     * Only the account and bank names are set here; the cheque image URL is filled in by
     * uploadImage.
     */
    public void setBankDetails(String accountName,String bankName){
        bankDetails.setBank_account_name(accountName);
        bankDetails.setBank_name(bankName);

    }
}
