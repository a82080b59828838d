/*
 * Holds a store KYC form whose host activity must be a DocumentSubmissionActivity, since many
 * paths cast getActivity() to it. onCreateView binds the views and saves each date button's
 * initial text as a hint. It fills the business-type spinner, then either prefills the form from
 * storeDetails or redisplays held dates and bitmaps. onClick opens date pickers and asks the
 * activity for images, which come back through setImage. validateForm checks the fields in a fixed
 * order, stops at the first failure with an error or toast, and only on full success passes the
 * values to the activity.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.DocumentSubmissionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class DocumentSubmissionFragment extends Fragment implements View.OnClickListener {
    public ImageView documentPreview, fssaiPreview;
    public Button startDateButton, expiryDateButton;
    public Button fssaiUploadButton, fssaiExpiryButton;
    /**
     * Each date hint is the button's text at inflate time, so a button that still shows it means
     * no date was picked.
     */
    public String startDateHint, expiryDateHint, fssaiExpiryHint;
    public String businessTypeHint;
    public EditText storeNameField, fssaiLicenseField, documentNumberField;
    public EditText addressLine1Field, addressLine2Field, areaField;
    /**
     * These are read back from the buttons in validateForm and set by fillForm. restoreDateButtons
     * writes them back once the view is recreated.
     */
    public String startDate, expiryDate, fssaiExpiry;
    public ArrayList<String> businessTypes;
    public Spinner businessTypeSpinner;
    public Button uploadPhotoButton;
    public ImageButton closeDocumentButton, closeFssaiButton;
    public RelativeLayout documentLayout, fssaiLayout;
    /**
     * Set from outside before the view is created. When it is non-null with a non-empty store
     * name, onCreateView uses fillForm instead of the held values.
     */
    public StoreProfile storeDetails;
    /**
     * Held outside the views, so showFssaiImage and showDocumentImage can show them again in a
     * newly created view.
     */
    public Bitmap fssaiBitmap, documentBitmap;

    public DocumentSubmissionFragment() {
    }

    /**
     * Returns false at the first failed check; later checks and the activity update are skipped.
     * When the fragment is not added, no checks run and true is returned.
     */
    public boolean validateForm() {
        boolean isValid = false;

        if (isAdded()) {
            // A view that is null is read as empty text.
            String storeName = storeNameField == null ? "" : storeNameField.getText().toString();
            String fssaiLicenseNumber = fssaiLicenseField == null ? "" : fssaiLicenseField.getText().toString();
            String documentNumber = documentNumberField == null ? "" : documentNumberField.getText().toString();
            String addressLine1 = addressLine1Field == null ? "" : addressLine1Field.getText().toString();
            String addressLine2 = addressLine2Field == null ? "" : addressLine2Field.getText().toString();
            String area = areaField == null ? "" : areaField.getText().toString();
            // The dates are re-read from the button text, which is where onDateSet writes the
            // picked value.
            if (startDateButton != null) {
                startDate = startDateButton.getText().toString();
            }
            if (expiryDateButton != null) {
                expiryDate = expiryDateButton.getText().toString();
            }

            if (fssaiExpiryButton != null) {
                fssaiExpiry = fssaiExpiryButton.getText().toString();
            }

            if (TextUtils.isEmpty(storeName)) {
                storeNameField.setError(getResources().getString(R.string.this_field_is_mandatory));
                storeNameField.requestFocus();
                return isValid;
            }

            if (TextUtils.isEmpty(fssaiLicenseNumber)) {
                fssaiLicenseField.setError(getResources().getString(R.string.this_field_is_mandatory));
                fssaiLicenseField.requestFocus();
                return isValid;
            }
            // The length is checked only against a minimum: a 13-character entry fails with the
            // invalid-number message and 14 or more passes. No character check is made.
            if (fssaiLicenseNumber.length() < 14) {
                fssaiLicenseField.setError(getString(R.string.invalid_fssai_number));
                fssaiLicenseField.requestFocus();
                return isValid;
            }

            // The button still showing its inflate-time hint means no expiry was picked.
            // setError("") marks the button without adding message text.
            if (fssaiExpiryHint.equalsIgnoreCase(fssaiExpiry)) {
                Toast.makeText(getActivity(), getString(R.string.select_fssai_expiry_date), Toast.LENGTH_LONG).show();
                fssaiExpiryButton.setError("");
                fssaiExpiryButton.requestFocus();
                return isValid;
            }

            // The upload flag lives on the host activity; the close button in onClick clears it.
            if (!((DocumentSubmissionActivity) getActivity()).fssaiUploaded) {
                ((DocumentSubmissionActivity) getActivity()).showToast(getString(R.string.upload_fssai_document));
                return isValid;
            }

            // A selection equal to the hint means no real type was chosen. populateBusinessTypes
            // adds the hint as the last entry.
            if (businessTypeSpinner != null && businessTypeSpinner.getSelectedItem().toString().equalsIgnoreCase(businessTypeHint)) {
                businessTypeSpinner.requestFocus();
                Toast.makeText(getActivity(), getString(R.string.select_correct_document_type), Toast.LENGTH_SHORT).show();
                return isValid;
            }
            ((DocumentSubmissionActivity) getActivity()).businessType = businessTypeSpinner.getSelectedItem().toString();

            // The business type has already been stored on the activity by this point, so a
            // failure from here on leaves that value set.
            if (TextUtils.isEmpty(documentNumber)) {
                documentNumberField.setError(getResources().getString(R.string.this_field_is_mandatory));
                return isValid;
            }

            // Dates are compared with their hints ignoring case, the same way as the expiry check
            // above.
            if (startDate.equalsIgnoreCase(startDateHint)) {
                Toast.makeText(getActivity(), getString(R.string.select_correct_date), Toast.LENGTH_SHORT).show();
                return isValid;
            }

            if (expiryDate.equalsIgnoreCase(expiryDateHint)) {
                Toast.makeText(getActivity(), getString(R.string.select_correct_expiry_date), Toast.LENGTH_SHORT).show();
                return isValid;
            }

            if (TextUtils.isEmpty(addressLine1)) {
                Toast.makeText(getActivity(), getString(R.string.enter_address_lin1), Toast.LENGTH_SHORT).show();
                addressLine1Field.requestFocus();
                return isValid;
            }

            if (TextUtils.isEmpty(area)) {
                Toast.makeText(getActivity(), getString(R.string.enter_area), Toast.LENGTH_SHORT).show();
                areaField.requestFocus();
                return isValid;
            }

            ((DocumentSubmissionActivity) getActivity()).setStoreKycDetails(storeName, fssaiLicenseNumber, documentNumber, startDate, expiryDate,
                    fssaiExpiry, addressLine1, addressLine2, area);
        }

        // This line is reached both after every check passes and when the fragment is not added.
        return true;
    }

    /**
     * Empty or null dates leave the button showing its hint, so validateForm still treats that
     * date as not picked. Both onCreateView and fillForm call this.
     */
    public final void restoreDateButtons() {
        if (!TextUtils.isEmpty(startDate)) {
            startDateButton.setText(startDate);
        }

        if (!TextUtils.isEmpty(expiryDate)) {
            expiryDateButton.setText(expiryDate);
        }

        if (!TextUtils.isEmpty(fssaiExpiry)) {
            fssaiExpiryButton.setText(fssaiExpiry);
        }
    }

    /**
     * Does nothing until both the preview view and the bitmap exist. A bitmap set before
     * onCreateView is kept and shown there.
     */
    public void showFssaiImage() {
        if (fssaiPreview != null && fssaiBitmap != null) {
            fssaiPreview.setImageBitmap(fssaiBitmap);
            showFssaiPreview();
        }
    }

    public void showDocumentImage() {
        if (documentPreview != null && documentBitmap != null) {
            documentPreview.setImageBitmap(documentBitmap);
            showDocumentPreview();
        }
    }

    /**
     * Shows the preview in place of the upload button; the close handlers in onClick reverse this.
     */
    public final void showDocumentPreview() {
        documentLayout.setVisibility(View.VISIBLE);
        uploadPhotoButton.setVisibility(View.GONE);
    }

    public final void showFssaiPreview() {
        fssaiLayout.setVisibility(View.VISIBLE);
        fssaiUploadButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The date buttons pass their own hint as the key that onDateSet matches. The other expiry
        // button passes "", which falls to the final branch when it matches neither hint.
        switch (v.getId()) {
            case R.id.start_date_button:
                showDatePicker(startDateHint);
                break;
            case R.id.expiry_date_button:
                showDatePicker(expiryDateHint);
                break;
            case R.id.fssai_expiry_date_button:
                showDatePicker("");
                break;
            // Clearing the activity flag makes validateForm ask for the upload again. The held
            // bitmap is not cleared.
            case R.id.close_fssai_image_button:
                ((DocumentSubmissionActivity) getActivity()).fssaiUploaded = false;
                fssaiUploadButton.setVisibility(View.VISIBLE);
                fssaiLayout.setVisibility(View.GONE);
                break;
            case R.id.close_image_button:
                ((DocumentSubmissionActivity) getActivity()).businessTypeUploaded = false;
                uploadPhotoButton.setVisibility(View.VISIBLE);
                documentLayout.setVisibility(View.GONE);
                break;
            // The key "fssai" selects the license image in setImage, ignoring case; any other key,
            // such as "business_type", sets the business document image.
            case R.id.upload_photo_button:
                ((DocumentSubmissionActivity) getActivity()).showImageSourceDialog("business_type");
                break;
            case R.id.fssai_document_upload_btn:
                ((DocumentSubmissionActivity) getActivity()).showImageSourceDialog("fssai");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hints must be captured before restoreDateButtons or fillForm replace the button
        // text. businessTypeHint must be set before populateBusinessTypes appends it.
        View view = inflater.inflate(R.layout.layout_document_submission1, container, false);

        businessTypeHint = getString(R.string.select_business_type);

        storeNameField = view.findViewById(R.id.store_name_et);
        fssaiLicenseField = view.findViewById(R.id.fssai_license_et);
        documentNumberField = view.findViewById(R.id.document_number_et);
        documentLayout = view.findViewById(R.id.document_image_layout);
        fssaiLayout = view.findViewById(R.id.fssai_document_image_layout);
        businessTypeSpinner = view.findViewById(R.id.business_type_spinner);
        startDateButton = view.findViewById(R.id.start_date_button);
        expiryDateButton = view.findViewById(R.id.expiry_date_button);
        uploadPhotoButton = view.findViewById(R.id.upload_photo_button);
        fssaiUploadButton = view.findViewById(R.id.fssai_document_upload_btn);
        fssaiExpiryButton = view.findViewById(R.id.fssai_expiry_date_button);
        documentPreview = view.findViewById(R.id.preview_document_image_view);
        fssaiPreview = view.findViewById(R.id.preview_fssai_image_view);
        closeDocumentButton = view.findViewById(R.id.close_image_button);
        closeFssaiButton = view.findViewById(R.id.close_fssai_image_button);
        
        // Address fields
        addressLine1Field = view.findViewById(R.id.address1_edittext);
        addressLine2Field = view.findViewById(R.id.address2_edittext);
        areaField = view.findViewById(R.id.area_edittext);

        startDateButton.setOnClickListener(this);
        expiryDateButton.setOnClickListener(this);
        fssaiExpiryButton.setOnClickListener(this);
        uploadPhotoButton.setOnClickListener(this);
        fssaiUploadButton.setOnClickListener(this);
        closeDocumentButton.setOnClickListener(this);
        closeFssaiButton.setOnClickListener(this);

        // The text read here is the layout's own, because nothing has written a date to these
        // buttons yet in this view.
        startDateHint = startDateButton.getText().toString();
        expiryDateHint = expiryDateButton.getText().toString();
        fssaiExpiryHint = fssaiExpiryButton.getText().toString();

        // The list is rebuilt from the resource on every view creation, so the hint appended by
        // populateBusinessTypes appears once, as the last entry.
        businessTypes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.business_types)));
        populateBusinessTypes();

        // A profile with an empty store name is treated like none, so the held dates and bitmaps
        // are restored instead.
        if (storeDetails != null && !TextUtils.isEmpty(storeDetails.getStore_name())) {
            fillForm(storeDetails);
        } else {
            restoreDateButtons();
            showFssaiImage();
            showDocumentImage();
        }

        return view;
    }

    /**
     * The kycType keys match those that onClick passes to showImageSourceDialog.
     */
    public void setImage(Bitmap imageBitmap, String kycType) {
        if (kycType.equalsIgnoreCase("fssai")) {
            fssaiBitmap = imageBitmap;
            showFssaiImage();
        } else {
            documentBitmap = imageBitmap;
            showDocumentImage();
        }
    }

    /**
     * With no stored details, the selection goes to the adapter's getCount() position. With
     * details, it goes to the index that AppUtils finds for the stored type.
     */
    public final void populateBusinessTypes() {
        if (businessTypes == null || getActivity() == null) {
            return;
        }

        businessTypes.add(businessTypeHint);

        ArrayAdapter<String> businessTypeAdapter = AppUtils.createSpinnerAdapter(getActivity(), businessTypes);
        businessTypeSpinner.setAdapter(businessTypeAdapter);

        if (storeDetails == null) {
            businessTypeSpinner.setSelection(businessTypeAdapter.getCount());
        } else {
            businessTypeSpinner.setSelection(AppUtils.indexOfSpinnerItem(businessTypeSpinner, storeDetails.getBusiness_type()));
        }
    }

    /**
     * Fills the text fields, then sets the date strings and writes them to the buttons through
     * restoreDateButtons. It loads both document images by URL and shows both previews without
     * checking the URLs.
     */
    public void fillForm(StoreProfile storeDetails) {
        storeNameField.setText(storeDetails.getStore_name());
        fssaiLicenseField.setText(storeDetails.getFssai_license().getDocument_number());
        documentNumberField.setText(storeDetails.getBusiness_document().getDocument_number());
        
        // Address fields
        addressLine1Field.setText(storeDetails.getAddress1());
        addressLine2Field.setText(storeDetails.getAddress2());
        areaField.setText(storeDetails.getArea());

        startDate = storeDetails.getBusiness_document().getDate().getStart_date();
        expiryDate = storeDetails.getBusiness_document().getDate().getExpiry_date();
        fssaiExpiry = storeDetails.getFssai_license().getDate().getExpiry_date();

        // This repeats the selection that populateBusinessTypes already made from the same stored
        // type.
        businessTypeSpinner.setSelection(AppUtils.indexOfSpinnerItem(businessTypeSpinner, storeDetails.getBusiness_type()));

        restoreDateButtons();

        AppUtils.loadImageInto(getContext(), storeDetails.getFssai_license().getDocument_url(), fssaiPreview);
        showFssaiPreview();

        AppUtils.loadImageInto(getContext(), storeDetails.getBusiness_document().getDocument_url(), documentPreview);
        showDocumentPreview();
    }

    /**
     * The dialog opens at today's date. onDateSet adds 1 to the zero-based month and writes
     * day-month-year without zero padding, so month index 2 and day 5 give text that starts with
     * "5-3-".
     */
    public final void showDatePicker(final String targetHint) {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                month = month + 1;
                // The target button is chosen by comparing the key with the hints. If the start
                // and expiry hints had the same text, expiry picks would go to the start button.
                if (targetHint.equalsIgnoreCase(startDateHint)) {
                    startDateButton.setText(day + "-" + month + "-" + year);
                } else if (targetHint.equalsIgnoreCase(expiryDateHint)) {
                    expiryDateButton.setText(day + "-" + month + "-" + year);
                } else {
                    fssaiExpiryButton.setText(day + "-" + month + "-" + year);
                }
            }
        }, year, month, day);


        datePickerDialog.show();
    }
}
