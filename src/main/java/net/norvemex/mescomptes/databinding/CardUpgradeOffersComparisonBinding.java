/*
 * Wraps an existing ConstraintLayout-rooted card that compares two contribution amounts, resolving
 * seven required children by id: two CardViews, four TextViews and a Guideline. There is no
 * inflate counterpart, so the caller supplies a tree inflated elsewhere. Lookups run in the same
 * order as the fields, and the first one that returns null leaves the labeled block and becomes a
 * NullPointerException naming that id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeOffersComparisonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView secondContributionAmountTitleTextView;

  @NonNull
  public final CardView firstContributionAmountCardView;

  @NonNull
  public final TextView firstContributionAmountDescriptionTextView;

  @NonNull
  public final TextView firstContributionAmountTitleTextView;

  @NonNull
  public final CardView secondContributionAmountCardView;

  @NonNull
  public final TextView secondContributionAmountDescriptionTextView;

  /**
   * Looked up under R.id.guideLine, whose spelling differs from both the field name and the
   * card-prefixed ids used for the other children.
   */
  @NonNull
  public final Guideline guideline;

  public CardUpgradeOffersComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView secondContributionAmountTitleTextView,
      @NonNull CardView firstContributionAmountCardView,
      @NonNull TextView firstContributionAmountDescriptionTextView,
      @NonNull TextView firstContributionAmountTitleTextView,
      @NonNull CardView secondContributionAmountCardView,
      @NonNull TextView secondContributionAmountDescriptionTextView, @NonNull Guideline guideline) {
    this.root = rootView;
    this.secondContributionAmountTitleTextView = secondContributionAmountTitleTextView;
    this.firstContributionAmountCardView = firstContributionAmountCardView;
    this.firstContributionAmountDescriptionTextView = firstContributionAmountDescriptionTextView;
    this.firstContributionAmountTitleTextView = firstContributionAmountTitleTextView;
    this.secondContributionAmountCardView = secondContributionAmountCardView;
    this.secondContributionAmountDescriptionTextView = secondContributionAmountDescriptionTextView;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardUpgradeOffersComparisonBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the view that was
    // missing.
    missingId: {
      // The second card's title is resolved first; its id carries an extra Detail segment that the
      // other card ids lack.
      id = R.id.cardUpgradeOffersComparisonDetailSecondContributionAmountTitleTextView;
      TextView secondContributionAmountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondContributionAmountTitleTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonFirstContributionAmountCardView;
      // The generic result is cast on assignment, so a view with this id that is not a CardView
      // throws ClassCastException rather than the missing-view error.
      CardView firstContributionAmountCardView = ViewBindings.findChildViewById(rootView, id);
      if (firstContributionAmountCardView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonFirstContributionAmountDescriptionTextView;
      TextView firstContributionAmountDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstContributionAmountDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonFirstContributionAmountTitleTextView;
      TextView firstContributionAmountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstContributionAmountTitleTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonSecondContributionAmountCardView;
      CardView secondContributionAmountCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondContributionAmountCardView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonSecondContributionAmountDescriptionTextView;
      TextView secondContributionAmountDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondContributionAmountDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast then throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new CardUpgradeOffersComparisonBinding((ConstraintLayout) rootView,
          secondContributionAmountTitleTextView, firstContributionAmountCardView,
          firstContributionAmountDescriptionTextView, firstContributionAmountTitleTextView,
          secondContributionAmountCardView, secondContributionAmountDescriptionTextView, guideline);
    }
    // Example: if both first-card views are found but firstContributionAmountTitleTextView is not,
    // id holds cardUpgradeOffersComparisonFirstContributionAmountTitleTextView, and the message
    // names that id, with the remaining lookups skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
