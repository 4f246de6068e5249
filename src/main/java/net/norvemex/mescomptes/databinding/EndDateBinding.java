/*
 * Wraps an existing ConstraintLayout that holds two text views, a label and a value. There is no
 * inflate, so instances come only from bind on a view the caller already has. bind checks the
 * label first, then the value, and throws naming the first id not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EndDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final TextView endDateValue;

  /**
   * Stores the views as given, with no checks.
   */
  public EndDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endDateLabel,
      @NonNull TextView endDateValue) {
    this.rootView = rootView;
    this.endDateLabel = endDateLabel;
    this.endDateValue = endDateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndDateBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which view is missing.
    int id;
    missingId: {
      id = R.id.endDateLabel;
      TextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.endDateValue;
      TextView endDateValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateValue == null) {
        break missingId;
      }

      // The cast runs only after both views are found, so a root of another class throws
      // ClassCastException.
      return new EndDateBinding((ConstraintLayout) rootView, endDateLabel, endDateValue);
    }
    // Example: if both views are missing, only R.id.endDateLabel is named, because its lookup
    // comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
