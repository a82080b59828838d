// Stand-in for Firebase In-App Messaging (no registry serves Firebase): only the error reasons a
// display error listener receives.
package com.google.firebase.inappmessaging;

/**
 * Holds only the error reasons, while the library's interface also declares callbacks such as
 * impressionDetected and messageDismissed.
 */
public interface FirebaseInAppMessagingDisplayCallbacks {

    enum InAppMessagingErrorReason {
        UNSPECIFIED_RENDER_ERROR,
        IMAGE_FETCH_ERROR,
        IMAGE_DISPLAY_ERROR,
        IMAGE_UNSUPPORTED_FORMAT
    }
}
