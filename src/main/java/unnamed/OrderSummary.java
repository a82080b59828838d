/*
 * Gson model for a monthly order summary, with each field filled from the JSON key in its
 * SerializedName. All three are Strings, so callers must parse them before any arithmetic.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class OrderSummary {
    @SerializedName("order_this_month")
    public String orderThisMonth;
    @SerializedName("order_this_month_overall")
    public String orderThisMonthOverall;
    @SerializedName("order_this_month_overall_without_sugar")
    public String orderThisMonthOverallWithoutSugar;

    public String getOrderThisMonth() {
        return orderThisMonth;
    }

    public String getOrderThisMonthOverall() {
        return orderThisMonthOverall;
    }

    public String getOrderThisMonthOverallWithoutSugar() {
        return orderThisMonthOverallWithoutSugar;
    }

    public void setOrderThisMonth(String orderThisMonth) {
        this.orderThisMonth = orderThisMonth;
    }

    public void setOrderThisMonthOverall(String orderThisMonthOverall) {
        this.orderThisMonthOverall = orderThisMonthOverall;
    }

    public void setOrderThisMonthOverallWithoutSugar(String orderThisMonthOverallWithoutSugar) {
        this.orderThisMonthOverallWithoutSugar = orderThisMonthOverallWithoutSugar;
    }
}
