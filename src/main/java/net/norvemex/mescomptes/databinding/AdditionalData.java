/*
 * Binds the views of the activity_additional_data layout to typed fields, so callers reach the
 * continue button, list, toolbar and view flipper without looking them up themselves. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and builds the object
 * only when all four are found. The first id that is missing stops the search and is named in a
 * NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for R.layout.activity_additional_data
 */
public final class AdditionalData implements ViewBinding {
  /**
   * Top view of the layout, cast from the View given to bind, so bind throws ClassCastException if
   * that view is not a ConstraintLayout.
   */
  public final ConstraintLayout root;

  public final Button continueButton;

  public final RecyclerView recyclerView;

  /**
   * Holds the nested toolbar binding built from the included view, not the raw included view.
   */
  public final ToolbarBinding toolbar;

  public final ViewFlipper viewFlipper;

  public AdditionalData(ConstraintLayout root, Button continueButton,
      RecyclerView recyclerView, ToolbarBinding toolbar,
      ViewFlipper viewFlipper) {
    this.root = root;
    this.continueButton = continueButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static AdditionalData inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  public static AdditionalData inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params, and the returned root
    // stays the inflated view rather than the parent. Attaching is done by hand below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_additional_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdditionalData bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just
    // searched, so the error names the first view that is missing.
    missingId: {
      id = R.id.additionalDataButtonContinue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.additionalDataRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.additionalDataToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.additionalDataViewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new AdditionalData((ConstraintLayout) rootView, continueButton, recyclerView,
          binding_toolbar, viewFlipper);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing continue
    // button is reported as ...:id/additionalDataButtonContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
