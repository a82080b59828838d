/*
 * Gson model with plain accessors; the SerializedName keys match the field names, so a renamed
 * field keeps its stored key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The owner's PAN: its number and the download URL of its uploaded image.
 */
public class PanDetails {
    @SerializedName("pan_card")
    public String pan_card;

    @SerializedName("pan_image_url")
    public String pan_image_url;

    public String getPan_card() {
        return pan_card;
    }

    public void setPan_card(String pan_card) {
        this.pan_card = pan_card;
    }

    public String getPan_image_url() {
        return pan_image_url;
    }

    public void setPan_image_url(String pan_image_url) {
        this.pan_image_url = pan_image_url;
    }
}
