/*
 * Collects the views of the activity_strong_authentication_keypass_error layout into one object,
 * including a nested ToolbarBinding for the included toolbar. inflate builds the tree and calls
 * bind, which finds each child by id in field order and binds the toolbar include through
 * ToolbarBinding.bind. An instance is returned only if all eight children were found; on the first
 * missing id, bind throws a NullPointerException carrying that id's resource name.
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

public final class StrongAuthenticationKeypassErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView errorInstructionsMessageTextView;

  /**
   * Typed as plain View, so any widget class with this id satisfies bind.
   */
  @NonNull
  public final View errorInstructionsView;

  @NonNull
  public final TextView errorInstructionsWithNumberTextView;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final TextView errorTitleTextView;

  /**
   * The include is stored as its binding; its own views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final Button validateWithOtpSmsButton;

  public StrongAuthenticationKeypassErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorImageView, @NonNull TextView errorInstructionsMessageTextView,
      @NonNull View errorInstructionsView, @NonNull TextView errorInstructionsWithNumberTextView,
      @NonNull TextView errorMessageTextView, @NonNull TextView errorTitleTextView,
      @NonNull ToolbarBinding includeToolbar, @NonNull Button validateWithOtpSmsButton) {
    this.rootView = rootView;
    this.errorImageView = errorImageView;
    this.errorInstructionsMessageTextView = errorInstructionsMessageTextView;
    this.errorInstructionsView = errorInstructionsView;
    this.errorInstructionsWithNumberTextView = errorInstructionsWithNumberTextView;
    this.errorMessageTextView = errorMessageTextView;
    this.errorTitleTextView = errorTitleTextView;
    this.includeToolbar = includeToolbar;
    this.validateWithOtpSmsButton = validateWithOtpSmsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrongAuthenticationKeypassErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrongAuthenticationKeypassErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind casts; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_strong_authentication_keypass_error, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrongAuthenticationKeypassErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.errorInstructionsMessageTextView;
      TextView errorInstructionsMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorInstructionsMessageTextView == null) {
        break missingId;
      }

      // Assigned to View, so no narrowing cast applies and this step can fail only when the id is
      // absent.
      id = R.id.errorInstructionsView;
      View errorInstructionsView = ViewBindings.findChildViewById(rootView, id);
      if (errorInstructionsView == null) {
        break missingId;
      }

      id = R.id.errorInstructionsWithNumberTextView;
      TextView errorInstructionsWithNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorInstructionsWithNumberTextView == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.errorTitleTextView;
      TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      // The id include_toolbar is spelled differently from the field includeToolbar; renaming
      // either side means updating this line.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs before the button lookup: any exception from the nested bind propagates out at once,
      // and if the button turns out to be missing, the toolbar binding just built is dropped.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.validateWithOtpSmsButton;
      Button validateWithOtpSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (validateWithOtpSmsButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's root element.
      return new StrongAuthenticationKeypassErrorBinding((ConstraintLayout) rootView, errorImageView,
          errorInstructionsMessageTextView, errorInstructionsView,
          errorInstructionsWithNumberTextView, errorMessageTextView, errorTitleTextView,
          binding_includeToolbar, validateWithOtpSmsButton);
    }
    // id holds the first lookup that failed; for example, a layout lacking both the toolbar
    // include and the button reports include_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
