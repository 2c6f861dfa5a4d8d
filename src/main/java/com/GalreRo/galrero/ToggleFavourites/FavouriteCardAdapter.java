package com.GalreRo.galrero.ToggleFavourites;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.GalreRo.galrero.Fragments.Fragment2;
import com.GalreRo.galrero.R;
import com.GalreRo.galrero.services.AppUtils;
import com.GalreRo.galrero.services.CommonService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

/**
 * Shows the favourites list. Removing a card also rewrites the saved favourites and tells the
 * fragment once nothing is left.
 */
public class FavouriteCardAdapter extends RecyclerView.Adapter<FavouriteCardAdapter.ViewHolder> {

    private final Fragment2 fragment;
    private final List<FavoriteCardModel> favQuotesList;

    // Constructor to accept the list of quotes
    public FavouriteCardAdapter(List<FavoriteCardModel> favQuotesList, Fragment2 fragment) {
        this.favQuotesList = favQuotesList;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public FavouriteCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourite_item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteCardAdapter.ViewHolder holder, int position) {
        FavoriteCardModel card = favQuotesList.get(position); // Fetching quotes from the list

        //Bind the model data
        holder.setData(card);
    }

    @Override
    public int getItemCount() {
        return favQuotesList.size();
    }

    // Method to remove item from favorites
    private void removeFromFavourites(Context context, int position) {
        // Validate position before removing an item
        if (position < 0 || position >= favQuotesList.size()) {
            return;
        }

        // Remove the favorite from the saved favorites
        FavoriteCardModel favCard = favQuotesList.get(position);
        List<FavoriteCardModel> favsList = CommonService.getFavsList(context);
        // Entries are matched by id, so a saved entry matches even if it is a different object
        // from the one shown. The list is saved only when something was actually removed.
        if (favsList.removeIf(fav -> fav.getFavQuoteId().equals(favCard.getFavQuoteId()))) {
            CommonService.saveFavsList(context, favsList);  // Save the updated favorites
        }

        // Remove the item from the list and notify the adapter
        favQuotesList.remove(position);
        notifyItemRemoved(position); // Remove the item from the RecyclerView

        // Check if the list is empty, then update the UI
        if (favQuotesList.isEmpty()) {
            // The fragment is notified only after the last card goes, so it can switch to its
            // empty state.
            fragment.updateUI();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView quoteText;
        private final ImageButton favBtn;
        private final ImageButton shareBtn;
        private final ImageButton copyBtn;
        private final ImageView favItemImage;

        /**
         * Listeners are set once per holder and read the position at click time, because a holder
         * is reused for different items.
         */
        ViewHolder(View view) {
            super(view);
            quoteText = view.findViewById(R.id.fav_quote_text);
            favBtn = view.findViewById(R.id.fav_fav_btn);
            shareBtn = view.findViewById(R.id.fav_share_btn);
            copyBtn = view.findViewById(R.id.fav_copy_btn);
            favItemImage = view.findViewById(R.id.fav_item_image);

            // Set click listener for removing from favorites
            favBtn.setOnClickListener(
                    v -> removeFromFavourites(view.getContext(), getAdapterPosition())
            );

            // Set click listener for sharing content. A card being removed has no position.
            shareBtn.setOnClickListener(v -> {
                if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    AppUtils.shareContent(view.getContext(), favQuotesList.get(getBindingAdapterPosition()).getFavQuoteText());
                }
            });

            // Set click listener for copying the text
            copyBtn.setOnClickListener(v -> {
                if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    AppUtils.copyToClipboard(view.getContext(), favQuotesList.get(getBindingAdapterPosition()).getFavQuoteText());
                }
            });
        }

        // Method to bind data to views
        void setData(FavoriteCardModel card) {
            quoteText.setText(card.getFavQuoteText());
            loadImage(itemView.getContext(), card.getFavQuoteImage());

        }

        // Helper method to load the image using Glide
        private void loadImage(Context context, String imageName) {
            Glide.with(context)
                    .load(Uri.parse("file:///android_asset/Images/" + imageName))  // Build the image URI
                    .diskCacheStrategy(DiskCacheStrategy.ALL)  // Cache the image
                    .transition(DrawableTransitionOptions.withCrossFade())  // Apply a cross-fade animation
                    .centerCrop()  // Scale the image to center crop
                    .into(favItemImage);  // Load image into the ImageView
        }
    }
}
