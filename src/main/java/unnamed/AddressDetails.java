/*
 * Holds a customer's current residential address and permanent address as two nested objects,
 * which Gson reads from and writes to the JSON keys named in the annotations; the getters and
 * setters read and replace these fields without checks.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AddressDetails {
    @SerializedName("current_residential_address")
    public ResidentialDetails current_residential_address;
    @SerializedName("permanent_addresss")
    public CustomerAddress permanent_address;

    public ResidentialDetails getCurrent_residential_address() {
        return current_residential_address;
    }

    public CustomerAddress getPermanent_address() {
        return permanent_address;
    }

    public void setCurrent_residential_address(ResidentialDetails current_residential_address) {
        this.current_residential_address = current_residential_address;
    }

    public void setPermanent_address(CustomerAddress permanent_address) {
        this.permanent_address = permanent_address;
    }

}
