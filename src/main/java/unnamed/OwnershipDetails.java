/*
 * Gson model for the ownership part of the owner's KYC data, read and written through plain
 * accessors with no checks.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * How the owner holds the premises, and the download URL of the uploaded proof.
 */
public class OwnershipDetails {
    /**
     * The chosen ownership options ("Shop", "House", "Rented"), each mapped to itself.
     */
    @SerializedName("owner_ship")
    public HashMap<String, String> owner_ship;

    /**
     * Null unless it is set or present in the data.
     */
    @SerializedName("ownership_image_url")
    public String ownership_image_url;

    public HashMap<String, String> getOwner_ship() {
        return owner_ship;
    }

    public void setOwner_ship(HashMap<String, String> owner_ship) {
        this.owner_ship = owner_ship;
    }

    public String getOwnership_image_url() {
        return ownership_image_url;
    }

    public void setOwnership_image_url(String ownership_image_url) {
        this.ownership_image_url = ownership_image_url;
    }
}
