/*
 * Holds typed references to the views of the
 * activity_bourse_transaction_functional_blocking_error_message layout: a button, an image view, a
 * text view and an included toolbar under a ConstraintLayout root. Both inflate methods end in
 * bind. bind looks up each view by id, wraps the toolbar in a ToolbarBinding, and throws a
 * NullPointerException naming the first id it cannot find. The constructor only stores what it is
 * given, so the non-null guarantees come from bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ActivityBourseTransactionFunctionalBlockingErrorMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button globalErrorMessageButton;

  @NonNull
  public final ImageView globalErrorMessageImageView;

  @NonNull
  public final TextView globalErrorMessageTextView;

  /**
   * Holds the result of ToolbarBinding.bind on the included view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding globalErrorMessageToolbar;

  public ActivityBourseTransactionFunctionalBlockingErrorMessageBinding(
      @NonNull ConstraintLayout rootView, @NonNull Button globalErrorMessageButton,
      @NonNull ImageView globalErrorMessageImageView, @NonNull TextView globalErrorMessageTextView,
      @NonNull ToolbarBinding globalErrorMessageToolbar) {
    this.rootView = rootView;
    this.globalErrorMessageButton = globalErrorMessageButton;
    this.globalErrorMessageImageView = globalErrorMessageImageView;
    this.globalErrorMessageTextView = globalErrorMessageTextView;
    this.globalErrorMessageToolbar = globalErrorMessageToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBourseTransactionFunctionalBlockingErrorMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBourseTransactionFunctionalBlockingErrorMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root instead of the parent, so bind
    // receives the layout's own ConstraintLayout. The parent only supplies layout params here.
    // Attaching is done by the explicit addView, which means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bourse_transaction_functional_blocking_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBourseTransactionFunctionalBlockingErrorMessageBinding bind(
      @NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id that was not
    // found. For example, if the image view is absent, the button already found is dropped and the
    // message names R.id.globalErrorMessageImageView.
    missingId: {
      id = R.id.globalErrorMessageButton;
      Button globalErrorMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (globalErrorMessageButton == null) {
        break missingId;
      }

      id = R.id.globalErrorMessageImageView;
      ImageView globalErrorMessageImageView = ViewBindings.findChildViewById(rootView, id);
      if (globalErrorMessageImageView == null) {
        break missingId;
      }

      id = R.id.globalErrorMessageTextView;
      TextView globalErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (globalErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.globalErrorMessageToolbar;
      View globalErrorMessageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (globalErrorMessageToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_globalErrorMessageToolbar = ToolbarBinding.bind(globalErrorMessageToolbar);

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityBourseTransactionFunctionalBlockingErrorMessageBinding(
          (ConstraintLayout) rootView, globalErrorMessageButton, globalErrorMessageImageView,
          globalErrorMessageTextView, binding_globalErrorMessageToolbar);
    }
    // Reached only through a break; getResourceName turns the failing id back into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
