/*
 * Gives typed access to the views of a card showing a recommended cashback offer: two images, the
 * brand name, the rate text and a footer view. inflate builds the card from its layout and hands
 * the new root to bind. bind looks up each child by id in a fixed order and returns a binding only
 * when all five are found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackRecommendedOfferBinding implements ViewBinding {
  public final CardView rootView;

  public final ImageView backgroundImage;

  public final TextView brandName;

  public final View footer;

  public final ImageView partnerImage;

  public final TextView rateText;

  public CashbackRecommendedOfferBinding(CardView rootView,
      ImageView backgroundImage, TextView brandName, View footer,
      ImageView partnerImage, TextView rateText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.brandName = brandName;
    this.footer = footer;
    this.partnerImage = partnerImage;
    this.rateText = rateText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CashbackRecommendedOfferBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching, because inflating with attach true
    // returns the parent rather than the card, and bind needs the card; the parent still supplies
    // the layout parameters.
    View root = inflater.inflate(R.layout.item_cashback_recommended_offer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CashbackRecommendedOfferBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was missing,
    // so the message names the first absent view in lookup order; if both the brand name and the
    // rate text are missing, only the brand name's id is reported.
    missingId: {
      id = R.id.cashbackRubricRecommendedOfferBackgroundImageView;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cashbackRubricRecommendedOfferBrandNameTextView;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.cashbackRubricRecommendedOfferFooterView;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.cashbackRubricRecommendedOfferPartnerImageView;
      ImageView partnerImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerImage == null) {
        break missingId;
      }

      id = R.id.cashbackRubricRecommendedOfferRateTextView;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      return new CashbackRecommendedOfferBinding((CardView) rootView, backgroundImage, brandName,
          footer, partnerImage, rateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
