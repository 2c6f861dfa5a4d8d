/*
 * Declares a single callback with no arguments and no return value.
 */
package com.GalreRo.galrero.services;

public interface ThemeChangeListener {
    void onThemeChanged();
}
