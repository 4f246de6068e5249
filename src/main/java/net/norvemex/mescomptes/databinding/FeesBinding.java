/*
 * Binds a label and value pair of text views under a ConstraintLayout root. There is no inflate
 * method, so a holder is made only by bind from a view tree that already exists.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FeesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView feesLabel;

  @NonNull
  public final TextView feesValue;

  public FeesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView feesLabel,
      @NonNull TextView feesValue) {
    this.rootView = rootView;
    this.feesLabel = feesLabel;
    this.feesValue = feesValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feesLabel;
      // The label is checked first, so if both views are missing, the message names
      // R.id.feesLabel.
      TextView feesLabel = ViewBindings.findChildViewById(rootView, id);
      if (feesLabel == null) {
        break missingId;
      }

      id = R.id.feesValue;
      TextView feesValue = ViewBindings.findChildViewById(rootView, id);
      if (feesValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FeesBinding((ConstraintLayout) rootView, feesLabel, feesValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
