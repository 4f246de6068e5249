/*
 * Binds the activity_overdraft_more_info layout. bind locates an included toolbar, a RecyclerView
 * and a ViewFlipper under the ConstraintLayout root, and wraps the toolbar include in a
 * ToolbarBinding. It throws a NullPointerException naming the first id it cannot find. Both
 * inflate overloads end in bind, so only direct constructor calls bypass its checks.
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

public final class OverdraftMoreInfoBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field appBarToolbar comes from the layout id appBar.
   */
  @NonNull
  public final ToolbarBinding appBarToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewFlipper viewFlipper;

  public OverdraftMoreInfoBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding appBarToolbar, @NonNull RecyclerView recyclerView,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appBarToolbar = appBarToolbar;
    this.recyclerView = recyclerView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverdraftMoreInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverdraftMoreInfoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies LayoutParams; attachToParent set to true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_overdraft_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverdraftMoreInfoBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include is bound before the list and flipper lookups, so an error inside it comes
      // first.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new OverdraftMoreInfoBinding2((ConstraintLayout) rootView, binding_appBar,
          recyclerView, viewFlipper);
    }
    // When only recyclerView is missing, id is R.id.recyclerView and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
