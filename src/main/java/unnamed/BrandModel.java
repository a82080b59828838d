/*
 * Holds one brand's name, three other-language versions of it and an image URL, which Gson fills
 * from JSON through the @SerializedName keys; each getter and setter just reads or writes its
 * matching public field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class BrandModel {
    @SerializedName("brand")
    public String brand;
    @SerializedName("brand_gujarati")
    public String brand_gujarati;
    @SerializedName("brand_hindi")
    public String brand_hindi;
    @SerializedName("brand_marathi")
    public String brand_marathi;
    @SerializedName("image_url")
    public String image_url;

    /**
     * Gson can build the object through this no-argument constructor; every field stays null until
     * JSON or a setter gives it a value.
     */
    public BrandModel() {
    }

    public String getBrand() {
        return brand;
    }

    public String getBrand_gujarati() {
        return brand_gujarati;
    }

    public String getBrand_hindi() {
        return brand_hindi;
    }

    public String getBrand_marathi() {
        return brand_marathi;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrand_gujarati(String brand_gujarati) {
        this.brand_gujarati = brand_gujarati;
    }

    public void setBrand_hindi(String brand_hindi) {
        this.brand_hindi = brand_hindi;
    }

    public void setBrand_marathi(String brand_marathi) {
        this.brand_marathi = brand_marathi;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
