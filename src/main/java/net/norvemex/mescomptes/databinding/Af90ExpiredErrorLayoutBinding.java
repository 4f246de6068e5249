/*
 * Binds an already-inflated error layout rooted at a ConstraintLayout, holding a close Button, an
 * icon, a message TextView and a nested ToolbarBinding. There is no inflate method here, so
 * callers inflate the layout themselves and pass its root to bind. bind looks each child up by id
 * in a fixed order and throws a NullPointerException naming the first one not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class Af90ExpiredErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  public Af90ExpiredErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.icon = icon;
    this.message = message;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Af90ExpiredErrorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves id set to the lookup that failed; the later lookups and the constructor are
    // skipped.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists; the nested binding is built from that view, not
      // from the root.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast throws a ClassCastException when the supplied root is not a ConstraintLayout.
      return new Af90ExpiredErrorLayoutBinding((ConstraintLayout) rootView, closeButton, icon,
          message, binding_toolbarLayout);
    }
    // Converts the failed int id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
