/*
 * Binds the activity_pisp_account_selector_layout layout: a RecyclerView of accounts, a
 * ViewFlipper and an included toolbar held as a ToolbarBinding, under a ConstraintLayout root.
 * inflate produces the tree, bind resolves the three children by ID in field order, and the
 * constructor only stores what bind found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PispAccountSelectorLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountSelectorRecyclerView;

  @NonNull
  public final ViewFlipper accountSelectorViewFlipper;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  public PispAccountSelectorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountSelectorRecyclerView,
      @NonNull ViewFlipper accountSelectorViewFlipper, @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.accountSelectorRecyclerView = accountSelectorRecyclerView;
    this.accountSelectorViewFlipper = accountSelectorViewFlipper;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PispAccountSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PispAccountSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view the layout root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_pisp_account_selector_layout, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PispAccountSelectorLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the error below.
    int id;
    missingId: {
      id = R.id.accountSelectorRecyclerView;
      RecyclerView accountSelectorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectorRecyclerView == null) {
        break missingId;
      }

      id = R.id.accountSelectorViewFlipper;
      ViewFlipper accountSelectorViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectorViewFlipper == null) {
        break missingId;
      }

      // The toolbar include is searched last, so a missing RecyclerView or ViewFlipper is reported
      // before it.
      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Wraps the include's root view; the constructor stores the nested binding, not the View.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarInclude);

      // Cast without a type check: a root other than ConstraintLayout throws ClassCastException.
      return new PispAccountSelectorLayoutBinding((ConstraintLayout) rootView,
          accountSelectorRecyclerView, accountSelectorViewFlipper, toolbarBinding);
    }
    // Only reached by a break; id names the first of the three lookups that returned null, for
    // example R.id.toolbarInclude when the list and flipper were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
