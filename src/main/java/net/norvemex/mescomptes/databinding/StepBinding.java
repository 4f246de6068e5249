/*
 * Binds a step row: a ConstraintLayout root holding a container view, a number text and a step
 * text, each found by id in bind. The root is stored twice, as rootView and as layout, and both
 * are the same object. A missing id stops binding with a NullPointerException naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class StepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the stepContainer id is accepted.
   */
  @NonNull
  public final View stepContainer;

  /**
   * Same object as rootView. bind casts the root once for this field and again in the constructor
   * call.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final TextView textView;

  public StepBinding(@NonNull ConstraintLayout rootView, @NonNull View stepContainer,
      @NonNull ConstraintLayout layout, @NonNull TextView numberTextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.stepContainer = stepContainer;
    this.layout = layout;
    this.numberTextView = numberTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.stepContainer;
      View stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      // The cast comes after the container lookup, so a missing container is reported before a
      // root of the wrong type.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.stepNumberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.stepTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new StepBinding((ConstraintLayout) rootView, stepContainer, layout, numberTextView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
