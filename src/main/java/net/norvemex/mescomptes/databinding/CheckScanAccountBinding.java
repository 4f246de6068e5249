/*
 * Binds a LinearLayout root to two required TextViews, one for an account name and one for an
 * account number, found by id inside it. bind checks the name view first and then the number view,
 * stops at the first one missing, and throws with that view's resource name. On success it builds
 * the binding, whose getRoot returns the LinearLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CheckScanAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView checkScanAccountNameTextView;

  @NonNull
  public final TextView checkScanAccountNumberTextView;

  public CheckScanAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkScanAccountNameTextView,
      @NonNull TextView checkScanAccountNumberTextView) {
    this.rootView = rootView;
    this.checkScanAccountNameTextView = checkScanAccountNameTextView;
    this.checkScanAccountNumberTextView = checkScanAccountNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckScanAccountBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that the code after the labelled block reports
    // exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.checkScanAccountNameTextView;
      TextView checkScanAccountNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkScanAccountNameTextView == null) {
        break missingId;
      }

      id = R.id.checkScanAccountNumberTextView;
      TextView checkScanAccountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkScanAccountNumberTextView == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; a different root type fails this cast even when
      // both text views exist.
      return new CheckScanAccountBinding((LinearLayout) rootView, checkScanAccountNameTextView,
          checkScanAccountNumberTextView);
    }
    // The message is assembled only on the failure path, so the resource name lookup costs nothing
    // when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
