// Stand-in for Firebase In-App Messaging (no registry serves Firebase): a message as a display
// error listener receives it (none is ever made here).
package com.google.firebase.inappmessaging.model;

/**
 * Empty here, unlike the library's class, which has getters such as getMessageType and
 * getCampaignMetadata.
 */
public abstract class InAppMessage {
}
