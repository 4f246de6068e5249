/*
 * Exposes typed references to the views of the activity_operation_detail layout, whose root is a
 * CoordinatorLayout: a progress bar, a nested scroll view and three included layouts, each wrapped
 * in its own binding, one of them OperationDetailBinding. Both inflate methods end in bind. bind
 * resolves five children by id in a fixed order and throws a NullPointerException naming the first
 * one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OperationDetailBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled from R.id.categoryLoadingProgressBar; this field and the other fields here are named
   * differently from their ids, so bind is where each pairing lives.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CarbonFootprintBinding carbonFootprint;

  /**
   * The content include as a separate binding built by OperationDetailBinding.bind; this class
   * holds that binding rather than repeating its fields.
   */
  @NonNull
  public final OperationDetailBinding contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The same object as rootView, since bind passes the root for both parameters.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  public OperationDetailBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull CarbonFootprintBinding carbonFootprint,
      @NonNull OperationDetailBinding contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.carbonFootprint = carbonFootprint;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind; the optional parent only supplies
    // layout parameters until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_operation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationDetailBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.categoryLoadingProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.operationDetailCarbonFootprintInclude;
      View operationDetailCarbonFootprintInclude = ViewBindings.findChildViewById(rootView, id);
      if (operationDetailCarbonFootprintInclude == null) {
        break missingId;
      }
      CarbonFootprintBinding binding_operationDetailCarbonFootprintInclude = CarbonFootprintBinding.bind(operationDetailCarbonFootprintInclude);

      id = R.id.operationDetailLayout;
      View operationDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationDetailLayout == null) {
        break missingId;
      }
      // The included views are wrapped in lookup order, so a nested bind that throws stops this
      // method before the scroll view and toolbar are checked.
      OperationDetailBinding binding_operationDetailLayout = OperationDetailBinding.bind(operationDetailLayout);

      id = R.id.operationDetailView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // coordinatorLayout fills both the rootView and the coordinatorLayout parameters, which is
      // why the two fields compare equal with ==.
      return new OperationDetailBinding2(coordinatorLayout, progressBar,
          binding_operationDetailCarbonFootprintInclude, binding_operationDetailLayout,
          scrollView, coordinatorLayout, binding_toolbarInclude);
    }
    // Example: if the progress bar and both includes are found but R.id.operationDetailView is
    // not, the message names operationDetailView and the toolbar include is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
