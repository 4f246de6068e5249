/*
 * Binds the agency summary cell, a CardView whose only bound child is an included layout with the
 * id nearByAgencies. Instead of exposing that child as a plain View, bind wraps it in its own
 * NearByAgenciesBinding, so callers reach the included layout's views through a nested binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellAgencySummaryBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final NearByAgenciesBinding nearByAgencies;

  public CellAgencySummaryBinding(@NonNull CardView rootView,
      @NonNull NearByAgenciesBinding nearByAgencies) {
    this.rootView = rootView;
    this.nearByAgencies = nearByAgencies;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAgencySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_agency_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAgencySummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.nearByAgencies;
      // The lookup returns a plain View because its type matters only to the nested bind call.
      View nearByAgencies = ViewBindings.findChildViewById(rootView, id);
      if (nearByAgencies == null) {
        break missingId;
      }
      // The nested bind does its own child checks and may itself throw for a view missing inside
      // the included layout.
      NearByAgenciesBinding binding_nearByAgencies = NearByAgenciesBinding.bind(nearByAgencies);

      return new CellAgencySummaryBinding((CardView) rootView, binding_nearByAgencies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
