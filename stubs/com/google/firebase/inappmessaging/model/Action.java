// Stand-in for Firebase In-App Messaging's Action, written from this app's callers.
package com.google.firebase.inappmessaging.model;

public class Action {
}
