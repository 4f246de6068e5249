/*
 * Wraps a constraint-layout cell holding a title text, an amount text and a divider view. inflate
 * builds the tree, optionally attaches it, and passes the root to bind. bind resolves the three
 * children by id in order and builds the binding only when all are present; otherwise it throws,
 * naming the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeCotisationsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contributionsAmountBottomSheetTextView;

  @NonNull
  public final View contributionsDividerView;

  @NonNull
  public final TextView contributionsTitleBottomSheetTextView;

  public CardUpgradeCotisationsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contributionsAmountBottomSheetTextView,
      @NonNull View contributionsDividerView,
      @NonNull TextView contributionsTitleBottomSheetTextView) {
    this.rootView = rootView;
    this.contributionsAmountBottomSheetTextView = contributionsAmountBottomSheetTextView;
    this.contributionsDividerView = contributionsDividerView;
    this.contributionsTitleBottomSheetTextView = contributionsTitleBottomSheetTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpgradeCotisationsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive the root's layout
    // params from parent without adding it; attaching is done just below.
    View root = inflater.inflate(R.layout.card_upgrade_cotisations_bottom_sheet_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeCotisationsBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in this order, so when several ids are absent the error names the amount
    // text first, then the divider, then the title.
    missingId: {
      id = R.id.contributionsAmountBottomSheetTextView;
      TextView contributionsAmountBottomSheetTextView = ViewBindings.findChildViewById(rootView, id);
      if (contributionsAmountBottomSheetTextView == null) {
        break missingId;
      }

      id = R.id.contributionsDividerView;
      // The divider is bound as a plain View, so any view type under that id is accepted.
      View contributionsDividerView = ViewBindings.findChildViewById(rootView, id);
      if (contributionsDividerView == null) {
        break missingId;
      }

      id = R.id.contributionsTitleBottomSheetTextView;
      TextView contributionsTitleBottomSheetTextView = ViewBindings.findChildViewById(rootView, id);
      if (contributionsTitleBottomSheetTextView == null) {
        break missingId;
      }

      return new CardUpgradeCotisationsBottomSheetBinding((ConstraintLayout) rootView,
          contributionsAmountBottomSheetTextView, contributionsDividerView,
          contributionsTitleBottomSheetTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // exception is a NullPointerException even though the cause is a layout without that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
