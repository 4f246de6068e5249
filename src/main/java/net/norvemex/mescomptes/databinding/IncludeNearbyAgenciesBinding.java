/*
 * Binds a NestedScrollView root holding a RecyclerView. bind requires that one child and otherwise
 * throws a NullPointerException naming its id. BottomSheetAgencyBinding also calls it for its
 * included nearby-agencies view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class IncludeNearbyAgenciesBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView nearByAgencieRecyclerView;

  @NonNull
  public final NestedScrollView scrollContainerView;

  public IncludeNearbyAgenciesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView nearByAgencieRecyclerView,
      @NonNull NestedScrollView scrollContainerView) {
    this.rootView = rootView;
    this.nearByAgencieRecyclerView = nearByAgencieRecyclerView;
    this.scrollContainerView = scrollContainerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNearbyAgenciesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.nearByAgencieRecyclerView;
      RecyclerView nearByAgencieRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nearByAgencieRecyclerView == null) {
        break missingId;
      }

      // scrollContainerView is the root itself, so both fields refer to one object. A root of
      // another type throws ClassCastException here.
      NestedScrollView scrollContainerView = (NestedScrollView) rootView;

      return new IncludeNearbyAgenciesBinding((NestedScrollView) rootView,
          nearByAgencieRecyclerView, scrollContainerView);
    }
    // Only the recycler lookup can break out, so this message always names
    // R.id.nearByAgencieRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
