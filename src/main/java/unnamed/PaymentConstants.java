/*
 * Two public string keys that other code reads through these static fields.
 */
package unnamed;

public class PaymentConstants {
    public static String URL_KEY = "Url_String";
    public static String PAYTM_ORDER_KEY = "Paytm_Order";
}
