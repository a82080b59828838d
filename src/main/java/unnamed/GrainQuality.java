/*
 * Plain data holder for one item's grain measurements, with every value kept as a String and
 * colour text in several languages. Gson maps each field to the JSON key named in @SerializedName.
 * Firebase's database mapper works through the public fields and getters and setters, and
 * @IgnoreExtraProperties makes it skip stored keys that have no matching property instead of
 * warning about them.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

/**
 * Firebase's mapper needs the implicit no-argument constructor to create instances.
 */
@IgnoreExtraProperties
public class GrainQuality {

    /**
     * Values are strings, not numbers, so callers must parse measurements such as "5.2"
     * themselves.
     */
    @SerializedName("average_length")
    public String average_length;
    @SerializedName("average_width")
    public String average_width;
    @SerializedName("broken_grains")
    public String broken_grains;
    @SerializedName("broken_grains_percentage")
    public String broken_grains_percentage;
    @SerializedName("chalkiness")
    public String chalkiness;
    @SerializedName("color")
    public String color;
    /**
     * Gujarati, Hindi and Marathi colour text sit in separate fields next to color, and no method
     * here chooses between them.
     */
    @SerializedName("color_gujrati")
    public String color_gujrati;
    @SerializedName("color_hindi")
    public String color_hindi;
    @SerializedName("color_marathi")
    public String color_marathi;
    /**
     * A String here, while Orders exposes its item id as a long, so a comparison between them
     * needs a conversion.
     */
    @SerializedName("item_id")
    public String item_id;
    @SerializedName("shape")
    public String shape;

    public String getAverage_length() {
        return average_length;
    }

    public String getAverage_width() {
        return average_width;
    }

    public String getBroken_grains() {
        return broken_grains;
    }

    public String getBroken_grains_percentage() {
        return broken_grains_percentage;
    }

    public String getChalkiness() {
        return chalkiness;
    }

    public String getColor() {
        return color;
    }

    public String getColor_gujrati() {
        return color_gujrati;
    }

    public String getColor_hindi() {
        return color_hindi;
    }

    public String getColor_marathi() {
        return color_marathi;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getShape() {
        return shape;
    }

    /**
     * Setters store values exactly as given, with no parsing or checks.
     */
    public void setAverage_length(String average_length) {
        this.average_length = average_length;
    }

    public void setAverage_width(String average_width) {
        this.average_width = average_width;
    }

    public void setBroken_grains(String broken_grains) {
        this.broken_grains = broken_grains;
    }

    public void setBroken_grains_percentage(String broken_grains_percentage) {
        this.broken_grains_percentage = broken_grains_percentage;
    }

    public void setChalkiness(String chalkiness) {
        this.chalkiness = chalkiness;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColor_gujrati(String color_gujrati) {
        this.color_gujrati = color_gujrati;
    }

    public void setColor_hindi(String color_hindi) {
        this.color_hindi = color_hindi;
    }

    public void setColor_marathi(String color_marathi) {
        this.color_marathi = color_marathi;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }
}
