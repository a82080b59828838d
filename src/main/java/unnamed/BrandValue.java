/*
 * Plain holder of a brand name and its amount; the public fields and the getters and setters reach
 * the same values.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the brand-wise minimum order values, read by Gson from the MOV_BRAND_WISE JSON list.
 * A missing value reads as 0.
 */
public class BrandValue {
    /**
     * Gson matches JSON keys by these annotations, so renaming a field leaves parsing unchanged.
     */
    @SerializedName("brand")
    public String brand;

    @SerializedName("value")
    public long value;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
