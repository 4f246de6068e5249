/*
 * Binds the portfolio screen, a ConstraintLayout holding an included tabs toolbar and a ViewPager,
 * to public fields. bind resolves the toolbar first and wraps it in a TabsToolbarBinding, then the
 * pager, and fails with a NullPointerException naming the first absent id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import net.norvemex.mescomptes.R;

public final class PortfolioBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding; the toolbar's own views are reached through its fields.
   */
  public final TabsToolbarBinding portfolioToolbar;

  public final ViewPager portfolioViewPager;

  public PortfolioBinding(ConstraintLayout rootLayout, TabsToolbarBinding portfolioToolbar,
      ViewPager portfolioViewPager) {
    this.rootLayout = rootLayout;
    this.portfolioToolbar = portfolioToolbar;
    this.portfolioViewPager = portfolioViewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static PortfolioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PortfolioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; attachToParent true requires it to be non-null
    // for addView.
    View root = inflater.inflate(R.layout.activity_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PortfolioBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.portfolioToolbar;
      View portfolioToolbar = ViewBindings.findChildViewById(rootView, id);
      if (portfolioToolbar == null) {
        break missingId;
      }
      // Bound before the pager lookup, so the toolbar's own checks run first even when the pager
      // is missing.
      TabsToolbarBinding binding_portfolioToolbar = TabsToolbarBinding.bind(portfolioToolbar);

      id = R.id.portfolioViewPager;
      ViewPager portfolioViewPager = ViewBindings.findChildViewById(rootView, id);
      if (portfolioViewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after both
      // children were found.
      return new PortfolioBinding((ConstraintLayout) rootView, binding_portfolioToolbar,
          portfolioViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
