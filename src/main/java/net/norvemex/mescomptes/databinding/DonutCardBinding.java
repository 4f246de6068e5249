/*
 * Wraps an already inflated donut card whose root is a CardView, exposing the card, a ViewFlipper,
 * and the included legend as a nested CategoryDonutLegendBinding. Only bind is offered, so the
 * caller inflates the view elsewhere and passes in its root. bind throws a NullPointerException
 * naming the first required ID it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * The {@link androidx.viewbinding.ViewBinding} class for the donut card layout.
 */
public final class DonutCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same CardView object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final CardView donutCardView;

  @NonNull
  public final CategoryDonutLegendBinding categoryDonutLegend;

  @NonNull
  public final ViewFlipper donutCardViewFlipper;

  public DonutCardBinding(@NonNull CardView rootView, @NonNull CardView donutCardView,
      @NonNull CategoryDonutLegendBinding categoryDonutLegend,
      @NonNull ViewFlipper donutCardViewFlipper) {
    this.rootView = rootView;
    this.donutCardView = donutCardView;
    this.categoryDonutLegend = categoryDonutLegend;
    this.donutCardViewFlipper = donutCardViewFlipper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DonutCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException before any ID is checked.
      CardView donutCardView = (CardView) rootView;

      // The legend view is found under R.id.categoryDonutWithLegendNormal and its contents are
      // bound through CategoryDonutLegendBinding.bind. That call runs before the flipper is
      // checked.
      id = R.id.categoryDonutWithLegendNormal;
      View categoryDonutWithLegendNormal = ViewBindings.findChildViewById(rootView, id);
      if (categoryDonutWithLegendNormal == null) {
        break missingId;
      }
      CategoryDonutLegendBinding binding_categoryDonutLegend = CategoryDonutLegendBinding.bind(categoryDonutWithLegendNormal);

      id = R.id.donutCardViewFlipper;
      ViewFlipper donutCardViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (donutCardViewFlipper == null) {
        break missingId;
      }

      return new DonutCardBinding(donutCardView, donutCardView, binding_categoryDonutLegend,
          donutCardViewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
