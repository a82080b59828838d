// Stand-in for the Truecaller SDK (not served by any registry): why a verification request failed.
package com.truecaller.android.sdk;

import androidx.annotation.NonNull;

public class TrueException {

    private final int exceptionType;
    private final String exceptionMessage;

    public TrueException(int exceptionType, @NonNull String exceptionMessage) {
        this.exceptionType = exceptionType;
        this.exceptionMessage = exceptionMessage;
    }

    public int getExceptionType() {
        return exceptionType;
    }

    @NonNull
    public String getExceptionMessage() {
        return exceptionMessage;
    }
}
