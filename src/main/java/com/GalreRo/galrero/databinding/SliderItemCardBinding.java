/*
 * Binds one slider item card: a CardView root holding itemImage, itemText and four image buttons,
 * addFavBtn, copyBtn, rewindBtn and shareBtn. inflate builds R.layout.slider_item_card, adds it to
 * a parent when asked, and hands the root to bind. bind resolves the six children in the
 * alphabetical order of their field names and passes them to the private constructor. If any child
 * is absent, bind stops at that ID and throws, so no partly filled binding is returned.
 */
package com.GalreRo.galrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.GalreRo.galrero.R;

public final class SliderItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton addFavBtn;

  @NonNull
  public final ImageButton copyBtn;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageButton rewindBtn;

  @NonNull
  public final ImageButton shareBtn;

  private SliderItemCardBinding(@NonNull CardView rootView, @NonNull ImageButton addFavBtn,
      @NonNull ImageButton copyBtn, @NonNull ImageView itemImage, @NonNull TextView itemText,
      @NonNull ImageButton rewindBtn, @NonNull ImageButton shareBtn) {
    this.rootView = rootView;
    this.addFavBtn = addFavBtn;
    this.copyBtn = copyBtn;
    this.itemImage = itemImage;
    this.itemText = itemText;
    this.rewindBtn = rewindBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the CardView root; when parent is given it
    // still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.slider_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderItemCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so the error below can name its ID.
    int id;
    missingId: {
      id = R.id.add_fav_btn;
      // This depends on the XML declaring add_fav_btn on an ImageButton; another widget type fails
      // with ClassCastException at this assignment rather than with the missing-view error.
      ImageButton addFavBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFavBtn == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      ImageButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.rewind_btn;
      ImageButton rewindBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewindBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The cast requires a CardView root; all six children have been found non-null by this
      // point.
      return new SliderItemCardBinding((CardView) rootView, addFavBtn, copyBtn, itemImage, itemText,
          rewindBtn, shareBtn);
    }
    // Reached only through a break, with id holding the last ID tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
