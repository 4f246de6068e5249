/*
 * Binds an already inflated view that holds a cancel and a continue button under a
 * ConstraintLayout root. Only bind is offered, so callers create the view themselves and pass it
 * in. bind finds both buttons by id and throws with the first absent id's resource name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EconsentementCheckUserInformationBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Found under id econsentementCheckUserInformationCancelButton; the field drops the id's prefix,
   * as does continueButton.
   */
  @NonNull public final Button cancelButton;

  @NonNull public final Button continueButton;

  public EconsentementCheckUserInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EconsentementCheckUserInformationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.econsentementCheckUserInformationCancelButton;
      // Lookups go cancel then continue; a view lacking both reports only the cancel button's id.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.econsentementCheckUserInformationContinueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root cast comes last, so it is only reached once both buttons exist; a
      // non-ConstraintLayout root then throws ClassCastException.
      return new EconsentementCheckUserInformationBinding((ConstraintLayout) rootView, cancelButton,
          continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
