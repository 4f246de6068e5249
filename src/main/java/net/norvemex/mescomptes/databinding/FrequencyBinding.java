/*
 * Wraps a ConstraintLayout root and its two text views for a frequency label and value. bind finds
 * each text view below the given root in turn and throws, naming the resource ID, as soon as one
 * is absent; otherwise it builds the binding around that same root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FrequencyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView frequencyLabel;

  @NonNull
  public final TextView frequencyValue;

  public FrequencyBinding(@NonNull ConstraintLayout root, @NonNull TextView frequencyLabel,
      @NonNull TextView frequencyValue) {
    this.root = root;
    this.frequencyLabel = frequencyLabel;
    this.frequencyValue = frequencyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException. If
   * frequencyLabel is absent, the method throws before frequencyValue is ever looked up.
   */
  @NonNull
  public static FrequencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frequencyLabel;
      TextView frequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLabel == null) {
        break missingId;
      }

      id = R.id.frequencyValue;
      TextView frequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (frequencyValue == null) {
        break missingId;
      }

      return new FrequencyBinding((ConstraintLayout) rootView, frequencyLabel, frequencyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
