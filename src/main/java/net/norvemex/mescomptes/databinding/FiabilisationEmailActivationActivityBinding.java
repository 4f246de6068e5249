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

public final class FiabilisationEmailActivationActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView fiabilisationEmailContentTextView;

  @NonNull
  public final ImageView fiabilisationEmailImageView;

  @NonNull
  public final TextView fiabilisationEmailTitleTextView;

  @NonNull
  public final Button renseignerCodeButton;

  /**
   * Holds the nested binding for the included toolbar rather than the toolbar view.
   * ToolbarBinding.bind received the view found under R.id.toolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  public FiabilisationEmailActivationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fiabilisationEmailContentTextView,
      @NonNull ImageView fiabilisationEmailImageView,
      @NonNull TextView fiabilisationEmailTitleTextView, @NonNull Button renseignerCodeButton,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.fiabilisationEmailContentTextView = fiabilisationEmailContentTextView;
    this.fiabilisationEmailImageView = fiabilisationEmailImageView;
    this.fiabilisationEmailTitleTextView = fiabilisationEmailTitleTextView;
    this.renseignerCodeButton = renseignerCodeButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the inflated root has no parent to take
   * layout parameters from and is returned unattached.
   */
  @NonNull
  public static FiabilisationEmailActivationActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiabilisationEmailActivationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fiabilisation_email_activation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiabilisationEmailActivationActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fiabilisationEmailContentTextView;
      TextView fiabilisationEmailContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (fiabilisationEmailContentTextView == null) {
        break missingId;
      }

      id = R.id.fiabilisationEmailImageView;
      ImageView fiabilisationEmailImageView = ViewBindings.findChildViewById(rootView, id);
      if (fiabilisationEmailImageView == null) {
        break missingId;
      }

      id = R.id.fiabilisationEmailTitleTextView;
      TextView fiabilisationEmailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fiabilisationEmailTitleTextView == null) {
        break missingId;
      }

      id = R.id.renseignerCodeButton;
      Button renseignerCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (renseignerCodeButton == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // content comes from ToolbarBinding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so it is never given a null view. An exception
      // thrown inside it comes from ToolbarBinding, not from this method's id tracking.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new FiabilisationEmailActivationActivityBinding((ConstraintLayout) rootView,
          fiabilisationEmailContentTextView, fiabilisationEmailImageView,
          fiabilisationEmailTitleTextView, renseignerCodeButton, binding_toolbarLayout);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
