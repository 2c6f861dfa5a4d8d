package com.GalreRo.galrero.CardSlider;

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

import com.GalreRo.galrero.R;
import com.GalreRo.galrero.ToggleFavourites.FavoriteCardModel;
import com.GalreRo.galrero.services.AppUtils;
import com.GalreRo.galrero.services.CommonService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;
import java.util.Objects;

/**
 * Adapter for the swipeable quote cards. It keeps the list reference it is given, so the caller's
 * list and this adapter's list are one object until setItems replaces it.
 */
public class SliderCardStackAdapter extends RecyclerView.Adapter<SliderCardStackAdapter.ViewHolder> {

    private List<SliderCardStackModel> items;
    private RewindListener rewindListener; // Interface for rewind action

    public interface RewindListener {
        void onRewind();  // Callback to trigger rewind in Fragment
    }

    /**
     * The list is stored by reference, not copied. Changes the caller makes to it show up only
     * after a notify call.
     */
    public SliderCardStackAdapter(List<SliderCardStackModel> items) {
        this.items = items;
    }

    public void setRewindListener(RewindListener listener) {
        this.rewindListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<SliderCardStackModel> getItems() {
        return items;
    }

    /**
     * This only swaps the reference. The caller must send a change notification afterwards, as
     * paginate does with its DiffUtil result.
     */
    public void setItems(List<SliderCardStackModel> items) {
        this.items = items;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final TextView text;
        private final ImageButton addFavBtn;
        private final ImageButton shareBtn;
        private final ImageButton copyBtn;
        private final ImageButton rewindBtn;

        /**
         * Listeners are set once per holder, not per bind. Each click looks up the card at the
         * holder's current position.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            text = itemView.findViewById(R.id.item_text);
            addFavBtn = itemView.findViewById(R.id.add_fav_btn);  // Add to Favorites button
            shareBtn = itemView.findViewById(R.id.share_btn);  // Share button
            copyBtn = itemView.findViewById(R.id.copy_btn);  // Copy button
            rewindBtn = itemView.findViewById(R.id.rewind_btn);  // Rewind button

            // Set click listeners for Favorites
            addFavBtn.setOnClickListener(v -> toggleFavourites(getAdapterPosition(), itemView.getContext(), addFavBtn));

            // Set click listener for Share. A card being removed or rebound has no position.
            shareBtn.setOnClickListener(v -> {
                if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    AppUtils.shareContent(itemView.getContext(), items.get(getBindingAdapterPosition()).getQuoteText());
                }
            });

            // Set click listener for Copy
            copyBtn.setOnClickListener(v -> {
                if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    AppUtils.copyToClipboard(itemView.getContext(), items.get(getBindingAdapterPosition()).getQuoteText());
                }
            });

            // Set click listener for Rewind
            rewindBtn.setOnClickListener(v -> {
                // The listener is optional. If none is set, the rewind button does nothing.
                if (rewindListener != null) {
                    rewindListener.onRewind();  // Trigger the rewind
                }
            });
        }

        /**
         * This runs on every rebind, so the heart icon is read again from stored favourites
         * whenever a card is bound.
         */
        void setData(SliderCardStackModel item) {

            // Set quote text
            text.setText(item.getQuoteText());

            // Load image using Glide
            loadImage(itemView.getContext(), item.getImage());

            // Update the button based on whether it's a favorite
            updateFavButtonColor(itemView.getContext(), item.getQuoteId(), addFavBtn);
        }

        private void loadImage(Context context, String imageName) {
            // Images are loaded from the assets/Images folder
            String imagePath = "file:///android_asset/Images/" + imageName;

            Glide.with(context).load(Uri.parse(imagePath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop().into(image);
        }
    }

    // Method to update the favorite button icon based on whether it's in favorites
    private void updateFavButtonColor(Context context, String quoteId, ImageButton addFavBtn) {
        // The whole stored favourites list is read on every bind. A card counts as a favourite
        // when any entry's id equals its quoteId.
        List<FavoriteCardModel> favsList = CommonService.getFavsList(context);
        boolean isFavorite = false;

        if (!favsList.isEmpty()) {
            for (FavoriteCardModel favoriteCard : favsList) {
                if (favoriteCard.getFavQuoteId().equals(quoteId)) {
                    isFavorite = true;
                    break;
                }
            }
        }

        // Plain heart for a non-favourite, filled heart for a favourite.
        int heartIcon = !isFavorite ? R.drawable.heart : R.drawable.heart_active;
        addFavBtn.setImageResource(heartIcon); // Set the icon for the fav button
    }

    /**
     * Flips one quote's favourite state and saves the full list back. The icon is set here
     * directly rather than by rebinding the card.
     */
    private void toggleFavourites(int bindingAdapterPosition, Context context, ImageButton addFavBtn) {
        // A card being removed or rebound has no position, and nothing is toggled.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        SliderCardStackModel curCard = items.get(bindingAdapterPosition);

        String quoteId = curCard.getQuoteId();
        boolean shouldSetFav = true;

        List<FavoriteCardModel> favsList = CommonService.getFavsList(context);

        // Step 1: Check if the quote already exists in favsList
        int indexToRemove = -1; // Keep track of index if found
        for (int i = 0; i < favsList.size(); i++) {
            // Objects.equals keeps a null id on either side from throwing.
            if (Objects.equals(favsList.get(i).getFavQuoteId(), quoteId)) {
                indexToRemove = i;
                // Only the first matching entry is found and removed.
                break;
            }
        }

        // Step 2: If found, remove from list
        if (indexToRemove != -1) {
            shouldSetFav = false;
            favsList.remove(indexToRemove);
        }

        // Step 3: If not found, add a new model
        if (shouldSetFav) {
            // The new entry copies the card's text and image, so the favourites screen can show it
            // without the quote list.
            favsList.add(new FavoriteCardModel(quoteId, curCard.getQuoteText(), curCard.getImage(), true));
        }

        addFavBtn.setImageResource(!shouldSetFav ? R.drawable.heart : R.drawable.heart_active);

        // Save the updated list back to CommonService
        CommonService.saveFavsList(context, favsList);
    }
}
