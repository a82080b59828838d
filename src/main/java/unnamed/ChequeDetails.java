/*
 * Holds a cheque's bank account name, bank name and image URL, mapped by Gson from JSON keys that
 * match the field names.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ChequeDetails {

    /**
     * Gson leaves any of these fields null when its key is absent from the JSON, so callers of the
     * getters must handle null.
     */
    @SerializedName("bank_account_name")
    public String bank_account_name;

    @SerializedName("bank_name")
    public String bank_name;

    @SerializedName("cheque_image_url")
    public String cheque_image_url;

    public String getBank_account_name() {
        return this.bank_account_name;
    }

    public String getBank_name() {
        return this.bank_name;
    }

    public String getCheque_image_url() {
        return this.cheque_image_url;
    }

    public void setBank_account_name(final String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public void setBank_name(final String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCheque_image_url(final String cheque_image_url) {
        this.cheque_image_url = cheque_image_url;
    }
}
