/*
 * Binds the cashback universe details layout into one object holding its LinearLayout root and
 * three nested bindings, one for each included layout. Callers either call inflate, which builds
 * the view tree and passes it to bind, or call bind on a tree they already have. Bind finds each
 * include by id in a fixed order and wraps it in its own binding. It throws at the first missing
 * include, so an instance it returns never holds a null field.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackUniverseDetailsBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final CashbackRecommendedOffersBinding includeCashbackRubricRecommendedOffers;

  public final CashbackPartnersBinding includeCashbackUniverseDetailsPartners;

  public final ToolbarBinding includeToolbar;

  public CashbackUniverseDetailsBinding(final LinearLayout rootView,
      final CashbackRecommendedOffersBinding includeCashbackRubricRecommendedOffers,
      final CashbackPartnersBinding includeCashbackUniverseDetailsPartners,
      final ToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.includeCashbackRubricRecommendedOffers = includeCashbackRubricRecommendedOffers;
    this.includeCashbackUniverseDetailsPartners = includeCashbackUniverseDetailsPartners;
    this.includeToolbar = includeToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, since it is cast at the end; a root of another type throws
   * ClassCastException after all three lookups succeed.
   */
  public static CashbackUniverseDetailsBinding bind(final View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.includeCashbackRubricRecommendedOffers;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, and returns null when no view carries the id.
      final View includeCashbackRubricRecommendedOffers = ViewBindings.findChildViewById(rootView, id);
      if (includeCashbackRubricRecommendedOffers == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its view is found, so an error inside that
      // included layout surfaces before the next lookup runs.
      final CashbackRecommendedOffersBinding binding_includeCashbackRubricRecommendedOffers = CashbackRecommendedOffersBinding.bind(includeCashbackRubricRecommendedOffers);

      id = R.id.includeCashbackUniverseDetailsPartners;
      final View includeCashbackUniverseDetailsPartners = ViewBindings.findChildViewById(rootView, id);
      if (includeCashbackUniverseDetailsPartners == null) {
        break missingId;
      }
      final CashbackPartnersBinding binding_includeCashbackUniverseDetailsPartners = CashbackPartnersBinding.bind(includeCashbackUniverseDetailsPartners);

      id = R.id.includeToolbar;
      final View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      final ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      return new CashbackUniverseDetailsBinding((LinearLayout) rootView,
          binding_includeCashbackRubricRecommendedOffers, binding_includeCashbackUniverseDetailsPartners, binding_includeToolbar);
    }
    // getResourceName turns the int id into its full resource name; for example, a layout lacking
    // only the toolbar include reports the includeToolbar id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CashbackUniverseDetailsBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CashbackUniverseDetailsBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params for the new root
    // without adding it, and inflate returns the inflated view itself for bind to use.
    final View root = inflater.inflate(R.layout.activity_cashback_universe_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
