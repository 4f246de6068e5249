/*
 * Binds an already-inflated LinearLayout that holds one required button. Only bind is offered, so
 * the caller supplies the view, and a missing button raises an exception naming its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class MakeAppointmentButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button makeAppointmentButton;

  public MakeAppointmentButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button makeAppointmentButton) {
    this.rootView = rootView;
    this.makeAppointmentButton = makeAppointmentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeAppointmentButtonBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the view that could not be found.
    int id;
    missingId: {
      // With a single lookup, any failure message names this button's id.
      id = R.id.makeAppointmentButton;
      Button makeAppointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (makeAppointmentButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new MakeAppointmentButtonBinding((LinearLayout) rootView, makeAppointmentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
