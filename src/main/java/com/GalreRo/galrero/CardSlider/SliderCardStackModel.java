/*
 * Holds one quote card: its text, an asset image file name and an id matched against saved
 * favourites.
 */
package com.GalreRo.galrero.CardSlider;

public class SliderCardStackModel {

    private String image;
    private String quoteText;
    private String quoteId;

    public SliderCardStackModel() {
    }

    /**
     * Arguments come text first, then image, then id, unlike the field order.
     */
    public SliderCardStackModel(String text, String image, String quoteId) {
        this.image = image;
        this.quoteText = text;
        this.quoteId = quoteId;
    }

    public String getImage() {
        return image;
    }

    public String getQuoteText() {
        return quoteText;
    }

    public String getQuoteId() {
        return quoteId;
    }
}
