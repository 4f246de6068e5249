/*
 * Wraps the help screen inflated from af90_keypass_remote_help_activity, giving typed, non-null
 * access to its three text views, its validate button and the nested toolbar binding. Callers
 * either inflate, which builds the view tree and hands it to bind, or call bind directly on an
 * existing root. bind looks up each view by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. getRoot returns the same root that bind received.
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

public final class Af90KeypassRemoteHelpBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the root it receives to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView keypassHelpContactTextView;

  @NonNull
  public final TextView keypassHelpDescriptionTextView;

  @NonNull
  public final TextView keypassHelpSubtitleTextView;

  /**
   * Not a view but the binding of the included toolbar layout, built from the view found under
   * toolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final Button validateButton;

  public Af90KeypassRemoteHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keypassHelpContactTextView,
      @NonNull TextView keypassHelpDescriptionTextView,
      @NonNull TextView keypassHelpSubtitleTextView, @NonNull ToolbarBinding toolbar,
      @NonNull Button validateButton) {
    this.rootView = rootView;
    this.keypassHelpContactTextView = keypassHelpContactTextView;
    this.keypassHelpDescriptionTextView = keypassHelpDescriptionTextView;
    this.keypassHelpSubtitleTextView = keypassHelpSubtitleTextView;
    this.toolbar = toolbar;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Af90KeypassRemoteHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Af90KeypassRemoteHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root rather than parent, while parent
    // still supplies layout params; attaching is done by hand on the next line, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.af90_keypass_remote_help_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Af90KeypassRemoteHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so after a break id holds the first missing one
    // in this order; if the contact view is found but the description view is not, the message
    // names Af90keypassHelpDescriptionTextView.
    missingId: {
      id = R.id.Af90keypassHelpContactTextView;
      TextView keypassHelpContactTextView = ViewBindings.findChildViewById(rootView, id);
      if (keypassHelpContactTextView == null) {
        break missingId;
      }

      id = R.id.Af90keypassHelpDescriptionTextView;
      TextView keypassHelpDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (keypassHelpDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.Af90keypassHelpSubtitleTextView;
      TextView keypassHelpSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (keypassHelpSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarLayout);

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new Af90KeypassRemoteHelpBinding((ConstraintLayout) rootView,
          keypassHelpContactTextView, keypassHelpDescriptionTextView, keypassHelpSubtitleTextView,
          toolbar, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
