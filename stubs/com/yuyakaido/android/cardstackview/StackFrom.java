// Stand-in for the card stack view library, written from this app's callers.
package com.yuyakaido.android.cardstackview;

/** Where the lower cards peek out: None keeps them behind the top card, Top moves them upward. */
public enum StackFrom {
    None, Top
}
