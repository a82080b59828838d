package unnamed;

import com.google.gson.annotations.SerializedName;

public class AddressDetails {
    @SerializedName("current_residential_address")
    public CurrentResidentialAddress current_residential_address;
    /**
     * Gson fills this field from the JSON key spelled exactly as written here, not from the Java
     * name, so the sender and this annotation must keep the same spelling.
     */
    @SerializedName("permanent_addresss")
    public PermanentAddress permanent_address;

    public CurrentResidentialAddress getCurrent_residential_address() {
        return current_residential_address;
    }

    public PermanentAddress getPermanent_address() {
        return permanent_address;
    }

    public void setCurrent_residential_address(CurrentResidentialAddress current_residential_address) {
        this.current_residential_address = current_residential_address;
    }

    public void setPermanent_address(PermanentAddress permanent_address) {
        this.permanent_address = permanent_address;
    }

}
