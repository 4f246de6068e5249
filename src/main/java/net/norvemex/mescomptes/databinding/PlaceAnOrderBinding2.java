/*
 * Binds a card layout with title, name and number texts and an included sub-layout, exposing the
 * sub-layout through its own binding object rather than as a raw view. bind finds each child in a
 * fixed order. For the include, it first finds its root by id, then passes that root to
 * PlaceAnOrderBinding3.bind and stores the result. Any required id that is absent ends the search
 * and is reported by name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PlaceAnOrderBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTitleTextView;

  /**
   * Holds the nested binding for the included layout, so callers reach the included views through
   * that binding's own fields.
   */
  @NonNull
  public final PlaceAnOrderBinding3 includePlaceOrderWithAvailability;

  @NonNull
  public final CardView placeAnOrderCard;

  @NonNull
  public final TextView placeAnOrderName;

  @NonNull
  public final TextView placeAnOrderNumber;

  @NonNull
  public final TextView placeAnOrderTitle;

  public PlaceAnOrderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTitleTextView,
      @NonNull PlaceAnOrderBinding3 includePlaceOrderWithAvailability,
      @NonNull CardView placeAnOrderCard, @NonNull TextView placeAnOrderName,
      @NonNull TextView placeAnOrderNumber, @NonNull TextView placeAnOrderTitle) {
    this.rootView = rootView;
    this.accountTitleTextView = accountTitleTextView;
    this.includePlaceOrderWithAvailability = includePlaceOrderWithAvailability;
    this.placeAnOrderCard = placeAnOrderCard;
    this.placeAnOrderName = placeAnOrderName;
    this.placeAnOrderNumber = placeAnOrderNumber;
    this.placeAnOrderTitle = placeAnOrderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceAnOrderBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.accountTitleTextView;
      TextView accountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTitleTextView == null) {
        break missingId;
      }

      id = R.id.includePlaceOrderWithAvailability;
      // The include is found as a plain View because only its root is needed here; its children
      // are bound by the nested call below.
      View includePlaceOrderWithAvailability = ViewBindings.findChildViewById(rootView, id);
      if (includePlaceOrderWithAvailability == null) {
        break missingId;
      }
      // This nested bind runs before the card, name, number and title lookups, so if it throws,
      // those later ids are never checked.
      PlaceAnOrderBinding3 binding_includePlaceOrderWithAvailability = PlaceAnOrderBinding3.bind(includePlaceOrderWithAvailability);

      id = R.id.placeAnOrderCard;
      CardView placeAnOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderCard == null) {
        break missingId;
      }

      id = R.id.placeAnOrderName;
      TextView placeAnOrderName = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderName == null) {
        break missingId;
      }

      id = R.id.placeAnOrderNumber;
      TextView placeAnOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderNumber == null) {
        break missingId;
      }

      id = R.id.placeAnOrderTitle;
      TextView placeAnOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the nested binding is passed in place of the raw
      // include view.
      return new PlaceAnOrderBinding2((ConstraintLayout) rootView, accountTitleTextView,
          binding_includePlaceOrderWithAvailability, placeAnOrderCard, placeAnOrderName,
          placeAnOrderNumber, placeAnOrderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
