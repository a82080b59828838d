// Stand-in for Firebase Dynamic Links (no registry serves Firebase): a long dynamic link, made from
// the domain prefix with the deep link and the Android package as query parameters.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.NonNull;

public final class DynamicLink {

    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }

    /**
     * This builder has no buildShortDynamicLink, unlike Firebase's, which asks the server for a
     * short link.
     */
    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;

        Builder() {
        }

        @NonNull
        public Builder setLink(@NonNull Uri link) {
            this.link = link;
            return this;
        }

        @NonNull
        public Builder setDomainUriPrefix(@NonNull String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        @NonNull
        public Builder setAndroidParameters(@NonNull AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        /** e.g. https://example.page.link?link=https%3A%2F%2Fexample.com%2F&apn=com.example */
        @NonNull
        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix().");
            }
            Uri prefix = Uri.parse(domainUriPrefix);
            Uri.Builder builder = new Uri.Builder()
                    .scheme(prefix.getScheme())
                    .authority(prefix.getAuthority())
                    .path(prefix.getPath());
            if (link != null) {
                builder.appendQueryParameter("link", link.toString());
            }
            if (androidParameters != null) {
                builder.appendQueryParameter("apn", androidParameters.packageName);
            }
            return new DynamicLink(builder.build());
        }
    }

    public static final class AndroidParameters {
        final String packageName;

        private AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        /**
         * Only the package name is set here; Firebase's AndroidParameters.Builder also sets a
         * fallback URL and a minimum version.
         */
        public static final class Builder {
            private final String packageName;

            public Builder(@NonNull String packageName) {
                this.packageName = packageName;
            }

            @NonNull
            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }
}
