// Stand-in for the card stack view library, written from this app's callers.
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.List;

/** The way a card is dragged or swiped. */
public enum Direction {
    Left, Right, Top, Bottom;

    /** All four directions. */
    public static final List<Direction> FREEDOM = Arrays.asList(Left, Right, Top, Bottom);
}
