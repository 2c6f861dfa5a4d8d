package com.GalreRo.galrero.CardSlider;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Compares the old and new card lists for DiffUtil. Cards are the same quote when their quoteId
 * matches, and unchanged when their text and image match too.
 */
public class SliderCardStackCallback extends DiffUtil.Callback {

    private final List<SliderCardStackModel> old;
    private final List<SliderCardStackModel> newList;

    public SliderCardStackCallback(List<SliderCardStackModel> old, List<SliderCardStackModel> newList) {
        this.old = old;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return old.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(old.get(oldItemPosition).getQuoteId(), newList.get(newItemPosition).getQuoteId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        SliderCardStackModel a = old.get(oldItemPosition);
        SliderCardStackModel b = newList.get(newItemPosition);
        return areItemsTheSame(oldItemPosition, newItemPosition)
                && Objects.equals(a.getQuoteText(), b.getQuoteText())
                && Objects.equals(a.getImage(), b.getImage());
    }
}
