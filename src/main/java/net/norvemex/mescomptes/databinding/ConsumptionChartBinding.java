/*
 * Holds the views of a horizontally scrolling consumption chart: a LinearLayout container, a
 * HorizontalScrollView, a reference bar indicator with its label, and a bottom indicator view.
 * bind looks each one up by id below a ConstraintLayout root in the declared order. It returns the
 * binding only when every lookup succeeds; the first missing view ends the search with a
 * NullPointerException naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ConsumptionChartBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view type in the layout satisfies the lookup, and callers get no
   * widget-specific methods.
   */
  public final View bottomIndicator;

  public final LinearLayout consumptionChartContainer;

  public final HorizontalScrollView consumptionChartScrollView;

  public final View referenceBarIndicator;

  public final TextView referenceBarText;

  public ConsumptionChartBinding(ConstraintLayout rootView, View bottomIndicator,
      LinearLayout consumptionChartContainer,
      HorizontalScrollView consumptionChartScrollView, View referenceBarIndicator,
      TextView referenceBarText) {
    this.rootView = rootView;
    this.bottomIndicator = bottomIndicator;
    this.consumptionChartContainer = consumptionChartContainer;
    this.consumptionChartScrollView = consumptionChartScrollView;
    this.referenceBarIndicator = referenceBarIndicator;
    this.referenceBarText = referenceBarText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConsumptionChartBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottomIndicator;
      // findChildViewById searches the root's descendants and returns null rather than throwing on
      // a miss, which is why each result is checked before the next lookup.
      View bottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicator == null) {
        break missingId;
      }

      id = R.id.consumptionChartContainer;
      LinearLayout consumptionChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartContainer == null) {
        break missingId;
      }

      id = R.id.consumptionChartHorizontalScrollView;
      HorizontalScrollView consumptionChartScrollView = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartScrollView == null) {
        break missingId;
      }

      id = R.id.referenceBarIndicator;
      View referenceBarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (referenceBarIndicator == null) {
        break missingId;
      }

      id = R.id.referenceBarTextView;
      TextView referenceBarText = ViewBindings.findChildViewById(rootView, id);
      if (referenceBarText == null) {
        break missingId;
      }

      return new ConsumptionChartBinding((ConstraintLayout) rootView, bottomIndicator,
          consumptionChartContainer, consumptionChartScrollView, referenceBarIndicator,
          referenceBarText);
    }
    // If the scroll view and the reference bar text are both missing, the message names only the
    // scroll view's resource, because it is checked third and the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
