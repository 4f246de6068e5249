/*
 * Binds the card_upgrade_step_2_esprit_libre_fragment layout to one object holding seventeen
 * direct view references plus a nested binding for the included sticky-button layout. inflate
 * creates the tree and passes its root to bind. bind looks up each child by id in a fixed order
 * and builds a CardUpgradeStep6StickyButtonBinding from the view found for the sticky button. It
 * constructs this class only when every lookup succeeds; any absent view stops it with a
 * NullPointerException naming that id, so the layout and this class must keep the same ids.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeStep2EspritLibreFragmentBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to ConstraintLayout, so the layout's root element must be
   * one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountContributionsLinkTextView;

  @NonNull
  public final TextView cardUpgradeStep2ComplementaryInformationLabelTextView;

  /**
   * Only located here; its adapter and items are set by whatever code uses the binding.
   */
  @NonNull
  public final RecyclerView cardUpgradeStep2ComplementaryInformationPdfRecyclerView;

  /**
   * A ConstraintLayout found below the root by id; it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout cardUpgradeStep2ConstraintLayout;

  @NonNull
  public final TextView cardUpgradeStep2DepositAccountDescriptionTextView;

  @NonNull
  public final TextView cardUpgradeStep2DepositAccountLabelTextView;

  @NonNull
  public final TextView cardUpgradeStep2InsuranceContractLabelTextView;

  @NonNull
  public final TextView cardUpgradeStep2InsuranceDescriptionTextView;

  @NonNull
  public final CardView cardUpgradeStep2InsuranceInformationCardView;

  @NonNull
  public final TextView cardUpgradeStep2InsuranceInformationTextView;

  @NonNull
  public final TextView cardUpgradeStep2InsuranceLabelTextView;

  @NonNull
  public final TextView cardUpgradeStep2PackageDescriptionTextView;

  @NonNull
  public final TextView cardUpgradeStep2PackageLabelTextView;

  @NonNull
  public final TextView cardUpgradeStep2PackageTypeLabelTextView;

  /**
   * Holds a binding object rather than a View: the include's root found by id is passed to that
   * class's bind, and the included views are reached through this field.
   */
  @NonNull
  public final CardUpgradeStep6StickyButtonBinding cardUpgradeStep2StickyButton;

  /**
   * Declared as LinearLayout, so the view carrying this id in the layout must be a LinearLayout or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout contributionsSectionConstraintLayout;

  @NonNull
  public final TextView contributionsTitleTextView;

  /**
   * A ConstraintLayout Group has no content of its own; it applies visibility and elevation to the
   * views it references, so changing it affects all of them together.
   */
  @NonNull
  public final Group insuranceDetailsGroup;

  /**
   * Stores the arguments without checks; an instance built directly here skips the lookups that
   * bind performs.
   */
  public CardUpgradeStep2EspritLibreFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountContributionsLinkTextView,
      @NonNull TextView cardUpgradeStep2ComplementaryInformationLabelTextView,
      @NonNull RecyclerView cardUpgradeStep2ComplementaryInformationPdfRecyclerView,
      @NonNull ConstraintLayout cardUpgradeStep2ConstraintLayout,
      @NonNull TextView cardUpgradeStep2DepositAccountDescriptionTextView,
      @NonNull TextView cardUpgradeStep2DepositAccountLabelTextView,
      @NonNull TextView cardUpgradeStep2InsuranceContractLabelTextView,
      @NonNull TextView cardUpgradeStep2InsuranceDescriptionTextView,
      @NonNull CardView cardUpgradeStep2InsuranceInformationCardView,
      @NonNull TextView cardUpgradeStep2InsuranceInformationTextView,
      @NonNull TextView cardUpgradeStep2InsuranceLabelTextView,
      @NonNull TextView cardUpgradeStep2PackageDescriptionTextView,
      @NonNull TextView cardUpgradeStep2PackageLabelTextView,
      @NonNull TextView cardUpgradeStep2PackageTypeLabelTextView,
      @NonNull CardUpgradeStep6StickyButtonBinding cardUpgradeStep2StickyButton,
      @NonNull LinearLayout contributionsSectionConstraintLayout,
      @NonNull TextView contributionsTitleTextView, @NonNull Group insuranceDetailsGroup) {
    this.rootView = rootView;
    this.amountContributionsLinkTextView = amountContributionsLinkTextView;
    this.cardUpgradeStep2ComplementaryInformationLabelTextView = cardUpgradeStep2ComplementaryInformationLabelTextView;
    this.cardUpgradeStep2ComplementaryInformationPdfRecyclerView = cardUpgradeStep2ComplementaryInformationPdfRecyclerView;
    this.cardUpgradeStep2ConstraintLayout = cardUpgradeStep2ConstraintLayout;
    this.cardUpgradeStep2DepositAccountDescriptionTextView = cardUpgradeStep2DepositAccountDescriptionTextView;
    this.cardUpgradeStep2DepositAccountLabelTextView = cardUpgradeStep2DepositAccountLabelTextView;
    this.cardUpgradeStep2InsuranceContractLabelTextView = cardUpgradeStep2InsuranceContractLabelTextView;
    this.cardUpgradeStep2InsuranceDescriptionTextView = cardUpgradeStep2InsuranceDescriptionTextView;
    this.cardUpgradeStep2InsuranceInformationCardView = cardUpgradeStep2InsuranceInformationCardView;
    this.cardUpgradeStep2InsuranceInformationTextView = cardUpgradeStep2InsuranceInformationTextView;
    this.cardUpgradeStep2InsuranceLabelTextView = cardUpgradeStep2InsuranceLabelTextView;
    this.cardUpgradeStep2PackageDescriptionTextView = cardUpgradeStep2PackageDescriptionTextView;
    this.cardUpgradeStep2PackageLabelTextView = cardUpgradeStep2PackageLabelTextView;
    this.cardUpgradeStep2PackageTypeLabelTextView = cardUpgradeStep2PackageTypeLabelTextView;
    this.cardUpgradeStep2StickyButton = cardUpgradeStep2StickyButton;
    this.contributionsSectionConstraintLayout = contributionsSectionConstraintLayout;
    this.contributionsTitleTextView = contributionsTitleTextView;
    this.insuranceDetailsGroup = insuranceDetailsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpgradeStep2EspritLibreFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, attachToRoot stays false so bind receives the fragment's
    // own root, and parent only provides layout parameters.
    View root = inflater.inflate(R.layout.card_upgrade_step_2_esprit_libre_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeStep2EspritLibreFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      // Each findChildViewById result is cast to the declared local type, so a view with the right
      // id but a different class throws ClassCastException instead of breaking out to the
      // missing-view error.
      id = R.id.amountContributionsLinkTextView;
      TextView amountContributionsLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountContributionsLinkTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep2ComplementaryInformationLabelTextView;
      TextView cardUpgradeStep2ComplementaryInformationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep2ComplementaryInformationLabelTextView == null) {
        break missingId;
      }

      // Checked after the two text views above; if this and a later view are both absent, this id
      // is the one reported.
      id = R.id.cardUpgradeStep2ComplementaryInformationPdfRecyclerView;
      RecyclerView cardUpgradeStep2ComplementaryInformationPdfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep2ComplementaryInformationPdfRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep2ConstraintLayout;
      ConstraintLayout cardUpgradeStep2ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep2ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep2DepositAccountDescriptionTextView;
      TextView cardUpgradeStep2DepositAccountDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep2DepositAccountDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep2DepositAccountLabelTextView;
      TextView cardUpgradeStep2DepositAccountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep2DepositAccountLabelTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep2InsuranceContractLabelTextView;
      TextView cardUpgradeStep2InsuranceContractLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep2InsuranceContractLabelTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep2InsuranceDescriptionTextView;
      TextView cardUpgradeStep2InsuranceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep2InsuranceDescriptionTextView == null) {
        break missingId;
      }

      // Looked up as a CardView, so the view with this id must be a CardView or a subclass of it.
      id = R.id.cardUpgradeStep2InsuranceInformationCardView;
      CardView cardUpgradeStep2InsuranceInformationCardView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep2InsuranceInformationCardView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep2InsuranceInformationTextView;
      TextView cardUpgradeStep2InsuranceInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep2InsuranceInformationTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep2InsuranceLabelTextView;
      TextView cardUpgradeStep2InsuranceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep2InsuranceLabelTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep2PackageDescriptionTextView;
      TextView cardUpgradeStep2PackageDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep2PackageDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep2PackageLabelTextView;
      TextView cardUpgradeStep2PackageLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep2PackageLabelTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep2PackageTypeLabelTextView;
      TextView cardUpgradeStep2PackageTypeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep2PackageTypeLabelTextView == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed on to the nested binding rather than stored
      // directly.
      id = R.id.cardUpgradeStep2StickyButton;
      View cardUpgradeStep2StickyButton = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep2StickyButton == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the remaining ids
      // are checked; if a later lookup fails, the nested binding built here is dropped.
      CardUpgradeStep6StickyButtonBinding binding_cardUpgradeStep2StickyButton = CardUpgradeStep6StickyButtonBinding.bind(cardUpgradeStep2StickyButton);

      id = R.id.contributionsSectionConstraintLayout;
      LinearLayout contributionsSectionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (contributionsSectionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.contributionsTitleTextView;
      TextView contributionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contributionsTitleTextView == null) {
        break missingId;
      }

      // Checked last: if only the Group is missing, every earlier view and the nested binding have
      // already been found, and the message names insuranceDetailsGroup.
      id = R.id.insuranceDetailsGroup;
      Group insuranceDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDetailsGroup == null) {
        break missingId;
      }

      // The nested binding, not the raw include view, is what the constructor receives for the
      // sticky-button field.
      return new CardUpgradeStep2EspritLibreFragmentBinding((ConstraintLayout) rootView,
          amountContributionsLinkTextView, cardUpgradeStep2ComplementaryInformationLabelTextView,
          cardUpgradeStep2ComplementaryInformationPdfRecyclerView,
          cardUpgradeStep2ConstraintLayout, cardUpgradeStep2DepositAccountDescriptionTextView,
          cardUpgradeStep2DepositAccountLabelTextView,
          cardUpgradeStep2InsuranceContractLabelTextView,
          cardUpgradeStep2InsuranceDescriptionTextView,
          cardUpgradeStep2InsuranceInformationCardView, cardUpgradeStep2InsuranceInformationTextView,
          cardUpgradeStep2InsuranceLabelTextView, cardUpgradeStep2PackageDescriptionTextView,
          cardUpgradeStep2PackageLabelTextView, cardUpgradeStep2PackageTypeLabelTextView,
          binding_cardUpgradeStep2StickyButton, contributionsSectionConstraintLayout,
          contributionsTitleTextView, insuranceDetailsGroup);
    }
    // id holds the first id, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
