/*
 * Maps the activity_aurore_detail layout onto a LinearLayout root with a list, a view flipper and
 * an included toolbar. inflate creates the views and hands them to bind. bind checks the list,
 * then the flipper, then the toolbar, and throws NullPointerException naming the first id it
 * cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for R.layout.activity_aurore_detail
 */
public final class AuroreDetail implements ViewBinding {
  /**
   * Cast from the view passed to bind, so a root of any other type fails there with
   * ClassCastException.
   */
  public final LinearLayout root;

  public final RecyclerView recyclerView;

  public final ViewFlipper viewFlipper;

  /**
   * Built from the view under includeToolbar, so callers reach the toolbar's own children through
   * this binding.
   */
  public final ToolbarBinding toolbar;

  public AuroreDetail(LinearLayout root, RecyclerView recyclerView,
      ViewFlipper viewFlipper, ToolbarBinding toolbar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.viewFlipper = viewFlipper;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static AuroreDetail inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AuroreDetail inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the view is added to it separately
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_aurore_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuroreDetail bind(View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one, so the thrown message
    // always matches the lookup that returned null.
    missingId: {
      id = R.id.contractDetailRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.contractDetailViewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is made last, after both other children are known to exist, so it
      // never runs for a root whose list or flipper is missing.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new AuroreDetail((LinearLayout) rootView, recyclerView, viewFlipper, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
