/*
 * Binds the views of the af90_keypass_local_activity layout, whose root is a ViewFlipper, into one
 * object with typed fields. inflate creates the view tree and hands it to bind. bind finds the
 * included error layout by id and wraps it in its own ErrorOtpSmsBinding. If that view is absent,
 * bind fails with the id's resource name.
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

public final class Af90KeypassLocalActivityBinding implements ViewBinding {

  @NonNull public final ViewFlipper rootView;

  /**
   * Nested binding for the included error layout, built from the view found under
   * af90KeypassErrorLayout; only the binding is kept, not the raw view.
   */
  @NonNull public final ErrorOtpSmsBinding errorLayout;

  /**
   * Same object as rootView: bind passes the one root, cast to ViewFlipper, for both fields.
   */
  @NonNull public final ViewFlipper contentFlipper;

  public Af90KeypassLocalActivityBinding(@NonNull ViewFlipper rootView,
      @NonNull ErrorOtpSmsBinding errorLayout, @NonNull ViewFlipper contentFlipper) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.contentFlipper = contentFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static Af90KeypassLocalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Af90KeypassLocalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.af90_keypass_local_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Af90KeypassLocalActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.af90KeypassErrorLayout;
      View af90KeypassErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (af90KeypassErrorLayout == null) {
        break missingId;
      }
      ErrorOtpSmsBinding errorLayout = ErrorOtpSmsBinding.bind(af90KeypassErrorLayout);

      // The cast runs only after the error include was found and bound, so a root of the wrong
      // type throws ClassCastException here rather than the missing-id error.
      ViewFlipper contentFlipper = (ViewFlipper) rootView;

      return new Af90KeypassLocalActivityBinding((ViewFlipper) rootView, errorLayout,
          contentFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
