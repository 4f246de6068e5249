/*
 * Binds the activity_bourse_transaction_technical_not_blocking_error_message layout, whose
 * ConstraintLayout root holds a button, an image, a text view and an included toolbar. inflate
 * builds the hierarchy, and bind resolves the four ids in order. bind throws NullPointerException
 * carrying the resource name of the first id not found.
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

public final class BourseTransactionErrorMessageBinding implements ViewBinding {
  /**
   * The argument of bind, cast to ConstraintLayout once all four lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fields drop the global prefix of their ids. This one comes from R.id.globalErrorMessageButton,
   * and the image, text and toolbar follow the same pattern.
   */
  @NonNull
  public final Button errorMessageButton;

  @NonNull
  public final ImageView errorMessageImageView;

  @NonNull
  public final TextView errorMessageTextView;

  /**
   * A nested binding built from the view under R.id.globalErrorMessageToolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Assigns only. Nothing here checks that the views exist.
   */
  public BourseTransactionErrorMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button errorMessageButton, @NonNull ImageView errorMessageImageView,
      @NonNull TextView errorMessageTextView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.errorMessageButton = errorMessageButton;
    this.errorMessageImageView = errorMessageImageView;
    this.errorMessageTextView = errorMessageTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BourseTransactionErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BourseTransactionErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is manual, so bind sees the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_bourse_transaction_technical_not_blocking_error_message, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BourseTransactionErrorMessageBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so the error path reports the view that broke out.
    int id;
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

      // The toolbar is checked last, and its nested bind runs only after the three plain views are
      // found.
      id = R.id.globalErrorMessageToolbar;
      View globalErrorMessageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (globalErrorMessageToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(globalErrorMessageToolbar);

      // A root that is not a ConstraintLayout fails here with ClassCastException, after every id
      // was found.
      return new BourseTransactionErrorMessageBinding((ConstraintLayout) rootView,
          globalErrorMessageButton, globalErrorMessageImageView, globalErrorMessageTextView,
          binding_toolbar);
    }
    // Example: with the image view absent, id still equals R.id.globalErrorMessageImageView here,
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
