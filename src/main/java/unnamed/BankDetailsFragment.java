/*
 * Collects the bank part of KYC and drives its submit. onCreateView binds the fields and sends all
 * three buttons to onClick. The upload button asks the activity for an image source, and the
 * activity later calls setChequeImage. The submit button runs validateFields before the activity's
 * submitKyc. The cheque bitmap is kept in a field so it survives the view being rebuilt, while the
 * uploaded flag lives on the activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.DocumentSubmissionActivity;

/**
 * Bank KYC form, the third page of DocumentSubmissionActivity: bank name, account holder name and
 * a cheque photo. getActivity() is cast to DocumentSubmissionActivity throughout, so the fragment
 * must be hosted by that activity.
 */
public class BankDetailsFragment extends Fragment implements View.OnClickListener {
    public EditText bankNameField, accountNameField;
    public Button uploadChequeButton, submitButton;
    public ImageButton closeChequeButton;
    public RelativeLayout chequeLayout;
    public ImageView chequePreview;
    /**
     * Outlives the view. It is null until an upload arrives and again after the close button is
     * pressed.
     */
    public Bitmap chequeBitmap;

    public BankDetailsFragment() {
    }

    /**
     * Checks the fields in screen order and stops at the first failure. Only a full pass hands
     * the values to the activity.
     */
    public boolean validateFields() {
        // Values are not trimmed, so a field holding only spaces passes the emptiness checks.
        String bankName = bankNameField.getText().toString();
        String accountName = accountNameField.getText().toString();

        if (TextUtils.isEmpty(bankName)) {
            // setError shows the message on the field, and requestFocus moves the cursor there so
            // the failing field is visible.
            bankNameField.setError(getResources().getString(R.string.this_field_is_mandatory));
            bankNameField.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(accountName)) {
            accountNameField.setError(getResources().getString(R.string.this_field_is_mandatory));
            accountNameField.requestFocus();
            return false;
        }

        // The flag lives on the activity and is cleared by the close button in onClick.
        if (!((DocumentSubmissionActivity) getActivity()).chequeUploaded) {
            ((DocumentSubmissionActivity) getActivity()).showToast("Please upload the cheque");
            return false;
        }

        ((DocumentSubmissionActivity) getActivity()).setBankDetails(accountName, bankName);
        return true;
    }

    /**
     * Called by the activity once the cheque upload is done. Does nothing visible until the view
     * exists; onCreateView then shows the kept bitmap.
     */
    public void setChequeImage(Bitmap imageBitmap) {
        chequeBitmap = imageBitmap;
        showChequeImage();
    }

    public void showChequeImage() {
        // Changes nothing unless both the view and a bitmap exist.
        if (chequePreview != null && chequeBitmap != null) {
            chequePreview.setImageBitmap(chequeBitmap);
            chequeLayout.setVisibility(View.VISIBLE);
            // The preview takes the upload button's place; the close button reverses both changes.
            uploadChequeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The activity runs the picker and the upload and reports back through setChequeImage.
            case R.id.upload_cheque_button:
                ((DocumentSubmissionActivity) getActivity()).showImageSourceDialog("cheque");
                break;
            // Closing the preview also clears the activity's upload flag, so validation asks for
            // the cheque again.
            case R.id.close_cheque_image_button:
                ((DocumentSubmissionActivity) getActivity()).chequeUploaded = false;
                chequeBitmap = null;
                uploadChequeButton.setVisibility(View.VISIBLE);
                chequeLayout.setVisibility(View.GONE);
                break;
            case R.id.submit_button:
                // A failed check has already shown its own error or toast, so nothing more is done
                // here.
                if (validateFields()) {
                    ((DocumentSubmissionActivity) getActivity()).submitKyc();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached; the fragment manager adds it to the container.
        View view = inflater.inflate(R.layout.layout_bank_details, container, false);

        bankNameField = view.findViewById(R.id.bank_name_et);
        accountNameField = view.findViewById(R.id.account_name_et);
        uploadChequeButton = view.findViewById(R.id.upload_cheque_button);
        chequeLayout = view.findViewById(R.id.cheque_image_layout);
        chequePreview = view.findViewById(R.id.preview_cheque_image_view);
        closeChequeButton = view.findViewById(R.id.close_cheque_image_button);
        submitButton = view.findViewById(R.id.submit_button);

        uploadChequeButton.setOnClickListener(this);
        closeChequeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Shows a bitmap that arrived before this view existed, or one kept from an earlier view.
        showChequeImage();
        return view;
    }
}
