/*
 * Binds the risk activities screen, whose root is a LinearLayout, to public fields: a toolbar
 * wrapped as a ToolbarBinding, a ViewFlipper, a ScrollView container, and info image and text
 * views. The inflate overloads create the tree from the layout and pass it to bind. bind resolves
 * each child by id in a fixed order, binds the toolbar include as soon as it is found, and
 * constructs the binding only when none is missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class RiskActivitiesBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final ScrollView riskActivitiesContainer;

  public final ImageView riskActivitiesInfoImageView;

  public final TextView riskActivitiesInfoTextView;

  public final TextView riskActivitiesTextView;

  /**
   * Nested binding, so the toolbar's own children come from its fields rather than from this
   * class.
   */
  public final ToolbarBinding riskActivitiesToolbar;

  /**
   * Found by id among the root's descendants; the root here is the LinearLayout, not this flipper.
   */
  public final ViewFlipper riskActivitiesViewFlipper;

  public RiskActivitiesBinding(LinearLayout rootLayout, ScrollView riskActivitiesContainer,
      ImageView riskActivitiesInfoImageView, TextView riskActivitiesInfoTextView,
      TextView riskActivitiesTextView, ToolbarBinding riskActivitiesToolbar,
      ViewFlipper riskActivitiesViewFlipper) {
    this.rootLayout = rootLayout;
    this.riskActivitiesContainer = riskActivitiesContainer;
    this.riskActivitiesInfoImageView = riskActivitiesInfoImageView;
    this.riskActivitiesInfoTextView = riskActivitiesInfoTextView;
    this.riskActivitiesTextView = riskActivitiesTextView;
    this.riskActivitiesToolbar = riskActivitiesToolbar;
    this.riskActivitiesViewFlipper = riskActivitiesViewFlipper;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static RiskActivitiesBinding inflate(LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  public static RiskActivitiesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout parameters; when attachToParent is true the view is
    // added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_one_prev_risk_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RiskActivitiesBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.riskActivitiesContainer;
      ScrollView riskActivitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (riskActivitiesContainer == null) {
        break missingId;
      }

      id = R.id.riskActivitiesInfoImageView;
      ImageView riskActivitiesInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (riskActivitiesInfoImageView == null) {
        break missingId;
      }

      id = R.id.riskActivitiesInfoTextView;
      TextView riskActivitiesInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (riskActivitiesInfoTextView == null) {
        break missingId;
      }

      id = R.id.riskActivitiesTextView;
      TextView riskActivitiesTextView = ViewBindings.findChildViewById(rootView, id);
      if (riskActivitiesTextView == null) {
        break missingId;
      }

      id = R.id.riskActivitiesToolbar;
      View riskActivitiesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (riskActivitiesToolbar == null) {
        break missingId;
      }
      // Binding the include at once means its own checks run before the flipper lookup.
      ToolbarBinding binding_riskActivitiesToolbar = ToolbarBinding.bind(riskActivitiesToolbar);

      id = R.id.riskActivitiesViewFlipper;
      ViewFlipper riskActivitiesViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (riskActivitiesViewFlipper == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new RiskActivitiesBinding((LinearLayout) rootView, riskActivitiesContainer,
          riskActivitiesInfoImageView, riskActivitiesInfoTextView, riskActivitiesTextView,
          binding_riskActivitiesToolbar, riskActivitiesViewFlipper);
    }
    // id holds the first absent view in lookup order, so a missing toolbar is reported even if the
    // flipper is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
