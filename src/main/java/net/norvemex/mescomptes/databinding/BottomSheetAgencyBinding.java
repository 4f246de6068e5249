/*
 * Wraps an already-inflated bottom-sheet view tree in a typed holder. bind looks up each required
 * child by id, hands the two included sub-layouts to their own binding classes, and returns an
 * immutable instance whose final fields expose those views. Callers inflate the layout themselves
 * and pass its root, which must be a ConstraintLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BottomSheetAgencyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewFlipper bottomSheetviewFlipper;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AgencyDetailBinding includeAgencySummaryDetail;

  @NonNull
  public final IncludeNearbyAgenciesBinding includeNearbyAgencies;

  @NonNull
  public final View rectangleView;

  public BottomSheetAgencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper bottomSheetviewFlipper, @NonNull ImageView closeButton,
      @NonNull AgencyDetailBinding includeAgencySummaryDetail,
      @NonNull IncludeNearbyAgenciesBinding includeNearbyAgencies, @NonNull View rectangleView) {
    this.rootView = rootView;
    this.bottomSheetviewFlipper = bottomSheetviewFlipper;
    this.closeButton = closeButton;
    this.includeAgencySummaryDetail = includeAgencySummaryDetail;
    this.includeNearbyAgencies = includeNearbyAgencies;
    this.rectangleView = rectangleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAgencyBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    // Lookups run in field order, and each sets id before searching, so a break leaves id holding
    // exactly the view that was not found. For example, if the flipper and close button are found
    // but includeAgencySummaryDetail is not, the message names R.id.includeAgencySummaryDetail.
    // findChildViewById searches the root's descendants, never the root itself.
    missingId: {
      id = R.id.bottomSheetviewFlipper;
      ViewFlipper bottomSheetviewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetviewFlipper == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.includeAgencySummaryDetail;
      View includeAgencySummaryDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeAgencySummaryDetail == null) {
        break missingId;
      }
      // Only the include's root is checked here. AgencyDetailBinding.bind then checks that
      // layout's own children and throws directly, not through missingId, if one is absent.
      AgencyDetailBinding bindingIncludeAgencySummaryDetail = AgencyDetailBinding.bind(includeAgencySummaryDetail);

      id = R.id.includeNearbyAgencies;
      View includeNearbyAgencies = ViewBindings.findChildViewById(rootView, id);
      if (includeNearbyAgencies == null) {
        break missingId;
      }
      // IncludeNearbyAgenciesBinding.bind casts this view to NestedScrollView, so the included
      // layout's root must be of that type.
      IncludeNearbyAgenciesBinding bindingIncludeNearbyAgencies = IncludeNearbyAgenciesBinding.bind(includeNearbyAgencies);

      id = R.id.rectangleView;
      View rectangleView = ViewBindings.findChildViewById(rootView, id);
      if (rectangleView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup has succeeded, and it throws
      // ClassCastException for a root of another type.
      return new BottomSheetAgencyBinding((ConstraintLayout) rootView, bottomSheetviewFlipper,
          closeButton, bindingIncludeAgencySummaryDetail, bindingIncludeNearbyAgencies,
          rectangleView);
    }
    // This is reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
