// Stand-in for the Truecaller SDK (not served by any registry): why a profile was not shared.
package com.truecaller.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the SDK's TrueError, this defines no ERROR_TYPE_ constants for the error types.
 */
public class TrueError implements Parcelable {

    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorType);
    }

    public static final Creator<TrueError> CREATOR = new Creator<TrueError>() {
        @Override
        public TrueError createFromParcel(Parcel in) {
            return new TrueError(in.readInt());
        }

        @Override
        public TrueError[] newArray(int size) {
            return new TrueError[size];
        }
    };
}
