/*
 * Wraps a row view with a ConstraintLayout root and two text views, a label and a value, found by
 * reasonLabel and reasonValue. The class has only bind, so callers must inflate the row themselves
 * and pass its root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ReasonRowBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final TextView reasonValue;

  public ReasonRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView reasonLabel,
      @NonNull TextView reasonValue) {
    this.rootView = rootView;
    this.reasonLabel = reasonLabel;
    this.reasonValue = reasonValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the label and then the value. A row missing both reports reasonLabel, because the
   * search stops at the first failure.
   */
  @NonNull
  public static ReasonRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reasonLabel;
      TextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.reasonValue;
      TextView reasonValue = ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since this cast is not checked.
      return new ReasonRowBinding((ConstraintLayout) rootView, reasonLabel, reasonValue);
    }
    // id holds whichever of the two IDs was not found, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
