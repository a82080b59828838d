// Stand-in for the Truecaller SDK (not served by any registry): the profile a Truecaller user
// shares.
package com.truecaller.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only five profile fields are kept here; the SDK's TrueProfile carries others too, such as
 * gender, city, avatarUrl and jobTitle.
 */
public class TrueProfile implements Parcelable {

    public String firstName;
    public String lastName;
    /** With the country code, e.g. "+919876543210". */
    public String phoneNumber;
    public String countryCode;
    public String email;

    public TrueProfile() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(phoneNumber);
        dest.writeString(countryCode);
        dest.writeString(email);
    }

    public static final Creator<TrueProfile> CREATOR = new Creator<TrueProfile>() {
        @Override
        public TrueProfile createFromParcel(Parcel in) {
            TrueProfile profile = new TrueProfile();
            profile.firstName = in.readString();
            profile.lastName = in.readString();
            profile.phoneNumber = in.readString();
            profile.countryCode = in.readString();
            profile.email = in.readString();
            return profile;
        }

        @Override
        public TrueProfile[] newArray(int size) {
            return new TrueProfile[size];
        }
    };
}
