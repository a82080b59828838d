/*
 * View binding for the society registration form layout. bind finds each of six expected children
 * by id and throws NullPointerException naming the first missing one. It keeps the root plus four
 * views: the apartment field, the two auto-complete fields and the next button. The one-argument
 * inflate uses no parent and never attaches. The root must be a NestedScrollView, since bind casts
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.belmeria.superstore.R;

/**
 * Binding for the {@code fragment_society_registration3.xml} layout; holds the views of that
 * layout that the code uses.
 */
public final class SocietyRegistrationBinding2 {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText apartmentEt;

  @NonNull
  public final AutoCompleteTextView blockATv;

  @NonNull
  public final AutoCompleteTextView houseAtv;

  @NonNull
  public final Button nextBtn;

  /**
   * detailsTextTv and signupTxt are accepted but not stored; their lookup only checks that they
   * exist.
   */
  public SocietyRegistrationBinding2(@NonNull NestedScrollView rootView,
      @NonNull EditText apartmentEt, @NonNull AutoCompleteTextView blockATv,
      @NonNull TextView detailsTextTv, @NonNull AutoCompleteTextView houseAtv,
      @NonNull Button nextBtn, @NonNull TextView signupTxt) {
    this.rootView = rootView;
    this.apartmentEt = apartmentEt;
    this.blockATv = blockATv;
    this.houseAtv = houseAtv;
    this.nextBtn = nextBtn;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocietyRegistrationBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocietyRegistrationBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_society_registration3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocietyRegistrationBinding2 bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its view name in missingId, so a null result breaks out of the
    // block with that name for the message below.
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

      missingId = "detailsTextTv";
      TextView detailsTextTv = rootView.findViewById(R.id.detailsTextTv);
      if (detailsTextTv == null) {
        break missingId;
      }

      missingId = "houseAtv";
      AutoCompleteTextView houseAtv = rootView.findViewById(R.id.houseAtv);
      if (houseAtv == null) {
        break missingId;
      }

      missingId = "nextBtn";
      Button nextBtn = rootView.findViewById(R.id.nextBtn);
      if (nextBtn == null) {
        break missingId;
      }

      missingId = "signupTxt";
      TextView signupTxt = rootView.findViewById(R.id.signupTxt);
      if (signupTxt == null) {
        break missingId;
      }

      // Reached only when all six views were found. A root that is not a NestedScrollView throws
      // ClassCastException here.
      return new SocietyRegistrationBinding2((NestedScrollView) rootView, apartmentEt, blockATv,
          detailsTextTv, houseAtv, nextBtn, signupTxt);
    }
    // Reached only through a break, carrying the name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
