/*
 * Binds the first card-upgrade step's layout: a current-card summary block, and current-card,
 * new-card and contributions sections with their titles, descriptions and lists. It also holds a
 * view flipper and an included sticky-button sub-layout exposed through its own binding. inflate
 * loads the layout, optionally attaches it to parent and calls bind. bind looks up twenty-three
 * children in declaration order and converts the included one into a
 * CardUpgradeStickyButtonBinding. Only when every lookup succeeds does it return a holder with no
 * null field; otherwise it throws a NullPointerException naming the first missing resource.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeStep1ChooseCardBinding implements ViewBinding {
  /**
   * The root; bind casts the passed view to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  public final LinearLayout rootView;

  public final TextView amountContributionsLinkTextView;

  public final TextView cardUpgradeCurrentCardAccountLabelTextView;

  public final TextView cardUpgradeCurrentCardAccountNumberTextView;

  public final ConstraintLayout cardUpgradeCurrentCardConstraintLayout;

  public final ImageView cardUpgradeCurrentCardImageView;

  public final TextView cardUpgradeCurrentCardMaskedPanTextView;

  public final TextView cardUpgradeCurrentCardTitleTextView;

  /**
   * Not a view but the binding of an included sub-layout; its views are reached through this
   * object, and its getRoot gives the included view itself.
   */
  public final CardUpgradeStickyButtonBinding cardUpgradeStep1StickyButton;

  public final ConstraintLayout chooseCardConstraintLayout;

  public final ViewFlipper chooseCurrentCardViewFlipper;

  /**
   * Despite ConstraintLayout in their names, this field, currentCardSectionConstraintLayout and
   * newCardSectionConstraintLayout are typed as LinearLayout. bind fails with ClassCastException
   * if the layout declares any of them as another class.
   */
  public final LinearLayout contributionsSectionConstraintLayout;

  public final TextView contributionsTitleTextView;

  public final TextView currentCardDescriptionTextView;

  public final RecyclerView currentCardRecyclerView;

  public final LinearLayout currentCardSectionConstraintLayout;

  public final TextView currentCardTitleTextView;

  public final RecyclerView newCardComplementaryInformationRecyclerView;

  public final TextView newCardComplementaryInformationTitleTextView;

  public final TextView newCardDescriptionTextView;

  public final TextView newCardDiscountWarningTextView;

  public final RecyclerView newCardRecyclerView;

  public final LinearLayout newCardSectionConstraintLayout;

  public final TextView newCardTitleTextView;

  /**
   * Stores the views as given, with no checks; bind is the path that ensures every argument is
   * non-null.
   */
  public CardUpgradeStep1ChooseCardBinding(LinearLayout rootView,
      TextView amountContributionsLinkTextView, TextView cardUpgradeCurrentCardAccountLabelTextView,
      TextView cardUpgradeCurrentCardAccountNumberTextView,
      ConstraintLayout cardUpgradeCurrentCardConstraintLayout,
      ImageView cardUpgradeCurrentCardImageView, TextView cardUpgradeCurrentCardMaskedPanTextView,
      TextView cardUpgradeCurrentCardTitleTextView,
      CardUpgradeStickyButtonBinding cardUpgradeStep1StickyButton,
      ConstraintLayout chooseCardConstraintLayout, ViewFlipper chooseCurrentCardViewFlipper,
      LinearLayout contributionsSectionConstraintLayout, TextView contributionsTitleTextView,
      TextView currentCardDescriptionTextView, RecyclerView currentCardRecyclerView,
      LinearLayout currentCardSectionConstraintLayout, TextView currentCardTitleTextView,
      RecyclerView newCardComplementaryInformationRecyclerView,
      TextView newCardComplementaryInformationTitleTextView, TextView newCardDescriptionTextView,
      TextView newCardDiscountWarningTextView, RecyclerView newCardRecyclerView,
      LinearLayout newCardSectionConstraintLayout, TextView newCardTitleTextView) {
    this.rootView = rootView;
    this.amountContributionsLinkTextView = amountContributionsLinkTextView;
    this.cardUpgradeCurrentCardAccountLabelTextView = cardUpgradeCurrentCardAccountLabelTextView;
    this.cardUpgradeCurrentCardAccountNumberTextView = cardUpgradeCurrentCardAccountNumberTextView;
    this.cardUpgradeCurrentCardConstraintLayout = cardUpgradeCurrentCardConstraintLayout;
    this.cardUpgradeCurrentCardImageView = cardUpgradeCurrentCardImageView;
    this.cardUpgradeCurrentCardMaskedPanTextView = cardUpgradeCurrentCardMaskedPanTextView;
    this.cardUpgradeCurrentCardTitleTextView = cardUpgradeCurrentCardTitleTextView;
    this.cardUpgradeStep1StickyButton = cardUpgradeStep1StickyButton;
    this.chooseCardConstraintLayout = chooseCardConstraintLayout;
    this.chooseCurrentCardViewFlipper = chooseCurrentCardViewFlipper;
    this.contributionsSectionConstraintLayout = contributionsSectionConstraintLayout;
    this.contributionsTitleTextView = contributionsTitleTextView;
    this.currentCardDescriptionTextView = currentCardDescriptionTextView;
    this.currentCardRecyclerView = currentCardRecyclerView;
    this.currentCardSectionConstraintLayout = currentCardSectionConstraintLayout;
    this.currentCardTitleTextView = currentCardTitleTextView;
    this.newCardComplementaryInformationRecyclerView = newCardComplementaryInformationRecyclerView;
    this.newCardComplementaryInformationTitleTextView = newCardComplementaryInformationTitleTextView;
    this.newCardDescriptionTextView = newCardDescriptionTextView;
    this.newCardDiscountWarningTextView = newCardDiscountWarningTextView;
    this.newCardRecyclerView = newCardRecyclerView;
    this.newCardSectionConstraintLayout = newCardSectionConstraintLayout;
    this.newCardTitleTextView = newCardTitleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here, so callers always choose a parent and whether to
   * attach.
   */
  public static CardUpgradeStep1ChooseCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply the root's layout params
    // without adding it; addView attaches only on request, and fails on a null parent.
    View root = inflater.inflate(R.layout.card_upgrade_step_1_choose_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardUpgradeStep1ChooseCardBinding bind(View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the first absent view. For
    // example, if chooseCurrentCardViewFlipper is missing, nine lookups succeed, including the
    // sticky-button bind, and the message names R.id.chooseCurrentCardViewFlipper.
    missingId: {
      id = R.id.amountContributionsLinkTextView;
      TextView amountContributionsLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountContributionsLinkTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeCurrentCardAccountLabelTextView;
      TextView cardUpgradeCurrentCardAccountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeCurrentCardAccountLabelTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeCurrentCardAccountNumberTextView;
      TextView cardUpgradeCurrentCardAccountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeCurrentCardAccountNumberTextView == null) {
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

      id = R.id.cardUpgradeCurrentCardTitleTextView;
      TextView cardUpgradeCurrentCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeCurrentCardTitleTextView == null) {
        break missingId;
      }

      // The include is fetched as a plain View, not a specific widget, and converted into its own
      // binding on the next step.
      id = R.id.cardUpgradeStep1StickyButton;
      View cardUpgradeStep1StickyButton = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep1StickyButton == null) {
        break missingId;
      }
      // This runs before the remaining lookups. An exception raised inside the nested bind escapes
      // with its own message instead of reaching the throw below. If a later lookup breaks out,
      // the nested binding built here is dropped.
      CardUpgradeStickyButtonBinding binding_cardUpgradeStep1StickyButton = CardUpgradeStickyButtonBinding.bind(cardUpgradeStep1StickyButton);

      id = R.id.chooseCardConstraintLayout;
      ConstraintLayout chooseCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.chooseCurrentCardViewFlipper;
      ViewFlipper chooseCurrentCardViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (chooseCurrentCardViewFlipper == null) {
        break missingId;
      }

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

      id = R.id.currentCardDescriptionTextView;
      TextView currentCardDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentCardDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.currentCardRecyclerView;
      RecyclerView currentCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (currentCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.currentCardSectionConstraintLayout;
      LinearLayout currentCardSectionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentCardSectionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.currentCardTitleTextView;
      TextView currentCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentCardTitleTextView == null) {
        break missingId;
      }

      id = R.id.newCardComplementaryInformationRecyclerView;
      RecyclerView newCardComplementaryInformationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newCardComplementaryInformationRecyclerView == null) {
        break missingId;
      }

      id = R.id.newCardComplementaryInformationTitleTextView;
      TextView newCardComplementaryInformationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newCardComplementaryInformationTitleTextView == null) {
        break missingId;
      }

      id = R.id.newCardDescriptionTextView;
      TextView newCardDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (newCardDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.newCardDiscountWarningTextView;
      TextView newCardDiscountWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (newCardDiscountWarningTextView == null) {
        break missingId;
      }

      id = R.id.newCardRecyclerView;
      RecyclerView newCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.newCardSectionConstraintLayout;
      LinearLayout newCardSectionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (newCardSectionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.newCardTitleTextView;
      TextView newCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newCardTitleTextView == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. Arguments must follow the
      // constructor's parameter order exactly: many share the type TextView or LinearLayout, so a
      // swap would still compile and quietly bind the wrong view.
      return new CardUpgradeStep1ChooseCardBinding((LinearLayout) rootView,
          amountContributionsLinkTextView, cardUpgradeCurrentCardAccountLabelTextView,
          cardUpgradeCurrentCardAccountNumberTextView, cardUpgradeCurrentCardConstraintLayout,
          cardUpgradeCurrentCardImageView, cardUpgradeCurrentCardMaskedPanTextView,
          cardUpgradeCurrentCardTitleTextView, binding_cardUpgradeStep1StickyButton,
          chooseCardConstraintLayout, chooseCurrentCardViewFlipper,
          contributionsSectionConstraintLayout, contributionsTitleTextView,
          currentCardDescriptionTextView, currentCardRecyclerView,
          currentCardSectionConstraintLayout, currentCardTitleTextView,
          newCardComplementaryInformationRecyclerView, newCardComplementaryInformationTitleTextView,
          newCardDescriptionTextView, newCardDiscountWarningTextView, newCardRecyclerView,
          newCardSectionConstraintLayout, newCardTitleTextView);
    }
    // Runs only after a break, so id holds the first missing resource; getResourceName gives its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
