/*
 * Gives typed access to the card upgrade current-card cell, whose root is a ConstraintLayout,
 * through eight descendant views held in final fields. inflate creates the cell without attaching
 * it, optionally adds it to parent, and then calls bind. bind resolves every required ID in a
 * fixed order. It either returns the binding or throws a NullPointerException carrying the
 * resource name of the first ID it could not find. The binding keeps no state beyond the view
 * references captured when bind runs.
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

/**
 * The {@link androidx.viewbinding.ViewBinding} class associated with {@code card_upgrade_choose_current_card_cell.xml}
 */
public final class CardUpgradeCurrentCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView cardUpgradeCurrentCardAccountLabelTextView;

  @NonNull
  public final TextView cardUpgradeCurrentCardAccountNumberTextView;

  @NonNull
  public final CardView cardUpgradeCurrentCardCardView;

  /**
   * A nested ConstraintLayout found by ID, separate from root, which is the cell's own top-level
   * view.
   */
  @NonNull
  public final ConstraintLayout cardUpgradeCurrentCardConstraintLayout;

  @NonNull
  public final ImageView cardUpgradeCurrentCardImageView;

  @NonNull
  public final TextView cardUpgradeCurrentCardMaskedPanTextView;

  @NonNull
  public final RadioButton cardUpgradeCurrentCardRadioButton;

  @NonNull
  public final TextView cardUpgradeCurrentCardTitleTextView;

  /**
   * Stores the references only. inflate and bind check that each view is present before calling
   * it, so building an instance directly skips those checks.
   */
  public CardUpgradeCurrentCardBinding(@NonNull ConstraintLayout root,
      @NonNull TextView cardUpgradeCurrentCardAccountLabelTextView,
      @NonNull TextView cardUpgradeCurrentCardAccountNumberTextView,
      @NonNull CardView cardUpgradeCurrentCardCardView,
      @NonNull ConstraintLayout cardUpgradeCurrentCardConstraintLayout,
      @NonNull ImageView cardUpgradeCurrentCardImageView,
      @NonNull TextView cardUpgradeCurrentCardMaskedPanTextView,
      @NonNull RadioButton cardUpgradeCurrentCardRadioButton,
      @NonNull TextView cardUpgradeCurrentCardTitleTextView) {
    this.root = root;
    this.cardUpgradeCurrentCardAccountLabelTextView = cardUpgradeCurrentCardAccountLabelTextView;
    this.cardUpgradeCurrentCardAccountNumberTextView = cardUpgradeCurrentCardAccountNumberTextView;
    this.cardUpgradeCurrentCardCardView = cardUpgradeCurrentCardCardView;
    this.cardUpgradeCurrentCardConstraintLayout = cardUpgradeCurrentCardConstraintLayout;
    this.cardUpgradeCurrentCardImageView = cardUpgradeCurrentCardImageView;
    this.cardUpgradeCurrentCardMaskedPanTextView = cardUpgradeCurrentCardMaskedPanTextView;
    this.cardUpgradeCurrentCardRadioButton = cardUpgradeCurrentCardRadioButton;
    this.cardUpgradeCurrentCardTitleTextView = cardUpgradeCurrentCardTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardUpgradeCurrentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToParent is passed as false so that addView
    // below does the attaching. parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.card_upgrade_choose_current_card_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeCurrentCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first missing view, with id still holding that view's ID.
    // For example, if the account label and account number views exist but the CardView does not,
    // the break happens with id set to R.id.cardUpgradeCurrentCardCardView, and that name appears
    // in the exception.
    missingId: {
      id = R.id.cardUpgradeCurrentCardAccountLabelTextView;
      // findChildViewById is generic, so its result is cast to TextView on assignment. A view with
      // this ID but of another type throws ClassCastException here rather than being reported as
      // missing.
      TextView cardUpgradeCurrentCardAccountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeCurrentCardAccountLabelTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeCurrentCardAccountNumberTextView;
      TextView cardUpgradeCurrentCardAccountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeCurrentCardAccountNumberTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeCurrentCardCardView;
      CardView cardUpgradeCurrentCardCardView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeCurrentCardCardView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeCurrentCardConstraintLayout;
      ConstraintLayout cardUpgradeCurrentCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeCurrentCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.cardUpgradeCurrentCardImageView;
      ImageView cardUpgradeCurrentCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeCurrentCardImageView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeCurrentCardMaskedPanTextView;
      TextView cardUpgradeCurrentCardMaskedPanTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeCurrentCardMaskedPanTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeCurrentCardRadioButton;
      RadioButton cardUpgradeCurrentCardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeCurrentCardRadioButton == null) {
        break missingId;
      }

      id = R.id.cardUpgradeCurrentCardTitleTextView;
      TextView cardUpgradeCurrentCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeCurrentCardTitleTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast assumes the layout's top-level view
      // is a ConstraintLayout; any other root type throws ClassCastException.
      return new CardUpgradeCurrentCardBinding((ConstraintLayout) rootView,
          cardUpgradeCurrentCardAccountLabelTextView, cardUpgradeCurrentCardAccountNumberTextView,
          cardUpgradeCurrentCardCardView, cardUpgradeCurrentCardConstraintLayout,
          cardUpgradeCurrentCardImageView, cardUpgradeCurrentCardMaskedPanTextView,
          cardUpgradeCurrentCardRadioButton, cardUpgradeCurrentCardTitleTextView);
    }
    // getResourceName yields the fully qualified ID name, so the message names the view the layout
    // lacks, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
