/*
 * Gson model for a residential address and its supporting document. Each field is mapped by
 * @SerializedName to a JSON key of the same name, and a key absent from the JSON leaves its field
 * null. The fields are public, so the getters and setters are one way in alongside direct access;
 * neither validates nor trims values.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ResidentialDetails {
    @SerializedName("address1")
    public String address1;
    @SerializedName("address2")
    public String address2;
    @SerializedName("proof_type")
    public String proof_type;
    /**
     * The image location is kept as a plain string; nothing here checks its format.
     */
    @SerializedName("residential_address_image_url")
    public String residential_address_image_url;
    @SerializedName("residential_document_number")
    public String residential_document_number;
    @SerializedName("residential_type")
    public String residential_type;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getProof_type() {
        return proof_type;
    }

    public void setProof_type(String proof_type) {
        this.proof_type = proof_type;
    }

    public String getResidential_address_image_url() {
        return residential_address_image_url;
    }

    public void setResidential_address_image_url(String residential_address_image_url) {
        this.residential_address_image_url = residential_address_image_url;
    }

    public String getResidential_document_number() {
        return residential_document_number;
    }

    public void setResidential_document_number(String residential_document_number) {
        this.residential_document_number = residential_document_number;
    }

    public String getResidential_type() {
        return residential_type;
    }

    public void setResidential_type(String residential_type) {
        this.residential_type = residential_type;
    }
}
