/*
 * Wraps an already-inflated layout whose root is a LinearLayout and exposes two Button children
 * and one LinearLayout child as typed final fields. Only bind is offered, so the view tree is
 * inflated elsewhere and its root is handed in. bind looks the three children up by id in field
 * order and either returns a filled binding or throws.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BecomeCustomerLoginButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button becomeCustomerButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout paylibButton;

  public BecomeCustomerLoginButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button becomeCustomerButton, @NonNull Button loginButton,
      @NonNull LinearLayout paylibButton) {
    this.rootView = rootView;
    this.becomeCustomerButton = becomeCustomerButton;
    this.loginButton = loginButton;
    this.paylibButton = paylibButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BecomeCustomerLoginButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id assignment comes before its lookup, so after a break id names the failing view; if
    // only loginButton is absent, the message ends in the resource name for id/loginButton.
    missingId: {
      id = R.id.becomeCustomerButton;
      Button becomeCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (becomeCustomerButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.paylibButton;
      LinearLayout paylibButton = ViewBindings.findChildViewById(rootView, id);
      if (paylibButton == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout; a root of any other type fails here
      // with ClassCastException.
      return new BecomeCustomerLoginButtonsBinding((LinearLayout) rootView, becomeCustomerButton,
          loginButton, paylibButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
