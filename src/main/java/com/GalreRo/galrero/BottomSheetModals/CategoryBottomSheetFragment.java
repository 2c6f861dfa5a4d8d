/*
 * Shows a bottom sheet with eight category cards, of which "failure", "dreams", "hardwork" and
 * "wealth" need a rewarded ad before they can be picked. onCreateView inflates the layout and
 * calls initViews, which registers each card through addCard into cardMap and adIconMap.
 * loadSavedCategory then preselects the stored category. A card tap either selects the card or
 * starts an ad, and onAdRewarded unlocks and selects the card when the reward arrives.
 * selectedCard and selectedCategoryIcon hold the single current pick, which the apply button saves
 * through CommonService before notifying the listener.
 */
package com.GalreRo.galrero.BottomSheetModals;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.GalreRo.galrero.R;
import com.GalreRo.galrero.services.AdUtils;
import com.GalreRo.galrero.services.CommonService;
import com.GalreRo.galrero.services.RewardedAdListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;
import java.util.Map;

public class CategoryBottomSheetFragment extends BottomSheetDialogFragment implements RewardedAdListener {

    /**
     * Set together in selectCard and null until the first selection, so a non-null icon always
     * comes with a non-null card.
     */
    private ImageView selectedCategoryIcon = null;
    private MaterialCardView selectedCard = null;
    private OnCategorySelectedListener categorySelectedListener;
    /**
     * Compared case-insensitively by isLockedCategory; whether a listed category is still locked
     * is read from CommonService on each check.
     */
    private static final String[] LOCKED_CATEGORIES = {"failure", "dreams", "hardwork", "wealth"};

    /**
     * Keyed by the lowercase names passed in initViews; unlockCategory uses these maps to find the
     * views for a rewarded category.
     */
    private final Map<String, MaterialCardView> cardMap = new HashMap<>();
    private final Map<String, ImageView> adIconMap = new HashMap<>();
    private String categoryToUnlock = "";

    public interface OnCategorySelectedListener {
        /**
         * Receives the category name only after it has been saved through CommonService.
         */
        void onCategorySelected(String category);
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.categorySelectedListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getView() != null) {
            View bottomSheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bottomSheet.requestLayout();

            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The background is set in the show listener on the design_bottom_sheet container found in
        // the shown dialog; the null check skips it if that container is absent.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(R.drawable.bottom_sheet_background);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_bottom_sheet, container, false);
        // initViews must run before loadSavedCategory, because loadSavedCategory reads the icon
        // from adIconMap, which addCard fills; in the other order the icon would be null.
        initViews(view);
        loadSavedCategory(view);
        return view;
    }

    private void initViews(View view) {
        Button applyButton = view.findViewById(R.id.apply_category_button);
        MaterialCardView closeNotch = view.findViewById(R.id.close_notch);

        // Each key must match the strings in getCategoryFromCardId and getCardIdFromCategory, or
        // saving and restoring stop matching cards.
        addCard(view, "positivity", R.id.card_positivity, R.id.icon_rewarded_positivity);
        addCard(view, "fitness", R.id.card_fitness, R.id.icon_rewarded_fitness);
        addCard(view, "success", R.id.card_success, R.id.icon_rewarded_success);
        addCard(view, "happiness", R.id.card_happiness, R.id.icon_rewarded_happiness);
        addCard(view, "failure", R.id.card_failure, R.id.icon_rewarded_failure);
        addCard(view, "dreams", R.id.card_dreams, R.id.icon_rewarded_dreams);
        addCard(view, "hardwork", R.id.card_hardwork, R.id.icon_rewarded_hardwork);
        addCard(view, "wealth", R.id.card_wealth, R.id.icon_rewarded_wealth);

        closeNotch.setOnClickListener(v -> dismiss());

        // If nothing is selected, saveSelectedCategory only shows a toast, and the sheet still
        // closes.
        applyButton.setOnClickListener(v -> {
            saveSelectedCategory();
            dismiss();
        });
    }

    /**
     * Registers one card and its icon, draws the unselected look, and chooses a play icon or an
     * empty radio from the current lock state.
     */
    private void addCard(View root, String category, int cardId, int iconId) {
        MaterialCardView card = root.findViewById(cardId);
        ImageView icon = root.findViewById(iconId);
        cardMap.put(category, card);
        adIconMap.put(category, icon);
        resetCardAppearance(card);

        // Locked categories show a play icon until unlocked by a rewarded ad
        if (isLockedCategory(category) && !CommonService.isCategoryUnlocked(requireContext(), category)) {
            icon.setImageResource(R.drawable.ic_play_icon);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setImageResource(R.drawable.radio_unchecked);
            icon.setVisibility(View.VISIBLE);
        }

        // The lock is checked again on every tap rather than captured at binding time, so a
        // category unlocked later becomes selectable without rebinding.
        card.setOnClickListener(v -> {
            if (isLockedCategory(category) && !CommonService.isCategoryUnlocked(requireContext(), category)) {
                // This fragment is passed as the listener, so the reward comes back through
                // onAdRewarded with the same category name.
                AdUtils.showRewardedAd(requireActivity(), this, category);
            } else {
                selectCard(card, icon);
            }
        });
    }

    private boolean isLockedCategory(String category) {
        for (String locked : LOCKED_CATEGORIES) {
            if (locked.equalsIgnoreCase(category)) return true;
        }
        return false;
    }

    private void selectCard(MaterialCardView card, ImageView icon) {
        // Tapping the already selected card resets and then re-highlights the same card, leaving
        // it selected.
        if (selectedCard != null) resetCardAppearance(selectedCard);
        if (selectedCategoryIcon != null) {
            // The previous category is recovered from the card id, so "card_dreams" maps to
            // "dreams", which then decides the icon it goes back to.
            String previouslySelectedCategory = getCategoryFromCardId(selectedCard.getId());
            // A previous category that is still locked gets its play icon back instead of an
            // empty radio.
            if (!isLockedCategory(previouslySelectedCategory) || CommonService.isCategoryUnlocked(requireContext(), previouslySelectedCategory)) {
                selectedCategoryIcon.setImageResource(R.drawable.radio_unchecked);
            } else {
                selectedCategoryIcon.setImageResource(R.drawable.ic_play_icon);
            }
        }

        updateCardAppearance(card);
        icon.setImageResource(R.drawable.radio_checked);
        icon.setVisibility(View.VISIBLE);

        selectedCard = card;
        selectedCategoryIcon = icon;
    }

    /**
     * Unselected stroke is 1 raw pixel, while the selected stroke uses dpToPx(1), so the two
     * widths differ on dense screens.
     */
    private void resetCardAppearance(MaterialCardView card) {
        card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        card.setStrokeColor(Color.parseColor("#40000000"));
        card.setStrokeWidth(1);
    }

    private void updateCardAppearance(MaterialCardView card) {
        card.setCardBackgroundColor(Color.parseColor("#e5d0ff"));
        card.setStrokeColor(Color.parseColor("#9c29c1"));
        card.setStrokeWidth(dpToPx(1));
    }

    /**
     * Example: at density 2.75, dpToPx(1) gives round(2.75) = 3 pixels.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    private void saveSelectedCategory() {
        if (selectedCard == null) {
            Toast.makeText(requireContext(), "Please select a category", Toast.LENGTH_SHORT).show();
            return;
        }

        // The saved name comes from the card id, not from the maps.
        String selectedCategory = getCategoryFromCardId(selectedCard.getId());
        CommonService.setCategory(selectedCategory, requireContext());
        Toast.makeText(requireContext(), "Category Updated", Toast.LENGTH_SHORT).show();

        if (categorySelectedListener != null) {
            categorySelectedListener.onCategorySelected(selectedCategory);
        }
    }

    private void loadSavedCategory(View root) {
        // Lowercased to match the switch keys; an unknown value gives -1 and leaves nothing
        // preselected. A stored locked category is still preselected here without a lock check.
        String currentCategory = CommonService.getCategory(requireContext()).toLowerCase();
        int cardId = getCardIdFromCategory(currentCategory);
        if (cardId != -1) {
            MaterialCardView card = root.findViewById(cardId);
            ImageView icon = adIconMap.get(currentCategory);
            selectCard(card, icon);
        }
    }

    private String getCategoryFromCardId(int id) {
        if (id == R.id.card_positivity) return "positivity";
        if (id == R.id.card_fitness) return "fitness";
        if (id == R.id.card_success) return "success";
        if (id == R.id.card_happiness) return "happiness";
        if (id == R.id.card_failure) return "failure";
        if (id == R.id.card_dreams) return "dreams";
        if (id == R.id.card_hardwork) return "hardwork";
        if (id == R.id.card_wealth) return "wealth";
        return "";
    }

    private int getCardIdFromCategory(String category) {
        switch (category) {
            case "positivity": return R.id.card_positivity;
            case "fitness": return R.id.card_fitness;
            case "success": return R.id.card_success;
            case "happiness": return R.id.card_happiness;
            case "failure": return R.id.card_failure;
            case "dreams": return R.id.card_dreams;
            case "hardwork": return R.id.card_hardwork;
            case "wealth": return R.id.card_wealth;
            default: return -1;
        }
    }

    @Override
    public void onAdRewarded(String category) {
        // The reward callback can arrive after the fragment has been detached; unlocking then
        // would touch views and possibly call requireContext(), which throws when the fragment is
        // detached.
        if (isAdded()) {
            unlockCategory(category);
        } else {
            Log.w("CategoryBottomSheetFragment", "Fragment is not attached. Skipping unlock.");
        }
    }

    private void unlockCategory(String category) {
        // The null check ignores category names that addCard never registered. The icon is
        // switched to a radio before selectCard sets it to checked.
        MaterialCardView card = cardMap.get(category);
        ImageView icon = adIconMap.get(category);
        if (card != null && icon != null) {
            icon.setImageResource(R.drawable.radio_unchecked);
            icon.setVisibility(View.VISIBLE);
            selectCard(card, icon);
        }
    }
}
