/*
 * Gson model of the owner section of the KYC record, which nests the PAN, Aadhaar, address and
 * ownership objects under their SerializedName keys. Plain getters and setters expose each part,
 * and nothing is checked or derived here. Any part is null when the data does not contain it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The owner part of the KYC record (owner_kyc): name, PAN, Aadhaar, addresses and ownership.
 */
public class OwnerDetails {
    @SerializedName("owner_name")
    public String owner_name;

    @SerializedName("pan")
    public PanDetails pan;

    @SerializedName("aadhar")
    public AadhaarDetails aadhar;

    @SerializedName("address")
    public AddressDetails address;

    /**
     * The key keeps its capital S, so the stored data must spell it ownerShip exactly.
     */
    @SerializedName("ownerShip")
    public OwnershipDetails ownerShip;

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public PanDetails getPan() {
        return pan;
    }

    public void setPan(PanDetails pan) {
        this.pan = pan;
    }

    public AadhaarDetails getAadhar() {
        return aadhar;
    }

    public void setAadhar(AadhaarDetails aadhar) {
        this.aadhar = aadhar;
    }

    public AddressDetails getAddress() {
        return address;
    }

    public void setAddress(AddressDetails address) {
        this.address = address;
    }

    public OwnershipDetails getOwnerShip() {
        return ownerShip;
    }

    public void setOwnerShip(OwnershipDetails ownerShip) {
        this.ownerShip = ownerShip;
    }
}
