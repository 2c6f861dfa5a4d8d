/*
 * Binds the no-internet layout: a ConstraintLayout root holding a CardView, an image, and two text
 * views, noNetworkText and noNetworkSubtext. inflate builds R.layout.no_internet and calls bind,
 * which checks the four views and constructs the binding once all of them are present. A missing
 * view stops the checks and produces a NullPointerException naming the first absent ID, so IDs
 * after it are not reported even if they are missing too.
 */
package com.GalreRo.galrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.GalreRo.galrero.R;

public final class NoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView noInternetImage;

  @NonNull
  public final TextView noNetworkSubtext;

  @NonNull
  public final TextView noNetworkText;

  private NoInternetBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView noInternetImage, @NonNull TextView noNetworkSubtext,
      @NonNull TextView noNetworkText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.noInternetImage = noInternetImage;
    this.noNetworkSubtext = noNetworkSubtext;
    this.noNetworkText = noNetworkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_internet, parent, false);
    // parent must be non-null when attachToParent is true; with the one-argument inflate the root
    // stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so the error below can name its ID.
    int id;
    missingId: {
      id = R.id.cardView;
      // Lookups follow the order of the constructor parameters; for example, if both text views
      // were missing, only no_network_subtext would be named, since it is checked first.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.no_internet_image;
      ImageView noInternetImage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetImage == null) {
        break missingId;
      }

      id = R.id.no_network_subtext;
      TextView noNetworkSubtext = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkSubtext == null) {
        break missingId;
      }

      id = R.id.no_network_text;
      TextView noNetworkText = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkText == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; otherwise the cast throws ClassCastException.
      return new NoInternetBinding((ConstraintLayout) rootView, cardView, noInternetImage,
          noNetworkSubtext, noNetworkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
