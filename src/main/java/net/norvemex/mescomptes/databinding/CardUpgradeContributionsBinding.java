/*
 * Gives typed access to the card_upgrade_cotisations_bottom_sheet layout: its root container,
 * three text views and a recycler view. Inflate creates the tree and calls bind. Bind reuses the
 * root as the bottom sheet container and looks up the other four views beneath it in order. The
 * first absent view stops binding with a NullPointerException naming its ID.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeContributionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final TextView discountAsteriskDetailsTextView;

  @NonNull
  public final TextView legendBottomSheetTextView;

  @NonNull
  public final RecyclerView contributionsRecyclerView;

  @NonNull
  public final TextView titleBottomSheetTextView;

  public CardUpgradeContributionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetLayout,
      @NonNull TextView discountAsteriskDetailsTextView,
      @NonNull TextView legendBottomSheetTextView,
      @NonNull RecyclerView contributionsRecyclerView,
      @NonNull TextView titleBottomSheetTextView) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.discountAsteriskDetailsTextView = discountAsteriskDetailsTextView;
    this.legendBottomSheetTextView = legendBottomSheetTextView;
    this.contributionsRecyclerView = contributionsRecyclerView;
    this.titleBottomSheetTextView = titleBottomSheetTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpgradeContributionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_upgrade_cotisations_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeContributionsBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, for the error message below.
    int id;
    missingId: {
      // No lookup here: findChildViewById only searches beneath the root, so the root itself is
      // cast. A root that is not a ConstraintLayout throws ClassCastException before any ID is
      // checked.
      ConstraintLayout bottomSheetLayout = (ConstraintLayout) rootView;

      id = R.id.contributionsDiscountAsteriskDetailsTextView;
      // Returns null when no descendant has this ID, which sends control past the return to the
      // throw.
      TextView discountAsteriskDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountAsteriskDetailsTextView == null) {
        break missingId;
      }

      id = R.id.contributionsLegendBottomSheetTextView;
      TextView legendBottomSheetTextView = ViewBindings.findChildViewById(rootView, id);
      if (legendBottomSheetTextView == null) {
        break missingId;
      }

      id = R.id.contributionsRecyclerView;
      RecyclerView contributionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contributionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.contributionsTitleBottomSheetTextView;
      TextView titleBottomSheetTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomSheetTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is passed twice, as rootView and as
      // bottomSheetLayout.
      return new CardUpgradeContributionsBinding((ConstraintLayout) rootView, bottomSheetLayout,
          discountAsteriskDetailsTextView, legendBottomSheetTextView, contributionsRecyclerView,
          titleBottomSheetTextView);
    }
    // For example, if the legend text view is missing, id still holds
    // R.id.contributionsLegendBottomSheetTextView, because the recycler view and title were never
    // looked up, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
