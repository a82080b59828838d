/*
 * Binds a form whose root is a NestedScrollView. It holds text fields for apartment, email, name
 * and number, two autocomplete fields, a language list and a submit button. bind is the only way
 * to obtain one: it checks that every required child exists before it builds the binding.
 * ActivityAccountBinding builds one from its societyView subtree.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

public final class SocietyFormBinding {
  public final EditText apartmentEt;

  public final AutoCompleteTextView blockATv;

  public final AutoCompleteTextView houseAtv;

  public final RecyclerView languageRv;

  public final EditText societyEmailEt;

  public final EditText societyNameEt;

  public final EditText societyNumberEt;

  public final Button societySubmitBtn;

  /**
   * rootView and chooseLangTv are taken as arguments but not stored, so callers cannot reach them
   * through this binding.
   */
  public SocietyFormBinding(NestedScrollView rootView, EditText apartmentEt,
      AutoCompleteTextView blockATv, TextView chooseLangTv,
      AutoCompleteTextView houseAtv, RecyclerView languageRv,
      EditText societyEmailEt, EditText societyNameEt,
      EditText societyNumberEt, Button societySubmitBtn) {
    this.apartmentEt = apartmentEt;
    this.blockATv = blockATv;
    this.houseAtv = houseAtv;
    this.languageRv = languageRv;
    this.societyEmailEt = societyEmailEt;
    this.societyNameEt = societyNameEt;
    this.societyNumberEt = societyNumberEt;
    this.societySubmitBtn = societySubmitBtn;
  }

  /**
   * missingId is set before each lookup, in declaration order. A break therefore names the first
   * absent view, e.g. "Missing required view with ID: houseAtv". A view found under an ID but of
   * another type fails with ClassCastException instead.
   */
  public static SocietyFormBinding bind(View rootView) {
    String missingId;
    missingId: {
      missingId = "apartmentEt";
      EditText apartmentEt = rootView.findViewById(R.id.apartmentEt);
      if (apartmentEt == null) {
        break missingId;
      }

      missingId = "blockATv";
      AutoCompleteTextView blockATv = rootView.findViewById(R.id.blockATv);
      if (blockATv == null) {
        break missingId;
      }

      // This view is required, so a layout without chooseLangTv fails here even though the binding
      // does not keep it.
      missingId = "chooseLangTv";
      TextView chooseLangTv = rootView.findViewById(R.id.chooseLangTv);
      if (chooseLangTv == null) {
        break missingId;
      }

      missingId = "houseAtv";
      AutoCompleteTextView houseAtv = rootView.findViewById(R.id.houseAtv);
      if (houseAtv == null) {
        break missingId;
      }

      missingId = "languageRv";
      // Only the RecyclerView is bound; giving it an adapter and layout manager is left to the
      // caller.
      RecyclerView languageRv = rootView.findViewById(R.id.languageRv);
      if (languageRv == null) {
        break missingId;
      }

      missingId = "societyEmailEt";
      EditText societyEmailEt = rootView.findViewById(R.id.societyEmailEt);
      if (societyEmailEt == null) {
        break missingId;
      }

      missingId = "societyNameEt";
      EditText societyNameEt = rootView.findViewById(R.id.societyNameEt);
      if (societyNameEt == null) {
        break missingId;
      }

      missingId = "societyNumberEt";
      EditText societyNumberEt = rootView.findViewById(R.id.societyNumberEt);
      if (societyNumberEt == null) {
        break missingId;
      }

      missingId = "societySubmitBtn";
      Button societySubmitBtn = rootView.findViewById(R.id.societySubmitBtn);
      if (societySubmitBtn == null) {
        break missingId;
      }

      // The cast requires the root itself to be a NestedScrollView; passing a parent that merely
      // contains the form throws ClassCastException even when every child lookup succeeded.
      return new SocietyFormBinding((NestedScrollView) rootView, apartmentEt, blockATv,
          chooseLangTv, houseAtv, languageRv, societyEmailEt, societyNameEt, societyNumberEt,
          societySubmitBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
