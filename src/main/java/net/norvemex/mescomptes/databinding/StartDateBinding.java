/*
 * Binds a ConstraintLayout that holds a label TextView and a value TextView. Only bind is offered,
 * so the caller must supply an already inflated view; bind checks the label, then the value, and
 * throws a NullPointerException naming the first one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class StartDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TextView startDateValue;

  public StartDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView startDateLabel,
      @NonNull TextView startDateValue) {
    this.rootView = rootView;
    this.startDateLabel = startDateLabel;
    this.startDateValue = startDateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order sets what is reported: if both text views are absent, the message names
   * startDateLabel.
   */
  @NonNull
  public static StartDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.startDateLabel;
      TextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.startDateValue;
      TextView startDateValue = ViewBindings.findChildViewById(rootView, id);
      if (startDateValue == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or the cast throws ClassCastException.
      return new StartDateBinding((ConstraintLayout) rootView, startDateLabel, startDateValue);
    }
    // Converts the failing id to its resource name, for example one ending in id/startDateValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
