/*
 * Binds the order summary fees details layout: a ConstraintLayout root with two included
 * sub-layouts, a marker block and a toolbar, plus a ViewFlipper. inflate builds the tree and
 * passes the root to bind. bind resolves each id beneath the root in a fixed order, wraps each
 * include's view in its own binding, and either returns the complete binding or throws naming the
 * first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

@SuppressWarnings("all")
public final class OrderSummaryFeesDetailsBinding implements ViewBinding {
  /**
   * The root view.
   */
  public final ConstraintLayout root;

  /**
   * Nested binding built from the view found under includeMarkerOrderSummaryFees.
   */
  public final IncludeMarkerOrderSummaryFeesBinding markerSummaryFees;

  public final ToolbarBinding toolbar;

  /**
   * A ViewFlipper shows one child at a time; this binding holds only the reference and sets
   * nothing on it.
   */
  public final ViewFlipper viewFlipper;

  public OrderSummaryFeesDetailsBinding(final ConstraintLayout root, final IncludeMarkerOrderSummaryFeesBinding markerSummaryFees,
                                         final ToolbarBinding toolbar, final ViewFlipper viewFlipper) {
    this.root = root;
    this.markerSummaryFees = markerSummaryFees;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @SuppressWarnings({"Repetition", "SpellCheckingInspection"})
  public static OrderSummaryFeesDetailsBinding inflate(final LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @SuppressWarnings({"Repetition", "SpellCheckingInspection"})
  public static OrderSummaryFeesDetailsBinding inflate(final LayoutInflater layoutInflater,
                                                       final ViewGroup parent,
                                                       final boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind rather than
    // parent; parent only supplies layout params.
    final View root = layoutInflater.inflate(R.layout.activity_order_summary_fees_details, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the marker include and the toolbar exist but the flipper does not, id is
   * orderSummaryFeesDetailsViewFlipper when the block is left, and the two nested bindings already
   * built are discarded before the throw.
   */
  public static OrderSummaryFeesDetailsBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.includeMarkerOrderSummaryFees;
      final View includeMarkerOrderSummaryFees = ViewBindings.findChildViewById(rootView, id);
      if (includeMarkerOrderSummaryFees != null) {
        final IncludeMarkerOrderSummaryFeesBinding markerSummaryFees = IncludeMarkerOrderSummaryFeesBinding.bind(includeMarkerOrderSummaryFees);

        // Set only after the marker binding is built, so the reported id always matches the lookup
        // that failed.
        id = R.id.orderSummaryFeesDetailsToolbar;
        final View orderSummaryFeesDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
        if (orderSummaryFeesDetailsToolbar != null) {
          final ToolbarBinding toolbar = ToolbarBinding.bind(orderSummaryFeesDetailsToolbar);

          id = R.id.orderSummaryFeesDetailsViewFlipper;
          final ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
          if (viewFlipper != null) {
            return new OrderSummaryFeesDetailsBinding((ConstraintLayout) rootView, markerSummaryFees, toolbar, viewFlipper);
          }
        }
      }
    }
    // Converts the failing id to its package:type/entry name so the message points at the exact
    // view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
