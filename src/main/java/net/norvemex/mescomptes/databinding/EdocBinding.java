/*
 * Binds the edoc screen, whose ConstraintLayout root holds a RecyclerView of document groups, a
 * ViewFlipper and an included toolbar. inflate creates the tree, and bind resolves the three
 * children in order, wrapping the toolbar's view in a ToolbarBinding. The first absent ID aborts
 * bind with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Holds references to the views of the activity_edoc layout.
 */
public final class EdocBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView documentGroupsRecyclerView;

  @NonNull
  public final ViewFlipper edocViewFlipper;

  @NonNull
  public final ToolbarBinding toolbarEdoc;

  public EdocBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView documentGroupsRecyclerView, @NonNull ViewFlipper edocViewFlipper,
      @NonNull ToolbarBinding toolbarEdoc) {
    this.rootView = rootView;
    this.documentGroupsRecyclerView = documentGroupsRecyclerView;
    this.edocViewFlipper = edocViewFlipper;
    this.toolbarEdoc = toolbarEdoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout params unless attachToParent is true; in that case parent.addView is
   * called, so parent must not be null.
   */
  @NonNull
  public static EdocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.documentGroupsRecyclerView;
      RecyclerView documentGroupsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentGroupsRecyclerView == null) {
        break missingId;
      }

      id = R.id.edocViewFlipper;
      ViewFlipper edocViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (edocViewFlipper == null) {
        break missingId;
      }

      // The layout ID uses an underscore, toolbar_edoc, while the field is toolbarEdoc; an error
      // message for this view shows the underscored name.
      id = R.id.toolbar_edoc;
      View toolbarEdoc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdoc == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarEdoc = ToolbarBinding.bind(toolbarEdoc);

      // Reached once all three lookups have passed; the cast requires a ConstraintLayout root.
      return new EdocBinding((ConstraintLayout) rootView, documentGroupsRecyclerView,
          edocViewFlipper, binding_toolbarEdoc);
    }
    // The labeled block is left either by the return above or by a break, so this line runs only
    // for a missing view, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
