/*
 * Holds one customer's address as a Gson-mapped data object. Each public field is bound to the
 * JSON key named in its annotation, and the getters and setters read and write those same fields
 * without checks, so a null stays null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CustomerAddress {
    @SerializedName("address1")
    public String address1;

    @SerializedName("address2")
    public String address2;

    /**
     * The JSON key is spelled exactly as the server sends it; changing the annotation's spelling
     * would stop Gson from filling this field.
     */
    @SerializedName("permanant_address_image_url")
    public String permanant_address_image_url;

    @SerializedName("state")
    public String state;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getPermanant_address_image_url() {
        return permanant_address_image_url;
    }

    public String getState() {
        return state;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setPermanant_address_image_url(String permanant_address_image_url) {
        this.permanant_address_image_url = permanant_address_image_url;
    }

    public void setState(String state) {
        this.state = state;
    }
}
