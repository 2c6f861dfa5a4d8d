package com.GalreRo.galrero.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.GalreRo.galrero.CardSlider.SliderCardStackModel;
import com.GalreRo.galrero.ToggleFavourites.FavoriteCardModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * These are static helpers over SharedPreferences: app settings in AppPrefs, favourites as one
 * JSON string in FavPreferences, and unlocked categories in QuotePrefs. There is also an in-memory
 * quote list shared by every caller.
 */
public class CommonService {

    private static final Gson gson = new Gson();

    private static final List<SliderCardStackModel> quoteList = new ArrayList<>();
    private static final String PREFS_NAME = "AppPrefs";
    private static final String KEY_IS_FIRST_TIME_LAUNCH = "isFirstTimeLaunch";
    private static final String KEY_IS_DARK_THEME = "isDarkTheme";
    private static final String LANGUAGE_KEY = "language_key";
    private static final String CATEGORY_KEY = "category_key";
    private static final String IS_RATING = "is_rating";
    private static final String DEFAULT_LANGUAGE = "english";
    private static final String DEFAULT_CATEGORY = "positivity";
    private static final String FAV_PREF_NAME = "FavPreferences";
    private static final String FAV_KEY_LIST = "fav_list";

    // Check if it's the first time the app is launched
    public static boolean getFirstTimeLaunch(Context context) {
        // This returns true until setFirstTimeLaunch has stored false.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_IS_FIRST_TIME_LAUNCH, true);
    }

    // Set that the app has been launched for the first time
    public static void setFirstTimeLaunch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_IS_FIRST_TIME_LAUNCH, false);
        editor.apply();
    }

    // Save the language setting to SharedPreferences
    public static void setLanguage(String language, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after this sees the new value.
        prefs.edit().putString(LANGUAGE_KEY, language).apply();
    }

    // Retrieve the language setting, returning a default language if not set
    public static String getLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(LANGUAGE_KEY, DEFAULT_LANGUAGE);
    }

    // Save the category setting to SharedPreferences
    public static void setCategory(String category, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(CATEGORY_KEY, category).apply();
    }

    // Retrieve the category setting, returning a default category if not set
    public static String getCategory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(CATEGORY_KEY, DEFAULT_CATEGORY);
    }

    // Save the rating status
    public static void setRatingGiven(Context context, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(IS_RATING, value).apply();
    }

    // Check if rating has been given
    public static boolean isRatingGiven(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_RATING, false);
    }

    // Save the list of favorite items to SharedPreferences asynchronously
    public static void saveFavsList(Context context, List<FavoriteCardModel> dataList) {
        // A null context or list leaves the stored favourites unchanged.
        if (context == null || dataList == null) return;

        SharedPreferences prefs = context.getSharedPreferences(FAV_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The whole list is serialised and replaces the previous value. There is no per-item
        // update.
        String jsonData = gson.toJson(dataList);
        editor.putString(FAV_KEY_LIST, jsonData);
        editor.apply();
    }

    // Retrieve the list of favorite items, returning an empty list if none are found
    public static List<FavoriteCardModel> getFavsList(Context context) {
        if (context == null) return new ArrayList<>();

        SharedPreferences prefs = context.getSharedPreferences(FAV_PREF_NAME, Context.MODE_PRIVATE);
        String jsonData = prefs.getString(FAV_KEY_LIST, null);

        // Missing, empty, unparseable or JSON-null data all yield a new empty list, never null.
        if (jsonData != null && !jsonData.isEmpty()) {
            try {
                Type type = new TypeToken<List<FavoriteCardModel>>() {}.getType();
                List<FavoriteCardModel> result = gson.fromJson(jsonData, type);
                return result != null ? result : new ArrayList<>();
            } catch (Exception e) {
            }
        }
        return new ArrayList<>();
    }

    // Retrieve the quotes list, shuffled
    public static List<SliderCardStackModel> getQuotesList() {
        // This shuffles the shared list in place and returns it, not a copy. Every call reorders
        // what earlier callers hold.
        Collections.shuffle(quoteList);
        return quoteList;
    }

    // Set a new quotes list and shuffle it
    public static void setQuotesList(List<SliderCardStackModel> quotesList) {
        quoteList.clear();
        // The elements are copied, so later changes to the argument list do not affect quoteList.
        // A null argument throws NullPointerException.
        quoteList.addAll(quotesList);
        Collections.shuffle(quoteList);
    }

    // Set dark theme status in SharedPreferences
    public static void setDarkTheme(Context context, boolean isDarkTheme) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(KEY_IS_DARK_THEME, isDarkTheme).apply();
    }

    // Retrieve the dark theme status from SharedPreferences, defaulting to true
    public static boolean isDarkTheme(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The dark theme stays on until setDarkTheme stores false.
        return prefs.getBoolean(KEY_IS_DARK_THEME, true);
    }

    // Save whether a category is unlocked
    public static void saveCategoryUnlocked(Context context, String category) {
        // Keys are the category name plus "_unlocked", so "positivity" becomes
        // "positivity_unlocked". A category with no stored key reads as locked.
        SharedPreferences prefs = context.getSharedPreferences("QuotePrefs", Context.MODE_PRIVATE);
        // Save unlocked status for the specific category
        prefs.edit().putBoolean(category + "_unlocked", true).apply();
    }

    public static boolean isCategoryUnlocked(Context context, String category) {
        SharedPreferences prefs = context.getSharedPreferences("QuotePrefs", Context.MODE_PRIVATE);
        // Return the unlocked status of the specific category
        return prefs.getBoolean(category + "_unlocked", false);
    }
}
