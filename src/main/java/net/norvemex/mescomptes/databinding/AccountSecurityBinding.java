/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and exposes four of its child
 * views as final fields. bind is the only factory here, so the caller supplies the root. bind
 * looks up each child by id, in field order, and either returns a binding with every field set or
 * throws an exception naming the first id it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AccountSecurityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountIdTextView;

  @NonNull
  public final View pipeTextView;

  @NonNull
  public final TextView securityCodeTextView;

  @NonNull
  public final TextView securityNameTextView;

  public AccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountIdTextView, @NonNull View pipeTextView,
      @NonNull TextView securityCodeTextView, @NonNull TextView securityNameTextView) {
    this.rootView = rootView;
    this.accountIdTextView = accountIdTextView;
    this.pipeTextView = pipeTextView;
    this.securityCodeTextView = securityCodeTextView;
    this.securityNameTextView = securityNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Stops at the first failure. If accountIdTextView is found but pipeTextView is not, id still
   * holds R.id.pipeTextView when the block is left. The message names that view, and later ids are
   * never checked.
   */
  @NonNull
  public static AccountSecurityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.accountIdTextView;
      TextView accountIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountIdTextView == null) {
        break missingId;
      }

      id = R.id.pipeTextView;
      View pipeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pipeTextView == null) {
        break missingId;
      }

      id = R.id.securityCodeTextView;
      TextView securityCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeTextView == null) {
        break missingId;
      }

      id = R.id.securityNameTextView;
      TextView securityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (securityNameTextView == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new AccountSecurityBinding((ConstraintLayout) rootView, accountIdTextView,
          pipeTextView, securityCodeTextView, securityNameTextView);
    }
    // getResourceName turns the int id back into its "package:id/name" form, so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
