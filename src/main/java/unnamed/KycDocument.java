/*
 * Gson-mapped holder for one store document of the KYC record. Each SerializedName key equals its
 * field name, and date is read as a nested ValidityPeriod object. The getters and setters only
 * read and write the public fields, so both paths see the same state.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One store document of the KYC record: its number, the download URL of its uploaded image and
 * its validity dates.
 */
public class KycDocument {
    @SerializedName("document_number")
    public String document_number;

    @SerializedName("document_url")
    public String document_url;

    @SerializedName("date")
    public ValidityPeriod date;

    public String getDocument_number() {
        return document_number;
    }

    public void setDocument_number(String document_number) {
        this.document_number = document_number;
    }

    public String getDocument_url() {
        return document_url;
    }

    public void setDocument_url(String document_url) {
        this.document_url = document_url;
    }

    public ValidityPeriod getDate() {
        return date;
    }

    public void setDate(ValidityPeriod date) {
        this.date = date;
    }
}
