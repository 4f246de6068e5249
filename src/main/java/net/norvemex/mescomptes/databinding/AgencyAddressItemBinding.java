/*
 * Holds references to the five child views of the item layout
 * R.layout.view_cjmecontent_agency_address_item and to its ConstraintLayout root. Instances come
 * from bind, called either directly or through inflate; bind checks each required id in turn and
 * throws a NullPointerException naming the first one that is absent. Only the three-argument
 * inflate exists, so callers always supply the parent, possibly null, and the attach flag.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AgencyAddressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agencyDetailsTextView;

  @NonNull
  public final TextView agencyNameTextView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final View clickableSurface;

  @NonNull
  public final ImageView expandAgencyDetailsArrow;

  /**
   * Only stores the references; an instance built directly gets no missing-view check.
   */
  public AgencyAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agencyDetailsTextView, @NonNull TextView agencyNameTextView,
      @NonNull View bottomSeparator, @NonNull View clickableSurface,
      @NonNull ImageView expandAgencyDetailsArrow) {
    this.rootView = rootView;
    this.agencyDetailsTextView = agencyDetailsTextView;
    this.agencyNameTextView = agencyNameTextView;
    this.bottomSeparator = bottomSeparator;
    this.clickableSurface = clickableSurface;
    this.expandAgencyDetailsArrow = expandAgencyDetailsArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attach set to false and then calling addView keeps the object passed to bind
   * the item's own root rather than the parent; with attachToParent true, parent must not be null.
   */
  @NonNull
  public static AgencyAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cjmecontent_agency_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgencyAddressItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and each one sets id first, so a break leaves id naming the
    // missing view; for example, a layout without clickableSurface fails after the first three
    // lookups succeed, and clickableSurface is the id reported.
    missingId: {
      id = R.id.agencyDetailsTextView;
      TextView agencyDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (agencyDetailsTextView == null) {
        break missingId;
      }

      id = R.id.agencyNameTextView;
      TextView agencyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (agencyNameTextView == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.clickableSurface;
      View clickableSurface = ViewBindings.findChildViewById(rootView, id);
      if (clickableSurface == null) {
        break missingId;
      }

      id = R.id.expandAgencyDetailsArrow;
      ImageView expandAgencyDetailsArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandAgencyDetailsArrow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type raises
      // ClassCastException here rather than the missing-view error.
      return new AgencyAddressItemBinding((ConstraintLayout) rootView, agencyDetailsTextView,
          agencyNameTextView, bottomSeparator, clickableSurface, expandAgencyDetailsArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
