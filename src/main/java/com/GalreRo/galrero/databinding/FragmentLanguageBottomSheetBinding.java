/*
 * Wraps the inflated language bottom sheet layout and holds direct, final references to its views:
 * an apply button, a close notch card, a language container, and a card, icon, radio button and
 * text for each of eight languages. Calls flow from inflate, which builds the view tree from
 * R.layout.fragment_language_bottom_sheet, into bind, which looks up all 35 required child views
 * by ID and hands them to the private constructor. bind stops at the first view it cannot find and
 * throws, so a binding object exists only when every one of those views was found. Callers then
 * reach the views through the public fields and the whole tree through getRoot.
 */
package com.GalreRo.galrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.GalreRo.galrero.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so code that accepts any binding can call getRoot; all fields are final
 * and fixed once at construction.
 */
public final class FragmentLanguageBottomSheetBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind fills it by casting the root view it receives to LinearLayout,
   * so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.apply_language_button; the XML widget must be an AppCompatButton or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatButton applyLanguageButton;

  /**
   * The eight card fields, like the icon, radio and text groups below, follow one language order:
   * Chinese, English, French, German, Hindi, Italian, Russian, Spanish; bind looks them up in that
   * order too.
   */
  @NonNull
  public final MaterialCardView cardChinese;

  @NonNull
  public final MaterialCardView cardEnglish;

  @NonNull
  public final MaterialCardView cardFrench;

  @NonNull
  public final MaterialCardView cardGerman;

  @NonNull
  public final MaterialCardView cardHindi;

  @NonNull
  public final MaterialCardView cardItalian;

  @NonNull
  public final MaterialCardView cardRussian;

  @NonNull
  public final MaterialCardView cardSpanish;

  /**
   * Another MaterialCardView, resolved from R.id.close_notch after the eight language cards, so it
   * is not part of the per-language groups.
   */
  @NonNull
  public final MaterialCardView closeNotch;

  @NonNull
  public final ImageView iconChinese;

  @NonNull
  public final ImageView iconEnglish;

  @NonNull
  public final ImageView iconFrench;

  @NonNull
  public final ImageView iconGerman;

  @NonNull
  public final ImageView iconHindi;

  @NonNull
  public final ImageView iconItalian;

  @NonNull
  public final ImageView iconRussian;

  @NonNull
  public final ImageView iconSpanish;

  /**
   * A LinearLayout found below the root; it is a separate field from rootView even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout languageContainer;

  @NonNull
  public final AppCompatRadioButton radioChinese;

  @NonNull
  public final AppCompatRadioButton radioEnglish;

  @NonNull
  public final AppCompatRadioButton radioFrench;

  @NonNull
  public final AppCompatRadioButton radioGerman;

  @NonNull
  public final AppCompatRadioButton radioHindi;

  @NonNull
  public final AppCompatRadioButton radioItalian;

  @NonNull
  public final AppCompatRadioButton radioRussian;

  @NonNull
  public final AppCompatRadioButton radioSpanish;

  @NonNull
  public final TextView textChinese;

  @NonNull
  public final TextView textEnglish;

  @NonNull
  public final TextView textFrench;

  @NonNull
  public final TextView textGerman;

  @NonNull
  public final TextView textHindi;

  @NonNull
  public final TextView textItalian;

  @NonNull
  public final TextView textRussian;

  @NonNull
  public final TextView textSpanish;

  /**
   * Private, so instances come only from bind, directly or through inflate, which has checked that
   * every argument was found and is non-null before this runs.
   */
  private FragmentLanguageBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton applyLanguageButton, @NonNull MaterialCardView cardChinese,
      @NonNull MaterialCardView cardEnglish, @NonNull MaterialCardView cardFrench,
      @NonNull MaterialCardView cardGerman, @NonNull MaterialCardView cardHindi,
      @NonNull MaterialCardView cardItalian, @NonNull MaterialCardView cardRussian,
      @NonNull MaterialCardView cardSpanish, @NonNull MaterialCardView closeNotch,
      @NonNull ImageView iconChinese, @NonNull ImageView iconEnglish, @NonNull ImageView iconFrench,
      @NonNull ImageView iconGerman, @NonNull ImageView iconHindi, @NonNull ImageView iconItalian,
      @NonNull ImageView iconRussian, @NonNull ImageView iconSpanish,
      @NonNull LinearLayout languageContainer, @NonNull AppCompatRadioButton radioChinese,
      @NonNull AppCompatRadioButton radioEnglish, @NonNull AppCompatRadioButton radioFrench,
      @NonNull AppCompatRadioButton radioGerman, @NonNull AppCompatRadioButton radioHindi,
      @NonNull AppCompatRadioButton radioItalian, @NonNull AppCompatRadioButton radioRussian,
      @NonNull AppCompatRadioButton radioSpanish, @NonNull TextView textChinese,
      @NonNull TextView textEnglish, @NonNull TextView textFrench, @NonNull TextView textGerman,
      @NonNull TextView textHindi, @NonNull TextView textItalian, @NonNull TextView textRussian,
      @NonNull TextView textSpanish) {
    this.rootView = rootView;
    this.applyLanguageButton = applyLanguageButton;
    this.cardChinese = cardChinese;
    this.cardEnglish = cardEnglish;
    this.cardFrench = cardFrench;
    this.cardGerman = cardGerman;
    this.cardHindi = cardHindi;
    this.cardItalian = cardItalian;
    this.cardRussian = cardRussian;
    this.cardSpanish = cardSpanish;
    this.closeNotch = closeNotch;
    this.iconChinese = iconChinese;
    this.iconEnglish = iconEnglish;
    this.iconFrench = iconFrench;
    this.iconGerman = iconGerman;
    this.iconHindi = iconHindi;
    this.iconItalian = iconItalian;
    this.iconRussian = iconRussian;
    this.iconSpanish = iconSpanish;
    this.languageContainer = languageContainer;
    this.radioChinese = radioChinese;
    this.radioEnglish = radioEnglish;
    this.radioFrench = radioFrench;
    this.radioGerman = radioGerman;
    this.radioHindi = radioHindi;
    this.radioItalian = radioItalian;
    this.radioRussian = radioRussian;
    this.radioSpanish = radioSpanish;
    this.textChinese = textChinese;
    this.textEnglish = textEnglish;
    this.textFrench = textFrench;
    this.textGerman = textGerman;
    this.textHindi = textHindi;
    this.textItalian = textItalian;
    this.textRussian = textRussian;
    this.textSpanish = textSpanish;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than View, as the
   * ViewBinding contract allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-supplied layout parameters; use the
   * three-argument form when a container is known.
   */
  @NonNull
  public static FragmentLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null because
   * it is dereferenced to add the root.
   */
  @NonNull
  public static FragmentLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent while leaving attachment to the code below; inflate then returns the layout root
    // itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_language_bottom_sheet, parent, false);
    // Attachment happens after inflation and before binding, so if a view is missing, bind still
    // throws even though the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views under rootView in a fixed order and returns a binding on success;
   * the first lookup that returns null ends the search and leads to the NullPointerException
   * below. Also works on a view tree inflated elsewhere, as long as its root is a LinearLayout.
   */
  @NonNull
  public static FragmentLanguageBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so the error below can name its ID.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // view that failed; the return at the end of the block is the only way out without an
    // exception.
    missingId: {
      // Example: if the layout had no card_french, the button and the Chinese and English cards
      // are found, id is left at R.id.card_french, and the message ends with a resource name of
      // the form package:id/card_french.
      id = R.id.apply_language_button;
      // findChildViewById searches the descendants of rootView, so rootView itself never matches;
      // if rootView is not a ViewGroup, the first lookup returns null and bind fails on this ID.
      AppCompatButton applyLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (applyLanguageButton == null) {
        break missingId;
      }

      id = R.id.card_chinese;
      MaterialCardView cardChinese = ViewBindings.findChildViewById(rootView, id);
      if (cardChinese == null) {
        break missingId;
      }

      id = R.id.card_english;
      MaterialCardView cardEnglish = ViewBindings.findChildViewById(rootView, id);
      if (cardEnglish == null) {
        break missingId;
      }

      id = R.id.card_french;
      MaterialCardView cardFrench = ViewBindings.findChildViewById(rootView, id);
      if (cardFrench == null) {
        break missingId;
      }

      id = R.id.card_german;
      MaterialCardView cardGerman = ViewBindings.findChildViewById(rootView, id);
      if (cardGerman == null) {
        break missingId;
      }

      id = R.id.card_hindi;
      MaterialCardView cardHindi = ViewBindings.findChildViewById(rootView, id);
      if (cardHindi == null) {
        break missingId;
      }

      id = R.id.card_italian;
      MaterialCardView cardItalian = ViewBindings.findChildViewById(rootView, id);
      if (cardItalian == null) {
        break missingId;
      }

      id = R.id.card_russian;
      MaterialCardView cardRussian = ViewBindings.findChildViewById(rootView, id);
      if (cardRussian == null) {
        break missingId;
      }

      id = R.id.card_spanish;
      MaterialCardView cardSpanish = ViewBindings.findChildViewById(rootView, id);
      if (cardSpanish == null) {
        break missingId;
      }

      id = R.id.close_notch;
      MaterialCardView closeNotch = ViewBindings.findChildViewById(rootView, id);
      if (closeNotch == null) {
        break missingId;
      }

      id = R.id.icon_chinese;
      ImageView iconChinese = ViewBindings.findChildViewById(rootView, id);
      if (iconChinese == null) {
        break missingId;
      }

      id = R.id.icon_english;
      ImageView iconEnglish = ViewBindings.findChildViewById(rootView, id);
      if (iconEnglish == null) {
        break missingId;
      }

      id = R.id.icon_french;
      ImageView iconFrench = ViewBindings.findChildViewById(rootView, id);
      if (iconFrench == null) {
        break missingId;
      }

      id = R.id.icon_german;
      ImageView iconGerman = ViewBindings.findChildViewById(rootView, id);
      if (iconGerman == null) {
        break missingId;
      }

      id = R.id.icon_hindi;
      ImageView iconHindi = ViewBindings.findChildViewById(rootView, id);
      if (iconHindi == null) {
        break missingId;
      }

      id = R.id.icon_italian;
      ImageView iconItalian = ViewBindings.findChildViewById(rootView, id);
      if (iconItalian == null) {
        break missingId;
      }

      id = R.id.icon_russian;
      ImageView iconRussian = ViewBindings.findChildViewById(rootView, id);
      if (iconRussian == null) {
        break missingId;
      }

      id = R.id.icon_spanish;
      ImageView iconSpanish = ViewBindings.findChildViewById(rootView, id);
      if (iconSpanish == null) {
        break missingId;
      }

      // languageContainer is searched for from the root like the other views, so where it sits in
      // the XML tree does not matter as long as it is below the root.
      id = R.id.language_container;
      LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.radio_chinese;
      AppCompatRadioButton radioChinese = ViewBindings.findChildViewById(rootView, id);
      if (radioChinese == null) {
        break missingId;
      }

      id = R.id.radio_english;
      AppCompatRadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

      id = R.id.radio_french;
      AppCompatRadioButton radioFrench = ViewBindings.findChildViewById(rootView, id);
      if (radioFrench == null) {
        break missingId;
      }

      id = R.id.radio_german;
      AppCompatRadioButton radioGerman = ViewBindings.findChildViewById(rootView, id);
      if (radioGerman == null) {
        break missingId;
      }

      id = R.id.radio_hindi;
      AppCompatRadioButton radioHindi = ViewBindings.findChildViewById(rootView, id);
      if (radioHindi == null) {
        break missingId;
      }

      id = R.id.radio_italian;
      AppCompatRadioButton radioItalian = ViewBindings.findChildViewById(rootView, id);
      if (radioItalian == null) {
        break missingId;
      }

      id = R.id.radio_russian;
      AppCompatRadioButton radioRussian = ViewBindings.findChildViewById(rootView, id);
      if (radioRussian == null) {
        break missingId;
      }

      id = R.id.radio_spanish;
      AppCompatRadioButton radioSpanish = ViewBindings.findChildViewById(rootView, id);
      if (radioSpanish == null) {
        break missingId;
      }

      id = R.id.text_chinese;
      TextView textChinese = ViewBindings.findChildViewById(rootView, id);
      if (textChinese == null) {
        break missingId;
      }

      id = R.id.text_english;
      TextView textEnglish = ViewBindings.findChildViewById(rootView, id);
      if (textEnglish == null) {
        break missingId;
      }

      id = R.id.text_french;
      TextView textFrench = ViewBindings.findChildViewById(rootView, id);
      if (textFrench == null) {
        break missingId;
      }

      id = R.id.text_german;
      TextView textGerman = ViewBindings.findChildViewById(rootView, id);
      if (textGerman == null) {
        break missingId;
      }

      id = R.id.text_hindi;
      TextView textHindi = ViewBindings.findChildViewById(rootView, id);
      if (textHindi == null) {
        break missingId;
      }

      id = R.id.text_italian;
      TextView textItalian = ViewBindings.findChildViewById(rootView, id);
      if (textItalian == null) {
        break missingId;
      }

      id = R.id.text_russian;
      TextView textRussian = ViewBindings.findChildViewById(rootView, id);
      if (textRussian == null) {
        break missingId;
      }

      id = R.id.text_spanish;
      TextView textSpanish = ViewBindings.findChildViewById(rootView, id);
      if (textSpanish == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here,
      // after all 35 lookups have succeeded.
      return new FragmentLanguageBottomSheetBinding((LinearLayout) rootView, applyLanguageButton,
          cardChinese, cardEnglish, cardFrench, cardGerman, cardHindi, cardItalian, cardRussian,
          cardSpanish, closeNotch, iconChinese, iconEnglish, iconFrench, iconGerman, iconHindi,
          iconItalian, iconRussian, iconSpanish, languageContainer, radioChinese, radioEnglish,
          radioFrench, radioGerman, radioHindi, radioItalian, radioRussian, radioSpanish,
          textChinese, textEnglish, textFrench, textGerman, textHindi, textItalian, textRussian,
          textSpanish);
    }
    // Turns the numeric ID into its readable resource name for the message; this line is reached
    // only after a break, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that no longer matches these fields reaches callers as this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
