// Stand-in for the card stack view library, written from this app's callers.
package com.yuyakaido.android.cardstackview;

import android.view.View;

/** Callbacks from CardStackLayoutManager about the top card. */
public interface CardStackListener {

    /** The top card is being dragged; ratio is the drag over the view's width or height, up to 1. */
    void onCardDragging(Direction direction, float ratio);

    /** The top card was swiped away; getTopPosition() is already the next card. */
    void onCardSwiped(Direction direction);

    void onCardRewound();

    /** A drag was released short of the swipe threshold and the card went back. */
    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
