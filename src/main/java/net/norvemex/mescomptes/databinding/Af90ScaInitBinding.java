/*
 * Gives typed access to the views of the af90_sca_init_activity layout. Both inflate methods build
 * the view tree and pass its root to bind. Bind finds the error layout, toolbar and view flipper
 * beneath that root, wraps the two included layouts in their own binding classes, and stores
 * everything in final fields. If any of the three is absent, bind throws a NullPointerException
 * naming the missing ID instead of returning a partial binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class Af90ScaInitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ErrorViewBinding.WithContact errorLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  public Af90ScaInitBinding(@NonNull LinearLayout rootView, @NonNull ErrorViewBinding.WithContact errorLayout,
      @NonNull ToolbarBinding toolbarLayout, @NonNull ViewFlipper viewFlipper) {
    this.root = rootView;
    this.errorLayout = errorLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static Af90ScaInitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Af90ScaInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own root, which bind needs, rather than
    // the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.af90_sca_init_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Af90ScaInitBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.af90InitErrorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ErrorViewBinding.WithContact binding_errorLayout = ErrorViewBinding.WithContact.bind(errorLayout);

      id = R.id.af90InitToolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.af90InitViewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new Af90ScaInitBinding((LinearLayout) rootView, binding_errorLayout,
          binding_toolbarLayout, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
