/*
 * Binds the card_upgrade_step_5_customize_card_options_fragment layout, whose root is a
 * ConstraintLayout, to typed references: several titles and a link text, a LinearLayout section,
 * two RecyclerViews and an included sticky-button sub-layout. inflate creates the tree and calls
 * bind; bind can also be applied to a root built elsewhere. bind looks up nine ids in a fixed
 * order and wraps the included view in CardUpgradeStickyButtonBinding as soon as it is found. It
 * throws a NullPointerException naming the first id that is absent. The resulting object only
 * keeps the references and does no further work.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeStep5CustomizeOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountContributionsLinkTextView;

  /**
   * Holds the binding of the included sticky-button layout rather than a plain view, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final CardUpgradeStickyButtonBinding cardUpgradeStep5StickyButton;

  @NonNull
  public final TextView chooseCardModelTitleTextView;

  /**
   * Declared as LinearLayout. The lookup result is cast to that type, so a view of another class
   * under this id makes bind fail with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final LinearLayout contributionsSectionConstraintLayout;

  @NonNull
  public final TextView contributionsTitleTextView;

  @NonNull
  public final RecyclerView customizeCardOptionComplementaryInformationRecyclerView;

  @NonNull
  public final TextView customizeCardOptionComplementaryInformationTitleTextView;

  @NonNull
  public final RecyclerView customizeCardOptionRecyclerView;

  @NonNull
  public final TextView customizeCardOptionTitleTextView;

  public CardUpgradeStep5CustomizeOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountContributionsLinkTextView,
      @NonNull CardUpgradeStickyButtonBinding cardUpgradeStep5StickyButton,
      @NonNull TextView chooseCardModelTitleTextView,
      @NonNull LinearLayout contributionsSectionConstraintLayout,
      @NonNull TextView contributionsTitleTextView,
      @NonNull RecyclerView customizeCardOptionComplementaryInformationRecyclerView,
      @NonNull TextView customizeCardOptionComplementaryInformationTitleTextView,
      @NonNull RecyclerView customizeCardOptionRecyclerView,
      @NonNull TextView customizeCardOptionTitleTextView) {
    this.rootView = rootView;
    this.amountContributionsLinkTextView = amountContributionsLinkTextView;
    this.cardUpgradeStep5StickyButton = cardUpgradeStep5StickyButton;
    this.chooseCardModelTitleTextView = chooseCardModelTitleTextView;
    this.contributionsSectionConstraintLayout = contributionsSectionConstraintLayout;
    this.contributionsTitleTextView = contributionsTitleTextView;
    this.customizeCardOptionComplementaryInformationRecyclerView = customizeCardOptionComplementaryInformationRecyclerView;
    this.customizeCardOptionComplementaryInformationTitleTextView = customizeCardOptionComplementaryInformationTitleTextView;
    this.customizeCardOptionRecyclerView = customizeCardOptionRecyclerView;
    this.customizeCardOptionTitleTextView = customizeCardOptionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpgradeStep5CustomizeOptionsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it holds exactly the id that was not found.
    int id;
    missingId: {
      id = R.id.amountContributionsLinkTextView;
      TextView amountContributionsLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountContributionsLinkTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep5StickyButton;
      // Fetched as a plain View because only the include's root is needed here; the included
      // layout's own binding resolves what lies inside it.
      View cardUpgradeStep5StickyButton = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep5StickyButton == null) {
        break missingId;
      }
      // Wrapping happens before the remaining seven lookups, so this nested bind runs even when a
      // later id turns out to be missing.
      CardUpgradeStickyButtonBinding binding_cardUpgradeStep5StickyButton = CardUpgradeStickyButtonBinding.bind(cardUpgradeStep5StickyButton);

      id = R.id.chooseCardModelTitleTextView;
      TextView chooseCardModelTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardModelTitleTextView == null) {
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

      id = R.id.customizeCardOptionComplementaryInformationRecyclerView;
      // Both RecyclerViews are only located here. No adapter or layout manager is set on them in
      // this class, so callers must set those before the lists show items.
      RecyclerView customizeCardOptionComplementaryInformationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customizeCardOptionComplementaryInformationRecyclerView == null) {
        break missingId;
      }

      id = R.id.customizeCardOptionComplementaryInformationTitleTextView;
      TextView customizeCardOptionComplementaryInformationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customizeCardOptionComplementaryInformationTitleTextView == null) {
        break missingId;
      }

      id = R.id.customizeCardOptionRecyclerView;
      RecyclerView customizeCardOptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customizeCardOptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.customizeCardOptionTitleTextView;
      TextView customizeCardOptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customizeCardOptionTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children are found, so a wrong
      // root type is reported as ClassCastException only when nothing is missing.
      return new CardUpgradeStep5CustomizeOptionsBinding((ConstraintLayout) rootView,
          amountContributionsLinkTextView, binding_cardUpgradeStep5StickyButton,
          chooseCardModelTitleTextView, contributionsSectionConstraintLayout,
          contributionsTitleTextView, customizeCardOptionComplementaryInformationRecyclerView,
          customizeCardOptionComplementaryInformationTitleTextView, customizeCardOptionRecyclerView,
          customizeCardOptionTitleTextView);
    }
    // For example, if both RecyclerViews are absent,
    // customizeCardOptionComplementaryInformationRecyclerView comes first in lookup order and is
    // the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardUpgradeStep5CustomizeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself and uses parent only for
    // layout params, so bind always receives the ConstraintLayout.
    View root = inflater.inflate(R.layout.card_upgrade_step_5_customize_card_options_fragment, parent, false);
    // Attaching is done by hand after inflation; a true flag requires a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
