/*
 * Creates a checkout keyed from a stored preference and builds the options for one payment: a
 * fixed name, description and INR currency, plus the amount in paise. applyPrefill then adds the
 * payer's email and contact, as a nested object, to an options object that createOptions built.
 */
package unnamed;

import com.razorpay.Checkout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the Razorpay checkout: the key from Remote Config (pref razor_pay_live_key) and the
 * options of one payment in Indian rupees.
 */
public final class RazorpayHelper {

    private RazorpayHelper() {
    }

    public static Checkout newCheckout() {
        Checkout checkout = new Checkout();
        checkout.setKeyID(PreferenceStore.getString("razor_pay_live_key", ""));
        return checkout;
    }

    /**
     * Razorpay takes the amount in paise, e.g. 250.50 rupees is 25050.
     */
    public static JSONObject createOptions(float rupees) throws JSONException {
        JSONObject options = new JSONObject();
        options.put("name", "SuperStore");
        options.put("description", "Order payment");
        options.put("currency", "INR");
        // Math.round on a float returns an int, and the rounding absorbs float error: 19.99f times
        // 100 is about 1998.99997, which becomes 1999.
        options.put("amount", Math.round(rupees * 100));
        return options;
    }

    /**
     * Any earlier prefill key on the same options object is replaced by a fresh object holding
     * both fields.
     */
    public static void applyPrefill(JSONObject options, String email, String contact) throws JSONException {
        JSONObject prefill = new JSONObject();
        prefill.put("email", email);
        prefill.put("contact", contact);
        options.put("prefill", prefill);
    }
}
