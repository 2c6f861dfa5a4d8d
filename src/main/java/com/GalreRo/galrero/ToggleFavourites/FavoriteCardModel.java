/*
 * Holds one favourite quote: its id, its text, the file name of its asset image and a mutable
 * favourite flag. The adapter loads the image from the assets Images folder, and removal matches
 * stored favourites by id.
 */
package com.GalreRo.galrero.ToggleFavourites;

public class FavoriteCardModel {

    /**
     * Removal deletes every stored favourite whose id equals this one, so stored ids must not be
     * null.
     */
    private final String id;
    private final String text;
    private final String image;

    /**
     * This is the only field that can change after construction.
     */
    private boolean isFavorite; // Mark as favorite

    // Constructor to initialize fields
    public FavoriteCardModel(String id, String text, String image, boolean isFavorite) {
        this.id = id;
        this.text = text;
        this.isFavorite = isFavorite;
        this.image = image;
    }

    public String getFavQuoteId() {
        return id;
    }

    public String getFavQuoteText() {
        return text;
    }

    public String getFavQuoteImage() {
        return image;
    }
    // Getter and setter for favorite status
    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }
}
