// Stand-in for Firebase In-App Messaging's InAppMessage, written from this app's callers.
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
}
