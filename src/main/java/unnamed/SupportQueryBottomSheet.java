/*
 * Bottom sheet where a user types a support query and may attach a camera photo. Attaching goes
 * from requestCameraPermission through openCamera to onActivityResult, which hands the returned
 * thumbnail to handleCapturedImage; that fills imageBytes and imageFileName. Sending first starts
 * an upload of any stored image to Firebase Storage. submitQuery then writes the query record
 * under the same file name to the Realtime Database and closes the sheet. The retailer id and
 * mobile number are read from PreferenceStore when the views are set up.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import androidx.core.content.ContextCompat;

public class SupportQueryBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public EditText queryEditText;
    public Button sendButton,attachPhotoButton;
    public String mobileNumber;
    public long retailerId;
    public Context attachedContext;
    public ProgressDialog progressDialog;
    public byte[] imageBytes = null;
    public String imageFileName = "";


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

   /**
    * Asks for the CAMERA permission with request code 2 when it is not granted; otherwise opens
    * the camera at once.
    */
   public void requestCameraPermission() {
       if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
               != PackageManager.PERMISSION_GRANTED
               && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
               != PackageManager.PERMISSION_GRANTED) {
           requestPermissions(new String[]{Manifest.permission.CAMERA},
                   2);
           return;
       }
       openCamera();
   }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 2 opens the camera; a denial does nothing.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    public void openCamera() {
            // Request code 111 is matched in onActivityResult.
            startActivityForResult( new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), 111);
    }

    public void handleCapturedImage(Intent intent) {
        // Without EXTRA_OUTPUT the capture intent returns a small thumbnail bitmap in the data
        // extra, which is compressed to JPEG at quality 90.
        Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);


        imageBytes = bytes.toByteArray();
        // The name joins the mobile number and the current epoch milliseconds; with an empty
        // mobile number it starts with an underscore.
        imageFileName = mobileNumber + "_" + System.currentTimeMillis() + ".jpg";
    }
   @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for request code 111 is handled, so a cancelled capture leaves any earlier
    // image in place.
    if (resultCode == Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED && requestCode == 111){
        handleCapturedImage(data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the upload listeners, which run asynchronously and may fire after submitQuery
        // has dismissed the sheet.
        attachedContext = context;
    }

    public void submitQuery() {
        String queryString = queryEditText.getText().toString();
        // An empty query writes nothing, but the sheet is dismissed either way.
        if (!TextUtils.isEmpty(queryString)) {
            DatabaseReference indexRef = SuperStoreAplication.getInstance().getSupportQueryReference();

            CustomerQuery query = new CustomerQuery();
            // The date is stored as Date.toString text, and file_name stays empty when no photo
            // was taken.
            query.setDate(String.valueOf(new Date()));
            query.setMobile_number(mobileNumber);
            query.setRetailer_id(String.valueOf(retailerId));
            query.setQuery(queryString);
            query.setFile_name(imageFileName);

            // push() adds the record under a new unique child key, so queries do not overwrite
            // each other.
            indexRef.push().setValue(query);
            Toast.makeText(getActivity(), "Query Submitted", Toast.LENGTH_SHORT).show();
            queryEditText.setText("");
        }
        dismiss();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_activity_bottom, container, false);
        initViews(view);
        return view;
    }

    public final void initViews(View view) {
        queryEditText = view.findViewById(R.id.writSugEt);
        sendButton = view.findViewById(R.id.sendBt);
        attachPhotoButton = view.findViewById(R.id.attachPhotoBt);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");

        // Missing preferences leave retailerId at 0 and mobileNumber empty.
        retailerId = PreferenceStore.getLong("RETAILER_ID", 0L);
        mobileNumber = PreferenceStore.getString("RETAILER_KEY", "");

        sendButton.setOnClickListener(this);
        attachPhotoButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendBt:
                // Save bytes in Storage
                uploadImage(imageFileName);

                // Save details in Database
                submitQuery();
                break;

            case R.id.attachPhotoBt:
                requestCameraPermission();
                break;
        }
    }

    public void uploadImage(String fileName) {
        // Without a captured image no upload happens; the dialog is non-cancelable and is
        // dismissed by both the success and failure listeners.
        if (imageBytes != null) {

            progressDialog.show();
            progressDialog.setMessage("Uploading Document Please wait...");
            progressDialog.setCancelable(false);

            // The object is stored under the complaint storage reference at the generated file
            // name, the same name submitQuery records.
            StorageReference complaintStorageRef = SuperStoreAplication.getInstance().getComplaintStorageReference().child(fileName);
            UploadTask uploadTask = complaintStorageRef.putBytes(imageBytes);

            uploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                    Toast.makeText(attachedContext, "Uploaded successfully", Toast.LENGTH_LONG).show();

                    progressDialog.dismiss();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Toast.makeText(attachedContext, "Some error occured try again later..", Toast.LENGTH_LONG).show();

                    progressDialog.dismiss();
                }
            });

        }

    }
}
