/*
 * Binds the card-upgrade comparison carousel cell layout: a ConstraintLayout root holding a card,
 * an image, a text and a right guideline. inflate creates the root unattached, optionally adds it
 * to the parent, and hands it to bind. bind looks the four children up in a fixed order and builds
 * the binding only when every one is found; otherwise it throws, naming the first absent id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeOffersComparisonCarouselCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView carouselCardView;

  @NonNull
  public final ImageView carouselImageView;

  @NonNull
  public final TextView carouselTextView;

  @NonNull
  public final Guideline guidelineRight;

  public CardUpgradeOffersComparisonCarouselCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView carouselCardView, @NonNull ImageView carouselImageView,
      @NonNull TextView carouselTextView, @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.carouselCardView = carouselCardView;
    this.carouselImageView = carouselImageView;
    this.carouselTextView = carouselTextView;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpgradeOffersComparisonCarouselCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params. Adding the view by hand afterwards keeps
    // root as the inflated cell rather than the parent. A true attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.card_upgrade_offers_comparison_carousel_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeOffersComparisonCarouselCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Field names drop the layout's id prefix: carouselCardView is read from the id
      // cardUpgradeOffersComparisonCarouselCardView, and likewise for the image and text views.
      id = R.id.cardUpgradeOffersComparisonCarouselCardView;
      CardView carouselCardView = ViewBindings.findChildViewById(rootView, id);
      if (carouselCardView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonCarouselImageView;
      ImageView carouselImageView = ViewBindings.findChildViewById(rootView, id);
      if (carouselImageView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonCarouselTextView;
      TextView carouselTextView = ViewBindings.findChildViewById(rootView, id);
      if (carouselTextView == null) {
        break missingId;
      }

      // The guideline draws nothing, but it must still be present; without it bind throws rather
      // than leaving the field null.
      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      return new CardUpgradeOffersComparisonCarouselCellBinding((ConstraintLayout) rootView,
          carouselCardView, carouselImageView, carouselTextView, guidelineRight);
    }
    // getResourceName turns the failing integer id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
