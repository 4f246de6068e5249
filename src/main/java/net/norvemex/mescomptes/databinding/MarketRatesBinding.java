/*
 * Keeps typed references to a HorizontalScrollView root and three TextViews, taken from a view
 * tree that was inflated somewhere else, since no inflate method exists here. bind looks each
 * TextView up by id in a fixed order. It either returns a binding holding all three or throws a
 * NullPointerException naming the first id it could not find. The constructor takes the views as
 * given and checks nothing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class MarketRatesBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final TextView commoditiesTextView;

  @NonNull
  public final TextView currenciesTextView;

  @NonNull
  public final TextView interestRatesTextView;

  public MarketRatesBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView commoditiesTextView, @NonNull TextView currenciesTextView,
      @NonNull TextView interestRatesTextView) {
    this.rootView = rootView;
    this.commoditiesTextView = commoditiesTextView;
    this.currenciesTextView = currenciesTextView;
    this.interestRatesTextView = interestRatesTextView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so after a break it still holds the failing view's id. For
    // example, with commoditiesTextView found and currenciesTextView absent, the message ends in
    // :id/currenciesTextView.
    missingId: {
      id = R.id.commoditiesTextView;
      TextView commoditiesTextView = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesTextView == null) {
        break missingId;
      }

      id = R.id.currenciesTextView;
      TextView currenciesTextView = ViewBindings.findChildViewById(rootView, id);
      if (currenciesTextView == null) {
        break missingId;
      }

      id = R.id.interestRatesTextView;
      TextView interestRatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (interestRatesTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a HorizontalScrollView.
      return new MarketRatesBinding((HorizontalScrollView) rootView, commoditiesTextView,
          currenciesTextView, interestRatesTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
