/*
 * Inflates activity_strong_authentication_90j_keypass_help and binds a ConstraintLayout root with
 * three TextViews, a Button and an included toolbar wrapped in ToolbarBinding. Both inflate
 * overloads end in bind, which resolves the views in a fixed order and turns the first missing id
 * into a NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class StrongAuthenticationKeypassHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView contactTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * A binding over the include with id toolbarLayout, not the include view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final Button validateButton;

  public StrongAuthenticationKeypassHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView subtitleTextView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull Button validateButton) {
    this.root = rootView;
    this.contactTextView = contactTextView;
    this.descriptionTextView = descriptionTextView;
    this.subtitleTextView = subtitleTextView;
    this.toolbarLayout = toolbarLayout;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StrongAuthenticationKeypassHelpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrongAuthenticationKeypassHelpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent while returning the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_strong_authentication_90j_keypass_help, parent, false);
    // A non-null parent is required when this is true; the root is attached before bind runs, so
    // it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrongAuthenticationKeypassHelpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the id of the missing view.
    missingId: {
      id = R.id.contactTextView;
      TextView contactTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built before validateButton is checked, so a missing button discards this nested binding.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new StrongAuthenticationKeypassHelpBinding((ConstraintLayout) rootView,
          contactTextView, descriptionTextView, subtitleTextView, binding_toolbarLayout,
          validateButton);
    }
    // Example: if the three TextViews and the toolbar are found but validateButton is not, id
    // holds validateButton, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
