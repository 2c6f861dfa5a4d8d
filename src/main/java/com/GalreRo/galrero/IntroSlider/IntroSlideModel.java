/*
 * Immutable data for one intro slide: an image, a title, a subtitle and a button label. The
 * adapter shows only the image, and the activity copies the three strings into its own text views
 * when a page is selected.
 */
package com.GalreRo.galrero.IntroSlider;

public class IntroSlideModel {
    /**
     * This is an Android drawable resource id, not a bitmap, and it is passed to setImageResource
     * when a slide is bound.
     */
    private final int imageResource;
    private final String text;
    private final String subText;
    private final String buttonText;

    // Constructor
    public IntroSlideModel(int imageResource, String text, String subText, String buttonText) {
        this.imageResource = imageResource;
        this.text = text;
        this.subText = subText;
        this.buttonText = buttonText;
    }

    // Getters
    public int getImageResource() {
        return imageResource;
    }

    public String getText() {
        return text;
    }

    public String getSubText() {
        return subText;
    }

    public String getButtonText() {
        return buttonText;
    }
}
