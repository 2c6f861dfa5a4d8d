// Stand-in for the card stack view library, written from this app's callers.
package com.yuyakaido.android.cardstackview;

/** Whether the user may swipe cards by hand: None turns dragging off. */
public enum SwipeableMethod {
    AutomaticAndManual, None
}
