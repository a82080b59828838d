/*
 * Binds the views of the fragment_society_registration1 layout into typed fields for a
 * registration form with name, email and number inputs and a next button. inflate builds the tree
 * from the layout, attaches it to a parent if asked, and passes the root to bind. bind finds each
 * of ten required children by id and throws on the first one that is absent. Only five of those
 * children, plus the NestedScrollView root, are kept as public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.belmeria.superstore.R;

public final class SocietyRegistrationBinding {
  public final NestedScrollView rootView;

  public final EditText emailEt;

  public final EditText nameEt;

  public final Button nextBtn;

  public final EditText numberEt;

  public final RelativeLayout trueCallerLayout;

  /**
   * The parameter order matches the call in bind. The three EditText arguments are adjacent and
   * share a type, so swapping emailEt, nameEt or numberEt still compiles but binds the wrong
   * field.
   */
  public SocietyRegistrationBinding(NestedScrollView rootView,
      TextView detailsTextTv, EditText emailEt, EditText nameEt,
      Button nextBtn, EditText numberEt, LinearLayout orViewLayout,
      TextView registerTv, TextView signupTxt, ImageView trueCallerIv,
      RelativeLayout trueCallerLayout) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.nameEt = nameEt;
    this.nextBtn = nextBtn;
    this.numberEt = numberEt;
    this.trueCallerLayout = trueCallerLayout;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static SocietyRegistrationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SocietyRegistrationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always gets the layout root. Attaching is done
    // afterwards with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_society_registration1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView, because it is cast at construction and a
   * ClassCastException follows otherwise.
   */
  public static SocietyRegistrationBinding bind(View rootView) {
    // Every required child is looked up in turn; the first one missing names the exception.
    String missingId;
    // Each failed lookup sets missingId and breaks to the throw. Lookups run in the listed order,
    // so if both detailsTextTv and emailEt are absent, the message names detailsTextTv.
    missingId: {
      TextView detailsTextTv = rootView.findViewById(R.id.detailsTextTv);
      if (detailsTextTv == null) {
        missingId = "detailsTextTv";
        break missingId;
      }

      EditText emailEt = rootView.findViewById(R.id.emailEt);
      if (emailEt == null) {
        missingId = "emailEt";
        break missingId;
      }

      EditText nameEt = rootView.findViewById(R.id.nameEt);
      if (nameEt == null) {
        missingId = "nameEt";
        break missingId;
      }

      Button nextBtn = rootView.findViewById(R.id.nextBtn);
      if (nextBtn == null) {
        missingId = "nextBtn";
        break missingId;
      }

      EditText numberEt = rootView.findViewById(R.id.numberEt);
      if (numberEt == null) {
        missingId = "numberEt";
        break missingId;
      }

      LinearLayout orViewLayout = rootView.findViewById(R.id.orViewLayout);
      if (orViewLayout == null) {
        missingId = "orViewLayout";
        break missingId;
      }

      TextView registerTv = rootView.findViewById(R.id.registerTv);
      if (registerTv == null) {
        missingId = "registerTv";
        break missingId;
      }

      TextView signupTxt = rootView.findViewById(R.id.signupTxt);
      if (signupTxt == null) {
        missingId = "signupTxt";
        break missingId;
      }

      ImageView trueCallerIv = rootView.findViewById(R.id.trueCallerIv);
      if (trueCallerIv == null) {
        missingId = "trueCallerIv";
        break missingId;
      }

      RelativeLayout trueCallerLayout = rootView.findViewById(R.id.trueCallerLayout);
      if (trueCallerLayout == null) {
        missingId = "trueCallerLayout";
        break missingId;
      }

      return new SocietyRegistrationBinding((NestedScrollView) rootView, detailsTextTv, emailEt,
          nameEt, nextBtn, numberEt, orViewLayout, registerTv, signupTxt, trueCallerIv,
          trueCallerLayout);
    }
    // Reachable only through a break, and every break assigns missingId first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
