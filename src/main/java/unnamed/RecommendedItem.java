/*
 * A one-field model filled from records keyed item_id. Because of IgnoreExtraProperties, Firebase
 * skips any other keys in the record.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

/**
 * One recommended or frequently ordered product, of which only the item id is kept.
 */
@IgnoreExtraProperties
public class RecommendedItem {

    /**
     * The Gson name equals the field name, so renaming the Java field keeps the JSON key.
     */
    @SerializedName("item_id")
    public String item_id;

    /**
     * Firebase needs this public no-argument constructor to build instances.
     */
    public RecommendedItem() {
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }
}
