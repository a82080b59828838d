/*
 * Second step of a document submission form that collects an owner's KYC details: name, PAN,
 * Aadhaar, current and permanent address, and ownership of the premises. onCreateView binds the
 * views, sends all upload and close buttons to onClick, and wires the ownership controls into
 * ownershipMap; a preset ownerDetails is prefilled through bindDetails. Upload state lives in
 * boolean flags on the hosting DocumentSubmissionActivity, which onClick clears and
 * validateAndSubmit reads. The show*Preview methods place a picked bitmap and swap the upload
 * button for its image layout.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.DocumentSubmissionActivity;

import java.util.HashMap;

public class DocumentSubmissionFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Text inputs that validateAndSubmit reads and bindDetails fills; all of them are bound in
     * onCreateView, so no method that touches them may run before it.
     */
    public EditText ownerNameEditText, aadharNumberEditText, address1EditText, address2EditText, permanentAddress1EditText,
            permanentAddress2EditText, panCardEditText, documentNumberEditText;
    /**
     * Ticking either box adds its key to ownershipMap, and unticking it removes the key again.
     */
    public CheckBox shopCheckBox, houseCheckBox;
    /**
     * Shown when Owned is chosen and hidden when Rented is.
     */
    public LinearLayout ownedLayout;
    /**
     * Each layout shows one document image; while it is visible its upload button is gone, and its
     * close button reverses that swap.
     */
    public RelativeLayout panImageLayout, aadharBackImageLayout, aadharFrontImageLayout, currentAddressImageLayout,
            ownershipImageLayout, permanentAddressImageLayout;
    public ImageButton closeAadharBackImageButton, closeAadharFrontImageButton, closeAddressImageButton, closeCurrentAddressImageButton,
            closeOwnershipImageButton, closePanImageButton;
    public Spinner stateSpinner, proofTypeSpinner;
    public Button panUploadButton, aadharFrontUploadButton, aadharBackUploadButton, currentAddressUploadButton,
            ownershipUploadButton, addressUploadButton;
    public RadioButton ownedRadioButton, rentedRadioButton;
    /**
     * Preview targets for picked bitmaps and for images that bindDetails loads from saved URLs.
     */
    public ImageView previewAddressImageView, previewOwnershipImageView, previewDocumentImageView,
            panPreviewImageView, aadharFrontPreviewImageView, aadharBackPreviewImageView;
    public TextView ownershipTextView;
    /**
     * Saved details used to prefill the form; they must be set before onCreateView, which calls
     * bindDetails with them only when the owner name is not empty.
     */
    public OwnerDetails ownerDetails;

    /**
     * Placeholder items of the two spinners, read from resources in onCreateView; a spinner still
     * showing its placeholder counts as nothing chosen.
     */
    public String selectProofTypeText, selectStateText;

    /**
     * Used as a set: each of the keys Shop, House and Rented maps to itself, is added and removed
     * by the check box and radio listeners, and is passed whole to the activity on submit.
     */
    public HashMap<String, String> ownershipMap;

    /**
     * Checks the form in a fixed order and stops at the first failure, either marking a field with
     * an error (mostly with focus) or showing a toast, and then returns false. For example, an
     * empty name is reported before a bad PAN. Only when every check passes does it hand all
     * values, including the spinners' current items as proof type and state, to setOwnerKycDetails
     * on the activity and return true.
     */
    public boolean validateAndSubmit() {
        String ownerName = ownerNameEditText.getText().toString();
        String panCard = panCardEditText.getText().toString();
        String aadharNumber = aadharNumberEditText.getText().toString();
        String documentNumber = documentNumberEditText.getText().toString();
        String address1 = address1EditText.getText().toString();
        String address2 = address2EditText.getText().toString();
        String permanentAddress1 = permanentAddress1EditText.getText().toString();
        String permanentAddress2 = permanentAddress2EditText.getText().toString();
        if (TextUtils.isEmpty(ownerName)) {
            ownerNameEditText.requestFocus();
            ownerNameEditText.setError(getResources().getString(R.string.this_field_is_mandatory));
            return false;
        } else if (TextUtils.isEmpty(panCard)) {
            panCardEditText.requestFocus();
            panCardEditText.setError(getResources().getString(R.string.this_field_is_mandatory));
            return false;
        } else if (!AppUtils.matchesPattern(panCard, "[a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}")) {
            panCardEditText.requestFocus();
            panCardEditText.setError(getResources().getString(R.string.invalid_pan));
            return false;
        } else if (!((DocumentSubmissionActivity)getActivity()).panUploaded) {
            Toast.makeText(getActivity(), getResources().getString(R.string.upload_pan), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(aadharNumber)) {
            aadharNumberEditText.requestFocus();
            aadharNumberEditText.setError(getResources().getString(R.string.this_field_is_mandatory));
            return false;
        } else if (aadharNumber.length() != 12) {
            aadharNumberEditText.requestFocus();
            aadharNumberEditText.setError(getResources().getString(R.string.invalid_aadhaar_number));
            return false;
        } else if (!((DocumentSubmissionActivity)getActivity()).aadharFrontUploaded) {
            Toast.makeText(getActivity(), getResources().getString(R.string.upload_aadhar_front), Toast.LENGTH_SHORT).show();
            aadharFrontUploadButton.requestFocus();
            return false;
        } else if (!((DocumentSubmissionActivity)getActivity()).aadharBackUploaded) {
            Toast.makeText(getActivity(), getResources().getString(R.string.upload_aadhar_back), Toast.LENGTH_SHORT).show();
            aadharBackUploadButton.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(address1)) {
            address1EditText.setError(getResources().getString(R.string.this_field_is_mandatory));
            return false;
        } else if (TextUtils.isEmpty(documentNumber)) {
            documentNumberEditText.requestFocus();
            documentNumberEditText.setError(getResources().getString(R.string.this_field_is_mandatory));
            return false;
        } else if (!((DocumentSubmissionActivity)getActivity()).residentialUploaded) {
            Toast.makeText(getActivity(), getResources().getString(R.string.upload_current_residential_address_proof), Toast.LENGTH_SHORT).show();
            currentAddressUploadButton.requestFocus();
            return false;
        } else if (proofTypeSpinner != null && proofTypeSpinner.getSelectedItem().toString().equalsIgnoreCase(selectProofTypeText)) {
            Toast.makeText(getActivity(), getResources().getString(R.string.select_correct_proof_type), Toast.LENGTH_SHORT).show();
            proofTypeSpinner.requestFocus();
            return false;
        }
        ((DocumentSubmissionActivity)getActivity()).residentialType = proofTypeSpinner.getSelectedItem().toString();

        // An empty map means none of Shop, House or Rented has been chosen. Rented alone needs no
        // ownership proof; Shop or House needs one.
        if (ownershipMap.isEmpty()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.select_one_option_for_ownership), Toast.LENGTH_SHORT).show();
            return false;
        }
        // An owned shop or house needs an uploaded proof of ownership
        if ((ownershipMap.containsKey("Shop") || ownershipMap.containsKey("House"))) {
            if (!((DocumentSubmissionActivity)getActivity()).ownershipUploaded) {
                Toast.makeText(getActivity(), getResources().getString(R.string.upload_proof_of_ownership),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Only the first permanent address line is required; the second may stay empty.
        if (TextUtils.isEmpty(permanentAddress1)) {
            permanentAddress1EditText.setError(getResources().getString(R.string.this_field_is_mandatory));
            return false;
        } else if (stateSpinner != null && stateSpinner.getSelectedItem().toString().equalsIgnoreCase(selectStateText)) {
            Toast.makeText(getActivity(), getResources().getString(R.string.select_correct_state), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!((DocumentSubmissionActivity)getActivity()).addressUploaded) {
            Toast.makeText(getActivity(), getResources().getString(R.string.upload_permannent_address_proof),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        ((DocumentSubmissionActivity)getActivity()).setOwnerKycDetails(ownerName, panCard, aadharNumber, documentNumber, proofTypeSpinner.getSelectedItem().toString(),
                stateSpinner.getSelectedItem().toString(), ownershipMap, address1, address2, permanentAddress1, permanentAddress2);
        return true;
    }

    /**
     * Shows a picked permanent address image. The null check skips everything while onCreateView
     * has not yet bound the views.
     */
    public void showAddressPreview(Bitmap imageBitmap) {
        if (previewAddressImageView != null) {
            previewAddressImageView.setImageBitmap(imageBitmap);
            showPermanentAddressLayout();
        }
    }

    /**
     * Swaps the upload button for the image layout. Unlike the preview methods it has no null
     * check, so the views must already be bound by onCreateView.
     */
    public final void showAadharBackLayout() {
        aadharBackImageLayout.setVisibility(View.VISIBLE);
        aadharBackUploadButton.setVisibility(View.GONE);
    }

    public final void showAadharFrontLayout() {
        aadharFrontImageLayout.setVisibility(View.VISIBLE);
        aadharFrontUploadButton.setVisibility(View.GONE);
    }

    /**
     * Shows a picked PAN image and hides the PAN upload button; it does nothing before the views
     * are bound.
     */
    public void showPanPreview(Bitmap imageBitmap) {
        if (panPreviewImageView != null) {
            panPreviewImageView.setImageBitmap(imageBitmap);
            showPanLayout();
        }
    }

    public final void showOwnershipLayout() {
        ownershipImageLayout.setVisibility(View.VISIBLE);
        ownershipUploadButton.setVisibility(View.GONE);
    }

    public final void showPanLayout() {
        panImageLayout.setVisibility(View.VISIBLE);
        panUploadButton.setVisibility(View.GONE);
    }

    public final void showPermanentAddressLayout() {
        permanentAddressImageLayout.setVisibility(View.VISIBLE);
        addressUploadButton.setVisibility(View.GONE);
    }

    /**
     * Each close button clears its upload flag on the activity and swaps the image layout back for
     * the upload button, so validateAndSubmit asks for that document again. Each upload button
     * asks the activity for an image source dialog.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.close_aadhar_back_image_button:
                ((DocumentSubmissionActivity)getActivity()).aadharBackUploaded = false;
                aadharBackUploadButton.setVisibility(View.VISIBLE);
                aadharBackImageLayout.setVisibility(View.GONE);
                break;

            case R.id.close_aadhar_front_image_button:
                ((DocumentSubmissionActivity)getActivity()).aadharFrontUploaded = false;
                aadharFrontUploadButton.setVisibility(View.VISIBLE);
                aadharFrontImageLayout.setVisibility(View.GONE);
                break;

            case R.id.close_address_image_button:
                ((DocumentSubmissionActivity)getActivity()).addressUploaded = false;
                addressUploadButton.setVisibility(View.VISIBLE);
                permanentAddressImageLayout.setVisibility(View.GONE);
                break;

            case R.id.close_current_address_image_button:
                ((DocumentSubmissionActivity)getActivity()).residentialUploaded = false;
                currentAddressUploadButton.setVisibility(View.VISIBLE);
                currentAddressImageLayout.setVisibility(View.GONE);
                break;

            case R.id.close_ownership_image_button:
                ((DocumentSubmissionActivity)getActivity()).ownershipUploaded = false;
                ownershipUploadButton.setVisibility(View.VISIBLE);
                ownershipImageLayout.setVisibility(View.GONE);
                break;

            case R.id.close_pan_image_button:
                ((DocumentSubmissionActivity)getActivity()).panUploaded = false;
                panUploadButton.setVisibility(View.VISIBLE);
                panImageLayout.setVisibility(View.GONE);
                break;
            // Upload cases pass a tag string, and that tag is all this fragment gives the activity
            // to tell the six document slots apart.
            case R.id.upload_aadhar_back_button:
                ((DocumentSubmissionActivity)getActivity()).showImageSourceDialog("aadhar_back");
                break;
            case R.id.upload_aadhar_front_button:
                ((DocumentSubmissionActivity)getActivity()).showImageSourceDialog("aadhar_front");
                break;
            case R.id.upload_address_button:
                ((DocumentSubmissionActivity)getActivity()).showImageSourceDialog("address");
                break;
            case R.id.upload_current_residential_address_button:
                ((DocumentSubmissionActivity)getActivity()).showImageSourceDialog("current_address");
                break;
            case R.id.upload_pan_button:
                ((DocumentSubmissionActivity)getActivity()).showImageSourceDialog("pan");
                break;
            case R.id.upload_proof_of_ownership_button:
                ((DocumentSubmissionActivity)getActivity()).showImageSourceDialog("ownership_document");
                break;
        }
    }

    /**
     * Inflates the layout, reads the spinner placeholders, creates an empty ownershipMap and binds
     * every view before any listener or prefill can use them. The map is new each time the view is
     * created, so it holds only what the listeners add afterwards, including those fired by
     * bindDetails.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_document_submission2, container, false);

        selectProofTypeText = getString(R.string.select_proof_type);
        selectStateText = getString(R.string.select_state);
        ownershipMap = new HashMap<>();
        ownershipTextView = rootView.findViewById(R.id.ownership_textview);
        address1EditText = rootView.findViewById(R.id.address1_edittext);
        address2EditText = rootView.findViewById(R.id.address2_edittext);
        permanentAddress1EditText = rootView.findViewById(R.id.permanant_address1_edittext);
        permanentAddress2EditText = rootView.findViewById(R.id.permanant_address2_edittext);
        ownerNameEditText = rootView.findViewById(R.id.owner_name_et);
        panCardEditText = rootView.findViewById(R.id.pan_card_et);
        aadharNumberEditText = rootView.findViewById(R.id.aadhar_number_et);
        documentNumberEditText = rootView.findViewById(R.id.document_number_et);
        aadharFrontUploadButton = rootView.findViewById(R.id.upload_aadhar_front_button);
        aadharBackUploadButton = rootView.findViewById(R.id.upload_aadhar_back_button);
        currentAddressUploadButton = rootView.findViewById(R.id.upload_current_residential_address_button);
        panUploadButton = rootView.findViewById(R.id.upload_pan_button);
        addressUploadButton = rootView.findViewById(R.id.upload_address_button);
        ownershipUploadButton = rootView.findViewById(R.id.upload_proof_of_ownership_button);
        proofTypeSpinner = rootView.findViewById(R.id.proof_type_spinner);
        stateSpinner = rootView.findViewById(R.id.state_spinner);
        shopCheckBox = rootView.findViewById(R.id.shop_checkbox);
        houseCheckBox = rootView.findViewById(R.id.house_checkbox);
        ownedRadioButton = rootView.findViewById(R.id.owned_radio_button);
        rentedRadioButton = rootView.findViewById(R.id.rented_radio_button);
        panPreviewImageView = rootView.findViewById(R.id.preview_pan_image_view);
        aadharFrontPreviewImageView = rootView.findViewById(R.id.preview_aadhar_front_image_view);
        aadharBackPreviewImageView = rootView.findViewById(R.id.preview_aadhar_back_image_view);
        previewDocumentImageView = rootView.findViewById(R.id.preview_document_image_view);
        previewAddressImageView = rootView.findViewById(R.id.preview_address_image_view);
        previewOwnershipImageView = rootView.findViewById(R.id.preview_ownership_image_view);
        panImageLayout = rootView.findViewById(R.id.pan_image_layout);
        aadharFrontImageLayout = rootView.findViewById(R.id.aadhar_front_image_layout);
        aadharBackImageLayout = rootView.findViewById(R.id.aadhar_back_image_layout);
        currentAddressImageLayout = rootView.findViewById(R.id.current_address_image_layout);
        ownershipImageLayout = rootView.findViewById(R.id.ownership_image_layout);
        permanentAddressImageLayout = rootView.findViewById(R.id.permanant_address_image_layout);
        closePanImageButton = rootView.findViewById(R.id.close_pan_image_button);
        closeAadharFrontImageButton = rootView.findViewById(R.id.close_aadhar_front_image_button);
        closeAadharBackImageButton = rootView.findViewById(R.id.close_aadhar_back_image_button);
        closeCurrentAddressImageButton = rootView.findViewById(R.id.close_current_address_image_button);
        closeOwnershipImageButton = rootView.findViewById(R.id.close_ownership_image_button);
        closeAddressImageButton = rootView.findViewById(R.id.close_address_image_button);
        ownedLayout = rootView.findViewById(R.id.owned_layout);

        // All six upload buttons and six close buttons share onClick, which tells them apart by
        // view id.
        aadharFrontUploadButton.setOnClickListener(this);
        aadharBackUploadButton.setOnClickListener(this);
        currentAddressUploadButton.setOnClickListener(this);
        panUploadButton.setOnClickListener(this);
        addressUploadButton.setOnClickListener(this);
        ownershipUploadButton.setOnClickListener(this);
        closeAddressImageButton.setOnClickListener(this);
        closeOwnershipImageButton.setOnClickListener(this);
        closeCurrentAddressImageButton.setOnClickListener(this);
        closeAadharFrontImageButton.setOnClickListener(this);
        closeAadharBackImageButton.setOnClickListener(this);
        closePanImageButton.setOnClickListener(this);
        // Key and value are the same string, so the map works as a set of chosen options.
        shopCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ownershipMap.put("Shop", "Shop");
                } else {
                    ownershipMap.remove("Shop");
                }
            }
        });
        houseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ownershipMap.put("House", "House");
                } else {
                    ownershipMap.remove("House");
                }
            }
        });
        // Acts only when Owned becomes checked; hiding the owned controls is left to the Rented
        // listener below.
        ownedRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ownedLayout.setVisibility(View.VISIBLE);
                    ownershipTextView.setVisibility(View.VISIBLE);
                    ownershipUploadButton.setVisibility(View.VISIBLE);
                }
            }
        });
        rentedRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ownedLayout.setVisibility(View.GONE);
                    ownershipTextView.setVisibility(View.GONE);
                    ownershipUploadButton.setVisibility(View.GONE);
                    // A rented place is owned as neither shop nor house; unticking them takes
                    // them out of the map through their listeners.
                    shopCheckBox.setChecked(false);
                    houseCheckBox.setChecked(false);
                    // Rented is added after both boxes are cleared, so right after this the map
                    // holds just Rented.
                    ownershipMap.put("Rented", "Rented");
                } else {
                    // Unchecking Rented can leave the map empty until a box is ticked, and
                    // validateAndSubmit rejects an empty map.
                    ownershipMap.remove("Rented");
                }
            }
        });
        // Prefill runs only when details were set before the view was created and carry a
        // non-empty owner name.
        if (ownerDetails != null && !TextUtils.isEmpty(ownerDetails.getOwner_name())) {
            bindDetails(ownerDetails);
        }
        return rootView;
    }

    /**
     * Shows a picked Aadhaar back image and hides its upload button; it does nothing before the
     * views are bound.
     */
    public void showAadharBackPreview(Bitmap bitmap) {
        if (aadharBackPreviewImageView != null) {
            aadharBackPreviewImageView.setImageBitmap(bitmap);
            showAadharBackLayout();
        }
    }

    public void showDocumentPreview(Bitmap imageBitmap) {
        if (previewDocumentImageView != null) {
            previewDocumentImageView.setImageBitmap(imageBitmap);
            showCurrentAddressLayout();
        }
    }

    public void showOwnershipPreview(Bitmap imageBitmap) {
        if (previewOwnershipImageView != null) {
            previewOwnershipImageView.setImageBitmap(imageBitmap);
            showOwnershipLayout();
        }
    }

    /**
     * Swaps the current address upload button for its image layout; the views must already be
     * bound.
     */
    public final void showCurrentAddressLayout() {
        currentAddressImageLayout.setVisibility(View.VISIBLE);
        currentAddressUploadButton.setVisibility(View.GONE);
    }

    /**
     * Fills every field and preview from saved details and calls the matching show*Layout methods,
     * so each document appears as already uploaded. It reads the nested address, PAN, Aadhaar and
     * ownership objects without null checks, so details must carry all of them.
     */
    public void bindDetails(OwnerDetails details){

            ownerNameEditText.setText(details.getOwner_name());
            panCardEditText.setText(details.getPan().getPan_card());
            aadharNumberEditText.setText(String.valueOf(details.getAadhar().getAadhar_number()));
            documentNumberEditText.setText(details.getAddress().getCurrent_residential_address().getResidential_document_number());
            address1EditText.setText(details.getAddress().getCurrent_residential_address().getAddress1());
            address2EditText.setText(details.getAddress().getCurrent_residential_address().getAddress2());
            permanentAddress1EditText.setText(details.getAddress().getPermanent_address().getAddress1());
            permanentAddress2EditText.setText(details.getAddress().getPermanent_address().getAddress2());
            // AppUtils matches the saved proof type and state text back to spinner positions.
            proofTypeSpinner.setSelection(AppUtils.indexOfSpinnerItem(proofTypeSpinner,details.getAddress().getCurrent_residential_address().getResidential_type()));
            stateSpinner.setSelection(AppUtils.indexOfSpinnerItem(stateSpinner,details.getAddress().getPermanent_address().getState()));

            // This local map shadows the field. Checking the boxes below fires their listeners,
            // and those listeners fill the field map.
            HashMap<String,String>  ownershipMap = details.getOwnerShip().getOwner_ship();
            // A saved House or Shop selects Owned, which shows the owned controls, and ticks the
            // matching box.
            if (ownershipMap.containsKey("House")){
                ownedRadioButton.setChecked(true);
                houseCheckBox.setChecked(true);
            }
            if (ownershipMap.containsKey("Shop")){
                ownedRadioButton.setChecked(true);
                shopCheckBox.setChecked(true);
            }
            if (ownershipMap.containsKey("House") || this.ownershipMap.containsKey("Shop")){
                AppUtils.loadImageInto(getContext(),details.getOwnerShip().getOwnership_image_url(),previewOwnershipImageView);
                showOwnershipLayout();
            }
            if (ownershipMap.containsKey("Rented")){
                rentedRadioButton.setChecked(true);
            }
            // The Aadhaar front, PAN and both address images are always shown from their URLs;
            // only the back image depends on a saved URL.
            AppUtils.loadImageInto(getContext(),details.getAadhar().getAadhar_image_url(),aadharFrontPreviewImageView);
            showAadharFrontLayout();
            // An empty back image URL leaves the back upload button in place.
            if (details != null && !TextUtils.isEmpty(details.getAadhar().getAadhar_back_image_url())) {
            AppUtils.loadImageInto(getContext(),details.getAadhar().getAadhar_back_image_url(),aadharBackPreviewImageView);
                showAadharBackLayout();
            }
            AppUtils.loadImageInto(getContext(),details.getPan().getPan_image_url(),panPreviewImageView);
                showPanLayout();
            AppUtils.loadImageInto(getContext(),details.getAddress().getCurrent_residential_address().getResidential_address_image_url(),previewDocumentImageView);
                showCurrentAddressLayout();
            AppUtils.loadImageInto(getContext(),details.getAddress().getPermanent_address().getPermanant_address_image_url(),previewAddressImageView);
                showPermanentAddressLayout();

    }

    /**
     * Shows a picked Aadhaar front image and hides its upload button; it does nothing before the
     * views are bound.
     */
    public void showAadharFrontPreview(Bitmap bitmap) {
        if (aadharFrontPreviewImageView != null) {
            aadharFrontPreviewImageView.setImageBitmap(bitmap);
            showAadharFrontLayout();
        }
    }
}
