/*
 * Plain record of a customer query and its answer, with every value held as an unparsed string.
 * Gson maps each field to the snake_case name in its annotation. Firebase Realtime Database
 * ignores stored properties that the class lacks.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class CustomerQuery {
    @SerializedName("date")
    public String date;
    @SerializedName("query")
    public String query;
    @SerializedName("mobile_number")
    public String mobile_number;
    @SerializedName("retailer_id")
    public String retailer_id;
    @SerializedName("answer")
    public String answer;
    @SerializedName("file_name")
    public String file_name;

    /**
     * Date is a string like the rest, with no parsing or checks in this class.
     */
    public String getDate() {
        return date;
    }

    public String getQuery() {
        return query;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getRetailer_id() {
        return retailer_id;
    }

    public String getAnswer() {
        return answer;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setRetailer_id(String retailer_id) {
        this.retailer_id = retailer_id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
