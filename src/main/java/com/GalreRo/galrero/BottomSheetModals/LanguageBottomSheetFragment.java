/*
 * Shows a bottom sheet for picking one of eight languages, each shown as a card paired with a
 * radio button. A single click listener maps a tap on either the card or the radio to that
 * language's radio, and checkOnly keeps exactly one radio checked and highlights its card. The
 * current pick is stored only in the radios' checked state, which getSelectedLanguage reads back
 * as a lowercase name. onCreateView runs initViews, then loadSavedLanguage preselects the stored
 * language. The apply button saves the pick through CommonService, notifies the listener and
 * closes the sheet.
 */
package com.GalreRo.galrero.BottomSheetModals;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import com.GalreRo.galrero.R;
import com.GalreRo.galrero.services.CommonService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;

public class LanguageBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Radios and cards form matching pairs by language; checkOnly and the shared click listener
     * depend on each radio being paired with its own card.
     */
    private RadioButton radioEnglish, radioHindi, radioChinese, radioSpanish,
            radioRussian, radioFrench, radioGerman, radioItalian;
    private MaterialCardView cardEnglish, cardHindi, cardChinese, cardSpanish,
            cardRussian, cardFrench, cardGerman, cardItalian;
    private OnLanguageSelectedListener languageSelectedListener;

    public interface OnLanguageSelectedListener {
        /**
         * Receives the lowercase language name only after it has been saved.
         */
        void onLanguageSelected(String language);
    }

    public void setOnLanguageSelectedListener(OnLanguageSelectedListener listener) {
        this.languageSelectedListener = listener;
    }

    @Override
    public void onStart() {
        // Wraps the sheet to its content and opens it fully expanded on each start; skipCollapsed
        // keeps it from resting at a peek height.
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
        // The background is applied once the dialog is shown, on the design_bottom_sheet
        // container; a null container is skipped.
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
        View view = inflater.inflate(R.layout.fragment_language_bottom_sheet, container, false);
        // initViews must run first, because loadSavedLanguage calls checkOnly, which uses every
        // radio and card field.
        initViews(view);
        loadSavedLanguage();
        return view;
    }

    private void initViews(View view) {
        cardEnglish = view.findViewById(R.id.card_english);
        cardHindi = view.findViewById(R.id.card_hindi);
        cardChinese = view.findViewById(R.id.card_chinese);
        cardSpanish = view.findViewById(R.id.card_spanish);
        cardRussian = view.findViewById(R.id.card_russian);
        cardFrench = view.findViewById(R.id.card_french);
        cardGerman = view.findViewById(R.id.card_german);
        cardItalian = view.findViewById(R.id.card_italian);

        radioEnglish = view.findViewById(R.id.radio_english);
        radioHindi = view.findViewById(R.id.radio_hindi);
        radioChinese = view.findViewById(R.id.radio_chinese);
        radioSpanish = view.findViewById(R.id.radio_spanish);
        radioRussian = view.findViewById(R.id.radio_russian);
        radioFrench = view.findViewById(R.id.radio_french);
        radioGerman = view.findViewById(R.id.radio_german);
        radioItalian = view.findViewById(R.id.radio_italian);

        Button applyLanguageButton = view.findViewById(R.id.apply_language_button);
        MaterialCardView closeNotch = view.findViewById(R.id.close_notch);

        closeNotch.setOnClickListener(v -> dismiss());

        // If no radio is checked, saveSelectedLanguage saves nothing, but the sheet still closes.
        applyLanguageButton.setOnClickListener(v -> {
            saveSelectedLanguage();
            dismiss();
        });

        // Both the card id and the radio id of a language lead to the same radio, so tapping
        // either one selects that language.
        View.OnClickListener listener = v -> {
            int id = v.getId();
            if (id == R.id.card_english || id == R.id.radio_english) checkOnly(radioEnglish);
            else if (id == R.id.card_hindi || id == R.id.radio_hindi) checkOnly(radioHindi);
            else if (id == R.id.card_chinese || id == R.id.radio_chinese) checkOnly(radioChinese);
            else if (id == R.id.card_spanish || id == R.id.radio_spanish) checkOnly(radioSpanish);
            else if (id == R.id.card_russian || id == R.id.radio_russian) checkOnly(radioRussian);
            else if (id == R.id.card_french || id == R.id.radio_french) checkOnly(radioFrench);
            else if (id == R.id.card_german || id == R.id.radio_german) checkOnly(radioGerman);
            else if (id == R.id.card_italian || id == R.id.radio_italian) checkOnly(radioItalian);
        };

        cardEnglish.setOnClickListener(listener);
        cardHindi.setOnClickListener(listener);
        cardChinese.setOnClickListener(listener);
        cardSpanish.setOnClickListener(listener);
        cardRussian.setOnClickListener(listener);
        cardFrench.setOnClickListener(listener);
        cardGerman.setOnClickListener(listener);
        cardItalian.setOnClickListener(listener);

        radioEnglish.setOnClickListener(listener);
        radioHindi.setOnClickListener(listener);
        radioChinese.setOnClickListener(listener);
        radioSpanish.setOnClickListener(listener);
        radioRussian.setOnClickListener(listener);
        radioFrench.setOnClickListener(listener);
        radioGerman.setOnClickListener(listener);
        radioItalian.setOnClickListener(listener);
    }

    /**
     * Enforces a single selection by clearing all eight radios and cards before checking one.
     * Example: a tap on card_french unchecks every radio, resets every card, checks radioFrench
     * and highlights cardFrench.
     */
    private void checkOnly(RadioButton selected) {
        radioEnglish.setChecked(false);
        radioHindi.setChecked(false);
        radioChinese.setChecked(false);
        radioSpanish.setChecked(false);
        radioRussian.setChecked(false);
        radioFrench.setChecked(false);
        radioGerman.setChecked(false);
        radioItalian.setChecked(false);

        resetCardAppearance(cardEnglish);
        resetCardAppearance(cardHindi);
        resetCardAppearance(cardChinese);
        resetCardAppearance(cardSpanish);
        resetCardAppearance(cardRussian);
        resetCardAppearance(cardFrench);
        resetCardAppearance(cardGerman);
        resetCardAppearance(cardItalian);

        // A tapped radio has just been cleared with the others, so it is checked again here and
        // ends up as the only checked radio.
        selected.setChecked(true);

        // Compares by reference to find the card that belongs to the chosen radio.
        if (selected == radioEnglish) updateCardAppearance(cardEnglish);
        else if (selected == radioHindi) updateCardAppearance(cardHindi);
        else if (selected == radioChinese) updateCardAppearance(cardChinese);
        else if (selected == radioSpanish) updateCardAppearance(cardSpanish);
        else if (selected == radioRussian) updateCardAppearance(cardRussian);
        else if (selected == radioFrench) updateCardAppearance(cardFrench);
        else if (selected == radioGerman) updateCardAppearance(cardGerman);
        else if (selected == radioItalian) updateCardAppearance(cardItalian);
    }

    /**
     * Uses a density-scaled stroke, while resetCardAppearance uses 1 raw pixel.
     */
    private void updateCardAppearance(MaterialCardView card) {
        card.setCardBackgroundColor(Color.parseColor("#e5d0ff"));
        card.setStrokeColor(Color.parseColor("#9c29c1"));
        card.setStrokeWidth(dpToPx(1));
    }

    private void resetCardAppearance(MaterialCardView card) {
        card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        card.setStrokeColor(Color.parseColor("#40000000"));
        card.setStrokeWidth(1);
    }

    /**
     * Example: at density 1.5, dpToPx(1) gives round(1.5) = 2 pixels.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    private void saveSelectedLanguage() {
        // An empty result means no radio is checked, so nothing is saved, no toast appears and the
        // listener is not called.
        String selected = getSelectedLanguage();
        if (!selected.isEmpty()) {
            CommonService.setLanguage(selected, requireContext());
            Toast.makeText(requireContext(), "Language Updated", Toast.LENGTH_SHORT).show();
            if (languageSelectedListener != null) {
                languageSelectedListener.onLanguageSelected(selected);
            }
        }
    }

    private String getSelectedLanguage() {
        // checkOnly keeps at most one radio checked, so the order of these checks only decides the
        // result if that rule were broken; if none is checked, the result is "".
        if (radioEnglish.isChecked()) return "english";
        if (radioHindi.isChecked()) return "hindi";
        if (radioChinese.isChecked()) return "chinese";
        if (radioSpanish.isChecked()) return "spanish";
        if (radioRussian.isChecked()) return "russian";
        if (radioFrench.isChecked()) return "french";
        if (radioGerman.isChecked()) return "german";
        if (radioItalian.isChecked()) return "italian";
        return "";
    }

    private void loadSavedLanguage() {
        // Lowercased to match the switch cases. An unrecognised value matches no case and leaves
        // every radio unchecked, so Apply saves nothing until the user picks a language.
        String saved = CommonService.getLanguage(requireContext()).toLowerCase();
        switch (saved) {
            case "english": checkOnly(radioEnglish); break;
            case "hindi": checkOnly(radioHindi); break;
            case "chinese": checkOnly(radioChinese); break;
            case "spanish": checkOnly(radioSpanish); break;
            case "russian": checkOnly(radioRussian); break;
            case "french": checkOnly(radioFrench); break;
            case "german": checkOnly(radioGerman); break;
            case "italian": checkOnly(radioItalian); break;
        }
    }
}
