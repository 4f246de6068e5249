/*
 * Binds the views of the card_upgrade_missing_information_activity layout under a ConstraintLayout
 * root: condition, description and title texts, an image, and one button. Either inflate overload
 * builds the layout and hands its root to bind. bind finds the five children by id in field order
 * and throws NullPointerException naming the first one missing. Only after all five are found does
 * it cast the root and build the immutable binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeMissingInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cardUpgradeClientIneligibleConditionTextView;

  @NonNull
  public final TextView cardUpgradeClientIneligibleDescriptionTextView;

  @NonNull
  public final ImageView cardUpgradeClientIneligibleImageView;

  @NonNull
  public final TextView cardUpgradeClientIneligibleTitleTextView;

  /**
   * The R.id name for this button is spelled the same way, with a lower-case u in cardupgrade, so
   * a search for cardUpgrade will not find it.
   */
  @NonNull
  public final Button cardupgradeClientIneligibleGoToSignButton;

  /**
   * Arguments must come in field order, as bind passes them. The first two parameters are both
   * TextViews, so swapping them would compile and bind the condition and description texts the
   * wrong way round.
   */
  public CardUpgradeMissingInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardUpgradeClientIneligibleConditionTextView,
      @NonNull TextView cardUpgradeClientIneligibleDescriptionTextView,
      @NonNull ImageView cardUpgradeClientIneligibleImageView,
      @NonNull TextView cardUpgradeClientIneligibleTitleTextView,
      @NonNull Button cardupgradeClientIneligibleGoToSignButton) {
    this.rootView = rootView;
    this.cardUpgradeClientIneligibleConditionTextView = cardUpgradeClientIneligibleConditionTextView;
    this.cardUpgradeClientIneligibleDescriptionTextView = cardUpgradeClientIneligibleDescriptionTextView;
    this.cardUpgradeClientIneligibleImageView = cardUpgradeClientIneligibleImageView;
    this.cardUpgradeClientIneligibleTitleTextView = cardUpgradeClientIneligibleTitleTextView;
    this.cardupgradeClientIneligibleGoToSignButton = cardupgradeClientIneligibleGoToSignButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params and is left for the
   * caller to attach.
   */
  @NonNull
  public static CardUpgradeMissingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUpgradeMissingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is kept out of the inflater so it returns this layout's root rather than parent,
    // and bind searches the right tree; parent only lends layout params.
    View root = inflater.inflate(R.layout.card_upgrade_missing_information_activity, parent, false);
    // attachToRoot true requires a non-null parent, since parent.addView is called on it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeMissingInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step records its id before searching, so a break leaves id on the missing view. If both
    // the image and the button are absent, the image is reported because it is checked first.
    missingId: {
      id = R.id.cardUpgradeClientIneligibleConditionTextView;
      TextView cardUpgradeClientIneligibleConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeClientIneligibleConditionTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeClientIneligibleDescriptionTextView;
      TextView cardUpgradeClientIneligibleDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeClientIneligibleDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeClientIneligibleImageView;
      ImageView cardUpgradeClientIneligibleImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeClientIneligibleImageView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeClientIneligibleTitleTextView;
      TextView cardUpgradeClientIneligibleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeClientIneligibleTitleTextView == null) {
        break missingId;
      }

      id = R.id.cardupgradeClientIneligibleGoToSignButton;
      Button cardupgradeClientIneligibleGoToSignButton = ViewBindings.findChildViewById(rootView, id);
      if (cardupgradeClientIneligibleGoToSignButton == null) {
        break missingId;
      }

      // The root is cast here, after every lookup has passed; a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new CardUpgradeMissingInformationBinding((ConstraintLayout) rootView,
          cardUpgradeClientIneligibleConditionTextView,
          cardUpgradeClientIneligibleDescriptionTextView, cardUpgradeClientIneligibleImageView,
          cardUpgradeClientIneligibleTitleTextView, cardupgradeClientIneligibleGoToSignButton);
    }
    // getResourceName gives a package:id/entry name, so a missing title text yields a message
    // ending in :id/cardUpgradeClientIneligibleTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
