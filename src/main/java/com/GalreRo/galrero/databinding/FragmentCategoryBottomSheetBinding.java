/*
 * Binds the views of the fragment_category_bottom_sheet layout to typed final fields, so callers
 * reach them without repeated id lookups. A caller either uses one of the two inflate methods,
 * which both end in bind, or passes an already-inflated root straight to bind. bind looks up 27
 * required child views by id in a fixed order. Only when all are found does it build one instance
 * around the ScrollView root; the first absent view stops the lookups and raises an exception
 * naming its id.
 */
package com.GalreRo.galrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.GalreRo.galrero.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds view references only, with no listeners or other state, and every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class FragmentCategoryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton applyCategoryButton;

  /**
   * The eight category cards, from cardDreams to cardWealth, share their name suffixes with the
   * eight iconRewarded and eight text fields below, giving three views per suffix.
   */
  @NonNull
  public final MaterialCardView cardDreams;

  @NonNull
  public final MaterialCardView cardFailure;

  @NonNull
  public final MaterialCardView cardFitness;

  @NonNull
  public final MaterialCardView cardHappiness;

  @NonNull
  public final MaterialCardView cardHardwork;

  @NonNull
  public final MaterialCardView cardPositivity;

  @NonNull
  public final MaterialCardView cardSuccess;

  @NonNull
  public final MaterialCardView cardWealth;

  /**
   * The container that bind finds by category_cards_container; it is bound separately from the
   * cards, whatever their nesting in the layout.
   */
  @NonNull
  public final LinearLayout categoryCardsContainer;

  @NonNull
  public final MaterialCardView closeNotch;

  /**
   * One ImageView per category suffix, found by the icon_rewarded_* ids.
   */
  @NonNull
  public final ImageView iconRewardedDreams;

  @NonNull
  public final ImageView iconRewardedFailure;

  @NonNull
  public final ImageView iconRewardedFitness;

  @NonNull
  public final ImageView iconRewardedHappiness;

  @NonNull
  public final ImageView iconRewardedHardwork;

  @NonNull
  public final ImageView iconRewardedPositivity;

  @NonNull
  public final ImageView iconRewardedSuccess;

  @NonNull
  public final ImageView iconRewardedWealth;

  /**
   * One TextView per category suffix, found by the text_* ids.
   */
  @NonNull
  public final TextView textDreams;

  @NonNull
  public final TextView textFailure;

  @NonNull
  public final TextView textFitness;

  @NonNull
  public final TextView textHappiness;

  @NonNull
  public final TextView textHardwork;

  @NonNull
  public final TextView textPositivity;

  @NonNull
  public final TextView textSuccess;

  @NonNull
  public final TextView textWealth;

  private FragmentCategoryBottomSheetBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton applyCategoryButton, @NonNull MaterialCardView cardDreams,
      @NonNull MaterialCardView cardFailure, @NonNull MaterialCardView cardFitness,
      @NonNull MaterialCardView cardHappiness, @NonNull MaterialCardView cardHardwork,
      @NonNull MaterialCardView cardPositivity, @NonNull MaterialCardView cardSuccess,
      @NonNull MaterialCardView cardWealth, @NonNull LinearLayout categoryCardsContainer,
      @NonNull MaterialCardView closeNotch, @NonNull ImageView iconRewardedDreams,
      @NonNull ImageView iconRewardedFailure, @NonNull ImageView iconRewardedFitness,
      @NonNull ImageView iconRewardedHappiness, @NonNull ImageView iconRewardedHardwork,
      @NonNull ImageView iconRewardedPositivity, @NonNull ImageView iconRewardedSuccess,
      @NonNull ImageView iconRewardedWealth, @NonNull TextView textDreams,
      @NonNull TextView textFailure, @NonNull TextView textFitness, @NonNull TextView textHappiness,
      @NonNull TextView textHardwork, @NonNull TextView textPositivity, @NonNull TextView textSuccess,
      @NonNull TextView textWealth) {
    this.rootView = rootView;
    this.applyCategoryButton = applyCategoryButton;
    this.cardDreams = cardDreams;
    this.cardFailure = cardFailure;
    this.cardFitness = cardFitness;
    this.cardHappiness = cardHappiness;
    this.cardHardwork = cardHardwork;
    this.cardPositivity = cardPositivity;
    this.cardSuccess = cardSuccess;
    this.cardWealth = cardWealth;
    this.categoryCardsContainer = categoryCardsContainer;
    this.closeNotch = closeNotch;
    this.iconRewardedDreams = iconRewardedDreams;
    this.iconRewardedFailure = iconRewardedFailure;
    this.iconRewardedFitness = iconRewardedFitness;
    this.iconRewardedHappiness = iconRewardedHappiness;
    this.iconRewardedHardwork = iconRewardedHardwork;
    this.iconRewardedPositivity = iconRewardedPositivity;
    this.iconRewardedSuccess = iconRewardedSuccess;
    this.iconRewardedWealth = iconRewardedWealth;
    this.textDreams = textDreams;
    this.textFailure = textFailure;
    this.textFitness = textFitness;
    this.textHappiness = textHappiness;
    this.textHardwork = textHardwork;
    this.textPositivity = textPositivity;
    this.textSuccess = textSuccess;
    this.textWealth = textWealth;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call; it is the view a fragment would hand back as its
    // content.
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout_* attributes get no parent LayoutParams to
    // be resolved against, as LayoutInflater does for any null root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false but still passes the parent, so LayoutParams are
    // built from it; attaching, if asked for, is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_category_bottom_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attach, and the lookups in bind only search below root, so
    // attaching does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view leaves the block with its id kept for the error message.
    int id;
    // Success returns from inside this labeled block, so the code after it runs only when some
    // break left the block with id set to the missing view's id.
    missingId: {
      // The lookup order fixes which id is reported: if both card_dreams and text_wealth were
      // absent, the first break happens at card_dreams and only that id appears in the message.
      id = R.id.apply_category_button;
      AppCompatButton applyCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (applyCategoryButton == null) {
        break missingId;
      }

      id = R.id.card_dreams;
      MaterialCardView cardDreams = ViewBindings.findChildViewById(rootView, id);
      if (cardDreams == null) {
        break missingId;
      }

      id = R.id.card_failure;
      MaterialCardView cardFailure = ViewBindings.findChildViewById(rootView, id);
      if (cardFailure == null) {
        break missingId;
      }

      id = R.id.card_fitness;
      MaterialCardView cardFitness = ViewBindings.findChildViewById(rootView, id);
      if (cardFitness == null) {
        break missingId;
      }

      id = R.id.card_happiness;
      MaterialCardView cardHappiness = ViewBindings.findChildViewById(rootView, id);
      if (cardHappiness == null) {
        break missingId;
      }

      id = R.id.card_hardwork;
      MaterialCardView cardHardwork = ViewBindings.findChildViewById(rootView, id);
      if (cardHardwork == null) {
        break missingId;
      }

      id = R.id.card_positivity;
      MaterialCardView cardPositivity = ViewBindings.findChildViewById(rootView, id);
      if (cardPositivity == null) {
        break missingId;
      }

      id = R.id.card_success;
      MaterialCardView cardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (cardSuccess == null) {
        break missingId;
      }

      id = R.id.card_wealth;
      MaterialCardView cardWealth = ViewBindings.findChildViewById(rootView, id);
      if (cardWealth == null) {
        break missingId;
      }

      id = R.id.category_cards_container;
      LinearLayout categoryCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryCardsContainer == null) {
        break missingId;
      }

      // The close notch is a card view like the category cards but is bound to its own field
      // rather than to any category suffix.
      id = R.id.close_notch;
      MaterialCardView closeNotch = ViewBindings.findChildViewById(rootView, id);
      if (closeNotch == null) {
        break missingId;
      }

      // Icons are checked only after the button, all eight cards, the container and the notch are
      // found, so an absent icon is reported only when those earlier views exist.
      id = R.id.icon_rewarded_dreams;
      ImageView iconRewardedDreams = ViewBindings.findChildViewById(rootView, id);
      if (iconRewardedDreams == null) {
        break missingId;
      }

      id = R.id.icon_rewarded_failure;
      ImageView iconRewardedFailure = ViewBindings.findChildViewById(rootView, id);
      if (iconRewardedFailure == null) {
        break missingId;
      }

      id = R.id.icon_rewarded_fitness;
      ImageView iconRewardedFitness = ViewBindings.findChildViewById(rootView, id);
      if (iconRewardedFitness == null) {
        break missingId;
      }

      id = R.id.icon_rewarded_happiness;
      ImageView iconRewardedHappiness = ViewBindings.findChildViewById(rootView, id);
      if (iconRewardedHappiness == null) {
        break missingId;
      }

      id = R.id.icon_rewarded_hardwork;
      ImageView iconRewardedHardwork = ViewBindings.findChildViewById(rootView, id);
      if (iconRewardedHardwork == null) {
        break missingId;
      }

      id = R.id.icon_rewarded_positivity;
      ImageView iconRewardedPositivity = ViewBindings.findChildViewById(rootView, id);
      if (iconRewardedPositivity == null) {
        break missingId;
      }

      id = R.id.icon_rewarded_success;
      ImageView iconRewardedSuccess = ViewBindings.findChildViewById(rootView, id);
      if (iconRewardedSuccess == null) {
        break missingId;
      }

      id = R.id.icon_rewarded_wealth;
      ImageView iconRewardedWealth = ViewBindings.findChildViewById(rootView, id);
      if (iconRewardedWealth == null) {
        break missingId;
      }

      // The text views come last; reaching this point means the 19 views before them were all
      // found.
      id = R.id.text_dreams;
      TextView textDreams = ViewBindings.findChildViewById(rootView, id);
      if (textDreams == null) {
        break missingId;
      }

      id = R.id.text_failure;
      TextView textFailure = ViewBindings.findChildViewById(rootView, id);
      if (textFailure == null) {
        break missingId;
      }

      id = R.id.text_fitness;
      TextView textFitness = ViewBindings.findChildViewById(rootView, id);
      if (textFitness == null) {
        break missingId;
      }

      id = R.id.text_happiness;
      TextView textHappiness = ViewBindings.findChildViewById(rootView, id);
      if (textHappiness == null) {
        break missingId;
      }

      id = R.id.text_hardwork;
      TextView textHardwork = ViewBindings.findChildViewById(rootView, id);
      if (textHardwork == null) {
        break missingId;
      }

      id = R.id.text_positivity;
      TextView textPositivity = ViewBindings.findChildViewById(rootView, id);
      if (textPositivity == null) {
        break missingId;
      }

      id = R.id.text_success;
      TextView textSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textSuccess == null) {
        break missingId;
      }

      id = R.id.text_wealth;
      TextView textWealth = ViewBindings.findChildViewById(rootView, id);
      if (textWealth == null) {
        break missingId;
      }

      // The cast is checked only at run time and comes after all lookups, so a wrong root type
      // surfaces as a ClassCastException rather than as the missing-view message.
      return new FragmentCategoryBottomSheetBinding((ScrollView) rootView, applyCategoryButton,
          cardDreams, cardFailure, cardFitness, cardHappiness, cardHardwork, cardPositivity,
          cardSuccess, cardWealth, categoryCardsContainer, closeNotch, iconRewardedDreams,
          iconRewardedFailure, iconRewardedFitness, iconRewardedHappiness, iconRewardedHardwork,
          iconRewardedPositivity, iconRewardedSuccess, iconRewardedWealth, textDreams, textFailure,
          textFitness, textHappiness, textHardwork, textPositivity, textSuccess, textWealth);
    }
    // getResourceName returns the full package:type/entry form, so an absent close_notch gives a
    // name ending in :id/close_notch; for an id unknown to these resources it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name, for example "Missing required view with
    // ID: " followed by the full name ending in :id/text_wealth when only text_wealth is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
