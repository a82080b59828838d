// Stand-in for the Truecaller SDK (not served by any registry): who asks the Truecaller app for a
// profile, sent to it with the sign-in request.
package com.truecaller.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class PartnerInformation implements Parcelable {

    public final String truesdkVersion;
    public final String partnerKey;
    public final String partnerPackageName;
    public final String appKey;
    public final String requestNonce;
    public final Locale locale;

    public PartnerInformation(String truesdkVersion, String partnerKey, String partnerPackageName,
            String appKey, String requestNonce, Locale locale) {
        this.truesdkVersion = truesdkVersion;
        this.partnerKey = partnerKey;
        this.partnerPackageName = partnerPackageName;
        this.appKey = appKey;
        this.requestNonce = requestNonce;
        this.locale = locale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(truesdkVersion);
        dest.writeString(partnerKey);
        dest.writeString(partnerPackageName);
        dest.writeString(appKey);
        dest.writeString(requestNonce);
        dest.writeSerializable(locale);
    }

    public static final Creator<PartnerInformation> CREATOR = new Creator<PartnerInformation>() {
        @Override
        public PartnerInformation createFromParcel(Parcel in) {
            return new PartnerInformation(in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), (Locale) in.readSerializable());
        }

        @Override
        public PartnerInformation[] newArray(int size) {
            return new PartnerInformation[size];
        }
    };
}
