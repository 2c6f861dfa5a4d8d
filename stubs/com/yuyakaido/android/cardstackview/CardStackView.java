// Stand-in for the card stack view library, written from this app's callers.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows its items as a stack of cards. It needs a CardStackLayoutManager, which
 * lays out the cards and handles the drag of the top card.
 */
public class CardStackView extends RecyclerView {

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes over a drag that started on the top card, so taps still reach the card's buttons. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return manager().onTouch(e, true);
    }

    /** Gets the drag after it was taken over, or from its start when no child took the touch. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return manager().onTouch(e, false);
    }

    /** Brings the last swiped card back, if there is one. */
    public void rewind() {
        manager().rewind();
    }

    private CardStackLayoutManager manager() {
        return (CardStackLayoutManager) getLayoutManager();
    }
}
