/*
 * Lists the user's saved favourite quotes in a vertical RecyclerView, reading them from
 * CommonService when the view is created, or shows a placeholder message when there are none. The
 * placeholder text is recoloured for dark or light theme on creation and whenever onThemeChanged
 * is called.
 */
package com.GalreRo.galrero.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GalreRo.galrero.R;
import com.GalreRo.galrero.ToggleFavourites.FavoriteCardModel;
import com.GalreRo.galrero.ToggleFavourites.FavouriteCardAdapter;
import com.GalreRo.galrero.services.CommonService;
import com.GalreRo.galrero.services.ThemeChangeListener;

import java.util.ArrayList;
import java.util.List;

public class Fragment2 extends Fragment implements ThemeChangeListener {

    private RecyclerView recyclerView;
    private LinearLayout noFavourites;
    private TextView noFavouritesText, noFavouritesSubtext;
    /**
     * Replaced by the stored list on each view creation, and the adapter is given that same list
     * object.
     */
    private List<FavoriteCardModel> favQuotesList = new ArrayList<>();
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_2, container, false);
        initViews(rootView);
        // Theme colours are applied right after the views are found, since applyThemeChange needs
        // rootView and the text views set.
        applyThemeChange();

        loadFavoriteQuotes();

        return rootView;
    }

    private void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        noFavourites = rootView.findViewById(R.id.no_favourites);
        noFavouritesText = rootView.findViewById(R.id.no_favourites_text);
        noFavouritesSubtext = rootView.findViewById(R.id.no_favourites_subtext);
    }

    private void loadFavoriteQuotes() {

        favQuotesList = CommonService.getFavsList(getContext());

        FavouriteCardAdapter adapter = new FavouriteCardAdapter(favQuotesList, this);
        recyclerView.setAdapter(adapter);

        // Show or hide UI based on favorites list
        updateUI();
    }

    /**
     * Reads favQuotesList as it is now: a null or empty list shows the placeholder and hides the
     * RecyclerView, and any item does the reverse.
     */
    public void updateUI() {
        if (favQuotesList == null || favQuotesList.isEmpty()) {
            noFavourites.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noFavourites.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onThemeChanged() {
        applyThemeChange();
    }

    public void applyThemeChange() {
        // Skipped when there is no context or the view has not been created, so a call to
        // onThemeChanged at those times does nothing.
        if (getContext() != null && rootView != null) {
            boolean isDarkMode = CommonService.isDarkTheme(requireContext());
            // White text in dark mode, black otherwise.
            int textColor = ContextCompat.getColor(requireContext(), isDarkMode ? R.color.white : R.color.black);
            // Apply the text color to all views that need color change
            noFavouritesText.setTextColor(textColor);
            noFavouritesSubtext.setTextColor(textColor);
        }
    }
}
