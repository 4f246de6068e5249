/*
 * Holds typed references to one inflated carousel card: its LinearLayout root, two image views and
 * two text views. inflate builds the view tree and passes its root to bind. bind looks up each
 * child by ID and either returns a binding or throws, naming the first child it could not find.
 * The fields are final and set once in the constructor.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * CarbonReductionCarouselCardBinding.
 *
 * Binding class for layout carbon_reduction_carousel_card_one.xml.
 */
public final class CarbonReductionCarouselCardBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView cardBackground;

  @NonNull
  public final ImageView cardPicto;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView cardTitle;

  public CarbonReductionCarouselCardBinding(@NonNull final LinearLayout root,
      @NonNull final ImageView cardBackground, @NonNull final ImageView cardPicto,
      @NonNull final TextView cardText, @NonNull final TextView cardTitle) {
    this.root = root;
    this.cardBackground = cardBackground;
    this.cardPicto = cardPicto;
    this.cardText = cardText;
    this.cardTitle = cardTitle;
  }

  @NonNull
  public static CarbonReductionCarouselCardBinding bind(@NonNull final View view) {
    // id is reassigned before each lookup, so when a find returns null the exception below names
    // that child. If cardBackground and cardPicto are found but cardText is not, id holds
    // R.id.cardText.
    var id = R.id.cardBackground;
    final ImageView cardBackground = (ImageView) ViewBindings.findChildViewById(view, R.id.cardBackground);
    if (cardBackground != null) {
      id = R.id.cardPicto;
      final ImageView cardPicto = (ImageView) ViewBindings.findChildViewById(view, R.id.cardPicto);
      if (cardPicto != null) {
        id = R.id.cardText;
        final TextView cardText = (TextView) ViewBindings.findChildViewById(view, R.id.cardText);
        if (cardText != null) {
          id = R.id.cardTitle;
          final TextView cardTitle = (TextView) ViewBindings.findChildViewById(view, R.id.cardTitle);
          if (cardTitle != null) {
            // The cast requires the passed view itself to be a LinearLayout; any other root type
            // throws ClassCastException.
            return new CarbonReductionCarouselCardBinding((LinearLayout) view, cardBackground, cardPicto,
                cardText, cardTitle);
          }
        }
      }
    }
    final var resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static CarbonReductionCarouselCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, 
      final boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the card rather than parent, and
    // bind needs the card. parent still supplies layout params, and it must be non-null when
    // attachToParent is true.
    final var root = inflater.inflate(R.layout.carbon_reduction_carousel_card_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CarbonReductionCarouselCardBinding.bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
