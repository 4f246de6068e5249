/*
 * Wraps an already inflated view whose root is a FrameLayout and exposes three buttons from it,
 * looked up by id. Only bind is offered, so the caller must inflate the hierarchy first and pass
 * its root in. bind then either returns the binding or throws naming the first button id it could
 * not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ForgottenPasswordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The three buttons are checked in field order, and a missing one stops the lookups that follow
   * it.
   */
  @NonNull
  public final Button forgottenPasswordButtonPartClient;

  @NonNull
  public final Button forgottenPasswordButtonPrivateClient;

  @NonNull
  public final Button forgottenPasswordButtonProClient;

  public ForgottenPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull Button forgottenPasswordButtonPartClient,
      @NonNull Button forgottenPasswordButtonPrivateClient,
      @NonNull Button forgottenPasswordButtonProClient) {
    this.rootView = rootView;
    this.forgottenPasswordButtonPartClient = forgottenPasswordButtonPartClient;
    this.forgottenPasswordButtonPrivateClient = forgottenPasswordButtonPrivateClient;
    this.forgottenPasswordButtonProClient = forgottenPasswordButtonProClient;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgottenPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.forgottenPasswordButtonPartClient;
      Button forgottenPasswordButtonPartClient = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordButtonPartClient == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordButtonPrivateClient;
      Button forgottenPasswordButtonPrivateClient = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordButtonPrivateClient == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordButtonProClient;
      Button forgottenPasswordButtonProClient = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordButtonProClient == null) {
        break missingId;
      }

      // All three buttons were found; the cast requires the given view to be a FrameLayout, else
      // it throws ClassCastException.
      return new ForgottenPasswordBinding((FrameLayout) rootView, forgottenPasswordButtonPartClient,
          forgottenPasswordButtonPrivateClient, forgottenPasswordButtonProClient);
    }
    // The id that caused the break is turned into its resource name for the message, e.g.
    // R.id.forgottenPasswordButtonPrivateClient when the first button exists but the second does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
