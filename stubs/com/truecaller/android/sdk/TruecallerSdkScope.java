// Stand-in for the Truecaller SDK (not served by any registry): the options TruecallerSDK is
// initialised with.
package com.truecaller.android.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

public class TruecallerSdkScope {

    final Context context;
    final ITrueCallback callback;
    final int consentMode;
    final int consentTitleOption;
    final int footerType;
    final int sdkOptions;

    private TruecallerSdkScope(Builder builder) {
        context = builder.context;
        callback = builder.callback;
        consentMode = builder.consentMode;
        consentTitleOption = builder.consentTitleOption;
        footerType = builder.footerType;
        sdkOptions = builder.sdkOptions;
    }

    public static class Builder {
        private final Context context;
        private final ITrueCallback callback;
        private int consentMode;
        private int consentTitleOption;
        private int footerType;
        private int sdkOptions;

        public Builder(@NonNull Context context, @NonNull ITrueCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public Builder consentMode(int consentMode) {
            this.consentMode = consentMode;
            return this;
        }

        public Builder consentTitleOption(int consentTitleOption) {
            this.consentTitleOption = consentTitleOption;
            return this;
        }

        public Builder footerType(int footerType) {
            this.footerType = footerType;
            return this;
        }

        public Builder sdkOptions(int sdkOptions) {
            this.sdkOptions = sdkOptions;
            return this;
        }

        public TruecallerSdkScope build() {
            return new TruecallerSdkScope(this);
        }
    }
}
