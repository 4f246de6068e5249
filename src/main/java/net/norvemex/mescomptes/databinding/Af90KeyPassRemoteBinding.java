/*
 * Holds typed references to the views of the af90_keypass_remote_activity layout, whose root is a
 * ViewFlipper that contains four included sub-layouts. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up each included child by ID, wraps it in that type's own
 * binding through its bind method, and builds the object. Callers then reach the sub-layouts
 * through the final fields and reach the flipper through getRoot or viewFlipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class Af90KeyPassRemoteBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final KeyPassInfoBinding af90KeyPassRemoteLayout;

  /**
   * The canceled and expired states share the ToolbarMessageBinding type but wrap two different
   * included views, each found under its own ID.
   */
  @NonNull
  public final ToolbarMessageBinding afKeyPassCanceledErrorLayout;

  @NonNull
  public final ErrorOtpSmsBinding af90KeypassErrorLayout;

  @NonNull
  public final ToolbarMessageBinding afKeyPassExpiredErrorLayout;

  /**
   * This is the same object as rootView, because bind casts the root view once for each field;
   * flipping children here changes what getRoot shows.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  public Af90KeyPassRemoteBinding(@NonNull ViewFlipper rootView,
      @NonNull KeyPassInfoBinding af90KeyPassRemoteLayout,
      @NonNull ToolbarMessageBinding afKeyPassCanceledErrorLayout,
      @NonNull ErrorOtpSmsBinding af90KeypassErrorLayout,
      @NonNull ToolbarMessageBinding afKeyPassExpiredErrorLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.af90KeyPassRemoteLayout = af90KeyPassRemoteLayout;
    this.afKeyPassCanceledErrorLayout = afKeyPassCanceledErrorLayout;
    this.af90KeypassErrorLayout = af90KeypassErrorLayout;
    this.afKeyPassExpiredErrorLayout = afKeyPassExpiredErrorLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static Af90KeyPassRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Af90KeyPassRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params and inflate returns the
    // layout's own root rather than the parent. Attaching happens just below, and a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.af90_keypass_remote_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Af90KeyPassRemoteBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. id is set before each
    // lookup, so after a break it holds the first ID not found. For example, if the canceled
    // layout is absent, the message names af_90_keypass_canceled_error_layout even when later ones
    // are missing too.
    missingId: {
      id = R.id.af90KeyPassRemoteLayout;
      View af90KeyPassRemoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (af90KeyPassRemoteLayout == null) {
        break missingId;
      }
      KeyPassInfoBinding af90KeyPassRemoteLayoutBinding = KeyPassInfoBinding.bind(af90KeyPassRemoteLayout);

      id = R.id.af_90_keypass_canceled_error_layout;
      View afKeyPassCanceledErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (afKeyPassCanceledErrorLayout == null) {
        break missingId;
      }
      ToolbarMessageBinding afKeyPassCanceledErrorLayoutBinding = ToolbarMessageBinding.bind(afKeyPassCanceledErrorLayout);

      id = R.id.af90KeypassErrorLayout;
      View af90KeypassErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (af90KeypassErrorLayout == null) {
        break missingId;
      }
      ErrorOtpSmsBinding af90KeypassErrorLayoutBinding = ErrorOtpSmsBinding.bind(af90KeypassErrorLayout);

      id = R.id.af_90_keypass_expired_error_layout;
      View afKeyPassExpiredErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (afKeyPassExpiredErrorLayout == null) {
        break missingId;
      }
      ToolbarMessageBinding afKeyPassExpiredErrorLayoutBinding = ToolbarMessageBinding.bind(afKeyPassExpiredErrorLayout);

      // The cast runs only after all four lookups succeed, so a root that is not a ViewFlipper
      // fails here with a ClassCastException.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new Af90KeyPassRemoteBinding((ViewFlipper) rootView, af90KeyPassRemoteLayoutBinding,
          afKeyPassCanceledErrorLayoutBinding, af90KeypassErrorLayoutBinding,
          afKeyPassExpiredErrorLayoutBinding, viewFlipper);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
