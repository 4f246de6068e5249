/*
 * Binds a ConstraintLayout root with a step container view and two text views. bind looks up the
 * three children by id and also exposes the root itself under a second name, layout. The first
 * absent id ends in a NullPointerException naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class StepContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain View, so any view class under R.id.stepContainer passes bind.
   */
  @NonNull
  public final View stepContainer;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup, so it can never
   * be reported missing.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView stepNumberTextView;

  @NonNull
  public final TextView stepTextView;

  public StepContainerBinding(@NonNull ConstraintLayout rootView, @NonNull View stepContainer,
      @NonNull ConstraintLayout layout, @NonNull TextView stepNumberTextView,
      @NonNull TextView stepTextView) {
    this.rootView = rootView;
    this.stepContainer = stepContainer;
    this.layout = layout;
    this.stepNumberTextView = stepNumberTextView;
    this.stepTextView = stepTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepContainerBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.stepContainer;
      View stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      // The cast runs after the stepContainer lookup, so a root that is not a ConstraintLayout,
      // with stepContainer present, throws ClassCastException here before the text views are
      // searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.stepNumberTextView;
      TextView stepNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberTextView == null) {
        break missingId;
      }

      id = R.id.stepTextView;
      TextView stepTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView == null) {
        break missingId;
      }

      return new StepContainerBinding((ConstraintLayout) rootView, stepContainer, layout,
          stepNumberTextView, stepTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
