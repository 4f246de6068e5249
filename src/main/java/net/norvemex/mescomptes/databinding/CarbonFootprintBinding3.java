/*
 * Holds typed references to the views of a layout whose root is a LinearLayout: one title
 * TextView, one ViewFlipper, and three included sub-layouts, each wrapped in its own binding
 * object. The static bind method finds each child by resource id in a fixed order and binds each
 * include through that include's binding class; only then does it build the instance. The
 * constructor just stores what it is given, so every field is final and set once.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CarbonFootprintBinding3 implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Created by CarbonSummaryBinding.bind on the included child view, not by a direct typed lookup.
   */
  public final CarbonSummaryBinding carbonFootprintConsumptionInclude;

  public final CarbonFootprintBinding2 carbonFootprintEstimationTermsInclude;

  public final TextView carbonFootprintEstimationTitleTextView;

  public final ViewFlipper carbonFootprintEstimationViewFlipper;

  public final CarbonFootprintEmptyBinding carbonFootprintNoDataConsumptionInclude;

  public CarbonFootprintBinding3(LinearLayout rootView,
      CarbonSummaryBinding carbonFootprintConsumptionInclude,
      CarbonFootprintBinding2 carbonFootprintEstimationTermsInclude,
      TextView carbonFootprintEstimationTitleTextView,
      ViewFlipper carbonFootprintEstimationViewFlipper,
      CarbonFootprintEmptyBinding carbonFootprintNoDataConsumptionInclude) {
    this.rootView = rootView;
    this.carbonFootprintConsumptionInclude = carbonFootprintConsumptionInclude;
    this.carbonFootprintEstimationTermsInclude = carbonFootprintEstimationTermsInclude;
    this.carbonFootprintEstimationTitleTextView = carbonFootprintEstimationTitleTextView;
    this.carbonFootprintEstimationViewFlipper = carbonFootprintEstimationViewFlipper;
    this.carbonFootprintNoDataConsumptionInclude = carbonFootprintNoDataConsumptionInclude;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the five required children in order and stops at the first that is absent: id keeps
   * that lookup's value and break leaves the labeled block, so the message names that view. For
   * example, a missing title gives "Missing required view with ID:
   * <package>:id/carbonFootprintEstimationTitleTextView".
   */
  public static CarbonFootprintBinding3 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.carbonFootprintConsumptionInclude;
      View carbonFootprintConsumptionInclude = ViewBindings.findChildViewById(rootView, id);
      if (carbonFootprintConsumptionInclude == null) {
        break missingId;
      }
      // Binding an include runs that layout's own lookups at once, so a view missing inside the
      // include throws from here before the later ids of this layout are checked.
      CarbonSummaryBinding binding_carbonFootprintConsumptionInclude = CarbonSummaryBinding.bind(carbonFootprintConsumptionInclude);

      id = R.id.carbonFootprintEstimationTermsInclude;
      View carbonFootprintEstimationTermsInclude = ViewBindings.findChildViewById(rootView, id);
      if (carbonFootprintEstimationTermsInclude == null) {
        break missingId;
      }
      CarbonFootprintBinding2 binding_carbonFootprintEstimationTermsInclude = CarbonFootprintBinding2.bind(carbonFootprintEstimationTermsInclude);

      id = R.id.carbonFootprintEstimationTitleTextView;
      TextView carbonFootprintEstimationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbonFootprintEstimationTitleTextView == null) {
        break missingId;
      }

      id = R.id.carbonFootprintEstimationViewFlipper;
      ViewFlipper carbonFootprintEstimationViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (carbonFootprintEstimationViewFlipper == null) {
        break missingId;
      }

      id = R.id.carbonFootprintNoDataConsumptionInclude;
      View carbonFootprintNoDataConsumptionInclude = ViewBindings.findChildViewById(rootView, id);
      if (carbonFootprintNoDataConsumptionInclude == null) {
        break missingId;
      }
      CarbonFootprintEmptyBinding binding_carbonFootprintNoDataConsumptionInclude = CarbonFootprintEmptyBinding.bind(carbonFootprintNoDataConsumptionInclude);

      // The root must be a LinearLayout; any other class fails on this cast with
      // ClassCastException rather than with the missing-id NullPointerException.
      return new CarbonFootprintBinding3((LinearLayout) rootView,
          binding_carbonFootprintConsumptionInclude, binding_carbonFootprintEstimationTermsInclude,
          carbonFootprintEstimationTitleTextView, carbonFootprintEstimationViewFlipper,
          binding_carbonFootprintNoDataConsumptionInclude);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
