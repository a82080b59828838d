// Stand-in for the Truecaller SDK (not served by any registry): the Truecaller app's answer to a
// sign-in request, a profile or an error. In a result Bundle this stand-in reads them under the
// keys "TRUEPROFILE" and "TRUEERROR".
package com.truecaller.android.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class TrueResponse implements Parcelable {

    public TrueProfile trueProfile;
    public TrueError trueError;

    public TrueResponse(Bundle bundle) {
        bundle.setClassLoader(TrueResponse.class.getClassLoader());
        trueProfile = bundle.getParcelable("TRUEPROFILE");
        trueError = bundle.getParcelable("TRUEERROR");
    }

    TrueResponse(Parcel in) {
        trueProfile = in.readParcelable(TrueProfile.class.getClassLoader());
        trueError = in.readParcelable(TrueError.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(trueProfile, flags);
        dest.writeParcelable(trueError, flags);
    }

    public static final Creator<TrueResponse> CREATOR = new Creator<TrueResponse>() {
        @Override
        public TrueResponse createFromParcel(Parcel in) {
            return new TrueResponse(in);
        }

        @Override
        public TrueResponse[] newArray(int size) {
            return new TrueResponse[size];
        }
    };
}
