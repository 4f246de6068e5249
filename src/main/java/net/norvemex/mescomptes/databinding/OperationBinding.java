/*
 * Binds a two-text layout, a label and a value, inside a ConstraintLayout root. bind finds both by
 * ID and throws a NullPointerException naming the first one absent; otherwise it returns an
 * instance whose fields are all non-null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OperationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView operationLabel;

  @NonNull
  public final TextView operationValue;

  public OperationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView operationLabel,
      @NonNull TextView operationValue) {
    this.rootView = rootView;
    this.operationLabel = operationLabel;
    this.operationValue = operationValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The label is searched before the value, so when both are absent the message names
   * operationLabel. A root that is not a ConstraintLayout throws ClassCastException only after
   * both are found.
   */
  @NonNull
  public static OperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.operationLabel;
      TextView operationLabel = ViewBindings.findChildViewById(rootView, id);
      if (operationLabel == null) {
        break missingId;
      }

      id = R.id.operationValue;
      TextView operationValue = ViewBindings.findChildViewById(rootView, id);
      if (operationValue == null) {
        break missingId;
      }

      return new OperationBinding((ConstraintLayout) rootView, operationLabel, operationValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
