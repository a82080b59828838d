/*
 * An immutable pair of integers with one derived check.
 */
package unnamed;

/**
 * The options a TruecallerSignInClient is built with: the consent screen style and the
 * verification option, as TruecallerSdkScope names them.
 */
public class SdkOptions {
    public final int consentMode;
    /**
     * Only this value drives isPopupAllowed: 0 gives false, while 1 or any other value, negative
     * included, gives true.
     */
    public final int sdkOptions;

    public SdkOptions(int consentMode, int sdkOptions) {
        this.consentMode = consentMode;
        this.sdkOptions = sdkOptions;
    }

    /**
     * Option 0 verifies Truecaller users only, so no other sign-in popup is offered; any other
     * option allows it.
     */
    public boolean isPopupAllowed() {
        return sdkOptions != 0;
    }
}
