/*
 * Binds the customer-journey screen: a ConstraintLayout root with step texts, a ViewFlipper, a
 * scroll container, a loader and three included sub-layouts, each wrapped in its own binding. bind
 * resolves every child in a fixed order. Plain views are stored directly, while each include is
 * first found as a View and then handed to that include's bind, so one call yields a tree of
 * bindings. The holder is built only when all nine children are present; otherwise an exception
 * names the first absent one.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CustomerJourneyMecontentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  public final View cjMecontentStepContainer;

  public final TextView cjMecontentStepNumberTextView;

  public final TextView cjMecontentStepTextView;

  public final ViewFlipper claimViewFlipper;

  public final ScrollView containerScrollView;

  /**
   * Binding of an included layout, created by calling that binding's own bind on the include's
   * root view.
   */
  public final ClaimerCardBinding includeCjmecontentClaim;

  public final ClaimFormBinding includeCjmecontentDescription;

  public final ToolbarBinding includeToolbar;

  public final ProgressBar loaderProgressBar;

  public CustomerJourneyMecontentBinding(ConstraintLayout rootView,
      View cjMecontentStepContainer, TextView cjMecontentStepNumberTextView,
      TextView cjMecontentStepTextView, ViewFlipper claimViewFlipper, ScrollView containerScrollView,
      ClaimerCardBinding includeCjmecontentClaim,
      ClaimFormBinding includeCjmecontentDescription, ToolbarBinding includeToolbar,
      ProgressBar loaderProgressBar) {
    this.rootView = rootView;
    this.cjMecontentStepContainer = cjMecontentStepContainer;
    this.cjMecontentStepNumberTextView = cjMecontentStepNumberTextView;
    this.cjMecontentStepTextView = cjMecontentStepTextView;
    this.claimViewFlipper = claimViewFlipper;
    this.containerScrollView = containerScrollView;
    this.includeCjmecontentClaim = includeCjmecontentClaim;
    this.includeCjmecontentDescription = includeCjmecontentDescription;
    this.includeToolbar = includeToolbar;
    this.loaderProgressBar = loaderProgressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached, and the caller must attach it.
   */
  public static CustomerJourneyMecontentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomerJourneyMecontentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_journey_mecontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable tracks the lookup in progress, and breaking out of missingId leaves it at the
   * absent view. For example, a missing claimViewFlipper produces a message with that view's
   * resource name even though the three earlier views were found.
   */
  public static CustomerJourneyMecontentBinding bind(View rootView) {
    // A missing required view breaks out of this block to the exception below.
    int id;
    missingId: {
      id = R.id.cjMecontentStepContainer;
      View cjMecontentStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (cjMecontentStepContainer == null) {
        break missingId;
      }

      id = R.id.cjMecontentStepNumberTextView;
      TextView cjMecontentStepNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cjMecontentStepNumberTextView == null) {
        break missingId;
      }

      id = R.id.cjMecontentStepTextView;
      TextView cjMecontentStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (cjMecontentStepTextView == null) {
        break missingId;
      }

      id = R.id.claimViewFlipper;
      ViewFlipper claimViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (claimViewFlipper == null) {
        break missingId;
      }

      id = R.id.containerScrollView;
      ScrollView containerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollView == null) {
        break missingId;
      }

      id = R.id.includeCjmecontentClaim;
      View includeCjmecontentClaim = ViewBindings.findChildViewById(rootView, id);
      if (includeCjmecontentClaim == null) {
        break missingId;
      }
      // The nested bind runs at once on the include's root. Any failure it raises propagates from
      // here and stops the lookups that follow in this method.
      ClaimerCardBinding binding_includeCjmecontentClaim = ClaimerCardBinding.bind(includeCjmecontentClaim);

      id = R.id.includeCjmecontentDescription;
      View includeCjmecontentDescription = ViewBindings.findChildViewById(rootView, id);
      if (includeCjmecontentDescription == null) {
        break missingId;
      }
      ClaimFormBinding binding_includeCjmecontentDescription = ClaimFormBinding.bind(includeCjmecontentDescription);

      // Same two-step pattern: the include must exist in this layout, and then ToolbarBinding.bind
      // wraps its contents.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.loaderProgressBar;
      ProgressBar loaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressBar == null) {
        break missingId;
      }

      // All nine children were found. The root cast requires a ConstraintLayout.
      return new CustomerJourneyMecontentBinding((ConstraintLayout) rootView,
          cjMecontentStepContainer, cjMecontentStepNumberTextView, cjMecontentStepTextView,
          claimViewFlipper, containerScrollView, binding_includeCjmecontentClaim,
          binding_includeCjmecontentDescription, binding_includeToolbar, loaderProgressBar);
    }
    // Builds the message from the resource name of id, which is the last id assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
