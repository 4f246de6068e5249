/*
 * Binds a help screen under a ConstraintLayout root: three text views, a validate button and an
 * included toolbar, which is wrapped in its own ToolbarBinding. The one-argument inflate builds
 * the view detached, and the three-argument form can also attach it. Both end in bind, which fails
 * on the first id it cannot find.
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

public final class KeypassValidationHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contactTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Holds the ToolbarBinding built from the included view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Typed as Button, so any other view class under this id fails the lookup with
   * ClassCastException.
   */
  @NonNull
  public final Button validateButton;

  public KeypassValidationHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView subtitleTextView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull Button validateButton) {
    this.rootView = rootView;
    this.contactTextView = contactTextView;
    this.descriptionTextView = descriptionTextView;
    this.subtitleTextView = subtitleTextView;
    this.toolbarLayout = toolbarLayout;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeypassValidationHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root therefore gets no parent-derived layout params and
    // stays detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeypassValidationHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attaching, when asked for, is done by addView so that the
    // inflated root itself is what bind receives.
    View root = inflater.inflate(R.layout.app2app_help_remote_keypass_validation_activity, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeypassValidationHelpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run as contact, description, subtitle, toolbar, validate. For example, if subtitle
    // and validate are both absent, only subtitleTextView is named.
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
      // Taken as a plain View so it can be passed to ToolbarBinding.bind.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves the method before validateButton is checked.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new KeypassValidationHelpBinding((ConstraintLayout) rootView, contactTextView,
          descriptionTextView, subtitleTextView, binding_toolbarLayout, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
