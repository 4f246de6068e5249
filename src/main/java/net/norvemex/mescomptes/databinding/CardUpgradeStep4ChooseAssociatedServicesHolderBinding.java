/*
 * Gives typed access to the views of one option row: a card, a checkbox, an inner constraint
 * layout, a plain view, an information icon and five text views. inflate creates the row from its
 * layout and passes the root to bind. bind resolves each of the ten children in a fixed order and
 * builds the binding only when all of them exist. Callers then read the public final fields
 * directly, and getRoot returns the same ConstraintLayout that bind received.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * CardUpgradeStep4ChooseAssociatedServicesHolderBinding.
 *
 * Binding class for layout card_upgrade_step4_choose_associated_services_holder.xml.
 */
public final class CardUpgradeStep4ChooseAssociatedServicesHolderBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  /**
   * Field names are shorter than the layout IDs they come from; for example, this card view is
   * found under cardUpgradeStep4ChooseAssociatedServiceHolderCardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * holderLayout is resolved by its own ID among the root's descendants, so it is a different
   * ConstraintLayout from root.
   */
  @NonNull
  public final ConstraintLayout holderLayout;

  @NonNull
  public final TextView currentTextView;

  /**
   * disableLayout is declared as a plain View and bind looks it up without a cast, so any view
   * type carrying that ID satisfies the binding.
   */
  @NonNull
  public final View disableLayout;

  @NonNull
  public final TextView optionDetailTextView;

  @NonNull
  public final ImageView optionInformationImageView;

  @NonNull
  public final TextView optionInformationTextView;

  @NonNull
  public final TextView optionLibelleTextView;

  @NonNull
  public final TextView optionPriceTextView;

  public CardUpgradeStep4ChooseAssociatedServicesHolderBinding(@NonNull final ConstraintLayout root,
      @NonNull final CardView cardView, @NonNull final CheckBox checkBox,
      @NonNull final ConstraintLayout holderLayout, @NonNull final TextView currentTextView,
      @NonNull final View disableLayout, @NonNull final TextView optionDetailTextView,
      @NonNull final ImageView optionInformationImageView,
      @NonNull final TextView optionInformationTextView,
      @NonNull final TextView optionLibelleTextView, @NonNull final TextView optionPriceTextView) {
    this.root = root;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.holderLayout = holderLayout;
    this.currentTextView = currentTextView;
    this.disableLayout = disableLayout;
    this.optionDetailTextView = optionDetailTextView;
    this.optionInformationImageView = optionInformationImageView;
    this.optionInformationTextView = optionInformationTextView;
    this.optionLibelleTextView = optionLibelleTextView;
    this.optionPriceTextView = optionPriceTextView;
  }

  @NonNull
  public static CardUpgradeStep4ChooseAssociatedServicesHolderBinding bind(
      @NonNull final View view) {
    // Each nested step reassigns id before its lookup, so on failure id names the first child not
    // found. With cardView, checkBox and holderLayout present but currentTextView absent, the
    // exception reports the CurrentTextView ID and the remaining six lookups never run.
    var id = R.id.cardUpgradeStep4ChooseAssociatedServiceHolderCardView;
    final CardView cardView = (CardView) ViewBindings.findChildViewById(view,
        R.id.cardUpgradeStep4ChooseAssociatedServiceHolderCardView);
    if (cardView != null) {
      id = R.id.cardUpgradeStep4ChooseAssociatedServiceHolderCheckBox;
      final CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view,
          R.id.cardUpgradeStep4ChooseAssociatedServiceHolderCheckBox);
      if (checkBox != null) {
        id = R.id.cardUpgradeStep4ChooseAssociatedServiceHolderConstraintLayout;
        final ConstraintLayout holderLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
            R.id.cardUpgradeStep4ChooseAssociatedServiceHolderConstraintLayout);
        if (holderLayout != null) {
          id = R.id.cardUpgradeStep4ChooseAssociatedServiceHolderCurrentTextView;
          final TextView currentTextView = (TextView) ViewBindings.findChildViewById(view,
              R.id.cardUpgradeStep4ChooseAssociatedServiceHolderCurrentTextView);
          if (currentTextView != null) {
            id = R.id.cardUpgradeStep4ChooseAssociatedServiceHolderDisableLinearLayout;
            final View disableLayout = ViewBindings.findChildViewById(view,
                R.id.cardUpgradeStep4ChooseAssociatedServiceHolderDisableLinearLayout);
            if (disableLayout != null) {
              id = R.id.cardUpgradeStep4ChooseAssociatedServiceHolderOptionDetailTextView;
              final TextView optionDetailTextView = (TextView) ViewBindings.findChildViewById(view,
                  R.id.cardUpgradeStep4ChooseAssociatedServiceHolderOptionDetailTextView);
              if (optionDetailTextView != null) {
                id = R.id.cardUpgradeStep4ChooseAssociatedServiceHolderOptionInformationImageView;
                // If the view with this ID is not an ImageView, the cast throws ClassCastException
                // instead of the missing-view NullPointerException.
                final ImageView optionInformationImageView = (ImageView) ViewBindings.findChildViewById(view,
                    R.id.cardUpgradeStep4ChooseAssociatedServiceHolderOptionInformationImageView);
                if (optionInformationImageView != null) {
                  id = R.id.cardUpgradeStep4ChooseAssociatedServiceHolderOptionInformationTextView;
                  final TextView optionInformationTextView = (TextView) ViewBindings.findChildViewById(view,
                      R.id.cardUpgradeStep4ChooseAssociatedServiceHolderOptionInformationTextView);
                  if (optionInformationTextView != null) {
                    id = R.id.cardUpgradeStep4ChooseAssociatedServiceHolderOptionLibelleTextView;
                    final TextView optionLibelleTextView = (TextView) ViewBindings.findChildViewById(view,
                        R.id.cardUpgradeStep4ChooseAssociatedServiceHolderOptionLibelleTextView);
                    if (optionLibelleTextView != null) {
                      id = R.id.cardUpgradeStep4ChooseAssociatedServiceHolderOptionPriceTextView;
                      final TextView optionPriceTextView = (TextView) ViewBindings.findChildViewById(view,
                          R.id.cardUpgradeStep4ChooseAssociatedServiceHolderOptionPriceTextView);
                      if (optionPriceTextView != null) {
                        // Because of the root cast, bind accepts a view only if its own type is
                        // ConstraintLayout and it contains all ten children.
                        return new CardUpgradeStep4ChooseAssociatedServicesHolderBinding((ConstraintLayout) view,
                            cardView, checkBox, holderLayout, currentTextView, disableLayout,
                            optionDetailTextView, optionInformationImageView, optionInformationTextView,
                            optionLibelleTextView, optionPriceTextView);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    final var resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static CardUpgradeStep4ChooseAssociatedServicesHolderBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, 
      final boolean attachToParent) {
    // attachToRoot is false, so the call returns the row itself rather than parent. When
    // attachToParent is true the row is added afterwards, which requires a non-null parent.
    final var root = inflater.inflate(R.layout.card_upgrade_step4_choose_associated_services_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CardUpgradeStep4ChooseAssociatedServicesHolderBinding.bind(root);
  }

  /**
   * Returns the same object as the public root field, typed as ConstraintLayout.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
