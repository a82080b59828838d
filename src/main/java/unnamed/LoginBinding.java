/*
 * View binding for the activity_login layout. inflate builds the view tree, and bind looks up each
 * required child by resource ID, throwing a NullPointerException that names the first one missing.
 * The included callForQueryLayout is wrapped in its own CallForQueryBinding. The constructor then
 * copies the found views into fields, several under names that differ from their IDs, such as
 * mobileNumberInput for mobile_number_et.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belmeria.superstore.R;

public final class LoginBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CallForQueryBinding callForQueryBinding;

  /**
   * Found by R.id.coordinatorLayout under the root and held in a field separate from rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Button loginButton;

  /**
   * Bound to R.id.mobile_number_et.
   */
  @NonNull
  public final EditText mobileNumberInput;

  /**
   * firstMessage through fifthMessage hold msgTv1 through msgTv5, in that order.
   */
  @NonNull
  public final TextView firstMessage;

  @NonNull
  public final TextView secondMessage;

  @NonNull
  public final TextView thirdMessage;

  @NonNull
  public final TextView fourthMessage;

  @NonNull
  public final TextView fifthMessage;

  @NonNull
  public final TextView otpNotReceivedText;

  /**
   * Bound to R.id.resendOTPBtn and typed as a TextView, not a Button.
   */
  @NonNull
  public final TextView resendOtpButton;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final RelativeLayout trueCallerLayout;

  public LoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CallForQueryBinding callForQueryBinding,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Button loginButton,
      @NonNull CardView loginCardLl, @NonNull ImageView loginViaTruecallerTv,
      @NonNull EditText mobileNumberEt, @NonNull TextView msgTv1, @NonNull TextView msgTv2,
      @NonNull TextView msgTv3, @NonNull TextView msgTv4, @NonNull TextView msgTv5,
      @NonNull TextView otpNotReceivedTv, @NonNull TextView resendOtpButton,
      @NonNull TextView timerTv, @NonNull RelativeLayout trueCallerLayout) {
    this.rootView = rootView;
    this.callForQueryBinding = callForQueryBinding;
    this.coordinatorLayout = coordinatorLayout;
    this.loginButton = loginButton;
    this.mobileNumberInput = mobileNumberEt;
    this.firstMessage = msgTv1;
    this.secondMessage = msgTv2;
    this.thirdMessage = msgTv3;
    this.fourthMessage = msgTv4;
    this.fifthMessage = msgTv5;
    this.otpNotReceivedText = otpNotReceivedTv;
    this.resendOtpButton = resendOtpButton;
    this.timerText = timerTv;
    this.trueCallerLayout = trueCallerLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build the root's layout
    // parameters for that container, while bind runs on the unattached root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    String id;
    // Each step records an ID name before its lookup, and a null result breaks out so the throw
    // below reports it. The recorded names are camel-case forms: a missing R.id.login_btn reports
    // "loginBtn", which differs from the ID written in the XML.
    missingId: {
      id = "callForQueryLayout";
      View callForQueryLayout = rootView.findViewById(R.id.callForQueryLayout);
      if (callForQueryLayout == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so it already exists even when a
      // later view turns out to be missing.
      CallForQueryBinding binding_callForQueryLayout = CallForQueryBinding.bind(callForQueryLayout);

      id = "coordinatorLayout";
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = "loginBtn";
      Button loginButton = rootView.findViewById(R.id.login_btn);
      if (loginButton == null) {
        break missingId;
      }

      id = "loginCardLl";
      CardView loginCardLl = rootView.findViewById(R.id.loginCardLl);
      if (loginCardLl == null) {
        break missingId;
      }

      id = "loginViaTruecallerTv";
      ImageView loginViaTruecallerTv = rootView.findViewById(R.id.login_via_truecaller_tv);
      if (loginViaTruecallerTv == null) {
        break missingId;
      }

      id = "mobileNumberEt";
      EditText mobileNumberEt = rootView.findViewById(R.id.mobile_number_et);
      if (mobileNumberEt == null) {
        break missingId;
      }

      id = "msgTv1";
      TextView msgTv1 = rootView.findViewById(R.id.msgTv1);
      if (msgTv1 == null) {
        break missingId;
      }

      id = "msgTv2";
      TextView msgTv2 = rootView.findViewById(R.id.msgTv2);
      if (msgTv2 == null) {
        break missingId;
      }

      id = "msgTv3";
      TextView msgTv3 = rootView.findViewById(R.id.msgTv3);
      if (msgTv3 == null) {
        break missingId;
      }

      id = "msgTv4";
      TextView msgTv4 = rootView.findViewById(R.id.msgTv4);
      if (msgTv4 == null) {
        break missingId;
      }

      id = "msgTv5";
      TextView msgTv5 = rootView.findViewById(R.id.msgTv5);
      if (msgTv5 == null) {
        break missingId;
      }

      id = "otpNotReceivedTv";
      TextView otpNotReceivedTv = rootView.findViewById(R.id.otp_not_received_tv);
      if (otpNotReceivedTv == null) {
        break missingId;
      }

      id = "resendOTPBtn";
      TextView resendOTPBtn = rootView.findViewById(R.id.resendOTPBtn);
      if (resendOTPBtn == null) {
        break missingId;
      }

      id = "timerTv";
      TextView timerTv = rootView.findViewById(R.id.timerTv);
      if (timerTv == null) {
        break missingId;
      }

      id = "trueCallerLayout";
      RelativeLayout trueCallerLayout = rootView.findViewById(R.id.trueCallerLayout);
      if (trueCallerLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; otherwise it throws
      // ClassCastException.
      return new LoginBinding((CoordinatorLayout) rootView, binding_callForQueryLayout,
          coordinatorLayout, loginButton, loginCardLl, loginViaTruecallerTv, mobileNumberEt, msgTv1,
          msgTv2, msgTv3, msgTv4, msgTv5, otpNotReceivedTv, resendOTPBtn, timerTv, trueCallerLayout);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
