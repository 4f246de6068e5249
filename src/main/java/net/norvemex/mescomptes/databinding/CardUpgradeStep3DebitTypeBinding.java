/*
 * Binds a debit-type step screen. Its LinearLayout root holds a scroll view, a progress bar, a
 * RecyclerView, text views, a section layout and an included sticky-button layout. inflate creates
 * the view and passes it to bind. bind looks up each id in order and hands the sticky-button view
 * to CardUpgradeStickyButtonBinding.bind, so the included layout gets its own typed holder. Every
 * id in this layout must be found before the constructor runs.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeStep3DebitTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountContributionsLinkTextView;

  @NonNull
  public final ProgressBar cardUpgradeStep3ProgressBar;

  @NonNull
  public final NestedScrollView cardUpgradeStep3ScrollView;

  /**
   * Holds the nested binding object, not the included view; the sticky button's own views are
   * reached through it.
   */
  @NonNull
  public final CardUpgradeStickyButtonBinding cardUpgradeStep3StickyButton;

  /**
   * This field is typed as a LinearLayout, so a view of any other class under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout contributionsSectionConstraintLayout;

  @NonNull
  public final TextView contributionsTitleTextView;

  /**
   * The RecyclerView is only located here; its adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView debitTypeRecyclerView;

  @NonNull
  public final TextView debitTypeTitleTextView;

  public CardUpgradeStep3DebitTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountContributionsLinkTextView,
      @NonNull ProgressBar cardUpgradeStep3ProgressBar,
      @NonNull NestedScrollView cardUpgradeStep3ScrollView,
      @NonNull CardUpgradeStickyButtonBinding cardUpgradeStep3StickyButton,
      @NonNull LinearLayout contributionsSectionConstraintLayout,
      @NonNull TextView contributionsTitleTextView, @NonNull RecyclerView debitTypeRecyclerView,
      @NonNull TextView debitTypeTitleTextView) {
    this.rootView = rootView;
    this.amountContributionsLinkTextView = amountContributionsLinkTextView;
    this.cardUpgradeStep3ProgressBar = cardUpgradeStep3ProgressBar;
    this.cardUpgradeStep3ScrollView = cardUpgradeStep3ScrollView;
    this.cardUpgradeStep3StickyButton = cardUpgradeStep3StickyButton;
    this.contributionsSectionConstraintLayout = contributionsSectionConstraintLayout;
    this.contributionsTitleTextView = contributionsTitleTextView;
    this.debitTypeRecyclerView = debitTypeRecyclerView;
    this.debitTypeTitleTextView = debitTypeTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpgradeStep3DebitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets the check below decide whether to attach. This way the returned
    // root is the inflated LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.card_upgrade_step_3_choose_debit_type_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeStep3DebitTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The eight ids are resolved in field order. The first one not found stops the search and is
    // the only one reported.
    missingId: {
      id = R.id.amountContributionsLinkTextView;
      TextView amountContributionsLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountContributionsLinkTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep3ProgressBar;
      ProgressBar cardUpgradeStep3ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep3ProgressBar == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep3ScrollView;
      NestedScrollView cardUpgradeStep3ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep3ScrollView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeStep3StickyButton;
      // Looked up as a plain View, because the included layout is wrapped by its own binding class
      // on the next line.
      View cardUpgradeStep3StickyButton = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeStep3StickyButton == null) {
        break missingId;
      }
      // The nested bind runs before the ids below are checked. Any exception it raises leaves this
      // method before contributionsSectionConstraintLayout and the later views are looked up.
      CardUpgradeStickyButtonBinding binding_cardUpgradeStep3StickyButton = CardUpgradeStickyButtonBinding.bind(cardUpgradeStep3StickyButton);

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

      id = R.id.debitTypeRecyclerView;
      RecyclerView debitTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (debitTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.debitTypeTitleTextView;
      TextView debitTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (debitTypeTitleTextView == null) {
        break missingId;
      }

      // The constructor receives the nested binding in place of the raw sticky-button view.
      return new CardUpgradeStep3DebitTypeBinding((LinearLayout) rootView,
          amountContributionsLinkTextView, cardUpgradeStep3ProgressBar, cardUpgradeStep3ScrollView,
          binding_cardUpgradeStep3StickyButton, contributionsSectionConstraintLayout,
          contributionsTitleTextView, debitTypeRecyclerView, debitTypeTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
