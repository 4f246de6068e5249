/*
 * Binds one cell of the card upgrade choice list, inflated from card_upgrade_choose_new_card_cell:
 * a card view, an inner layout, title and warning texts, two images, a radio button and a
 * counselor link. inflate hands the new tree to bind. bind resolves the eight children by id in a
 * fixed order, casts the root to ConstraintLayout, and throws a NullPointerException naming the
 * first id it cannot find. Field names are shorter than the ids they come from, so the id for each
 * field is the one assigned just before its lookup in bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeNewCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardUpgradeNewCardCardView;

  @NonNull
  public final ConstraintLayout cardUpgradeNewCardConstraintLayout;

  @NonNull
  public final TextView contactCounselorLinkTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView informationImageView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView warningTextView;

  public CardUpgradeNewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardUpgradeNewCardCardView,
      @NonNull ConstraintLayout cardUpgradeNewCardConstraintLayout,
      @NonNull TextView contactCounselorLinkTextView, @NonNull ImageView imageView,
      @NonNull ImageView informationImageView, @NonNull RadioButton radioButton,
      @NonNull TextView titleTextView, @NonNull TextView warningTextView) {
    this.rootView = rootView;
    this.cardUpgradeNewCardCardView = cardUpgradeNewCardCardView;
    this.cardUpgradeNewCardConstraintLayout = cardUpgradeNewCardConstraintLayout;
    this.contactCounselorLinkTextView = contactCounselorLinkTextView;
    this.imageView = imageView;
    this.informationImageView = informationImageView;
    this.radioButton = radioButton;
    this.titleTextView = titleTextView;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpgradeNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the cell itself is returned and is added only by the next step;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.card_upgrade_choose_new_card_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeNewCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The eight lookups run in field order; because id is set before each search, the thrown
    // message points at the earliest gap, for example cardUpgradeNewCardImageView when the card
    // view, inner layout and link are present but the image is not.
    missingId: {
      id = R.id.cardUpgradeNewCardCardView;
      CardView cardUpgradeNewCardCardView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeNewCardCardView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeNewCardConstraintLayout;
      ConstraintLayout cardUpgradeNewCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeNewCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.cardUpgradeNewCardContactCounselorLinkTextView;
      TextView contactCounselorLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactCounselorLinkTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeNewCardImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeNewCardInformationImageView;
      ImageView informationImageView = ViewBindings.findChildViewById(rootView, id);
      if (informationImageView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeNewCardRadioButton;
      // The radio button is bound like any other view; nothing in this binding links it to radio
      // buttons in other cells.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.cardUpgradeNewCardTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeNewCardWarningTextView;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so only a ConstraintLayout root gets past this line.
      return new CardUpgradeNewCardBinding((ConstraintLayout) rootView, cardUpgradeNewCardCardView,
          cardUpgradeNewCardConstraintLayout, contactCounselorLinkTextView, imageView,
          informationImageView, radioButton, titleTextView, warningTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
