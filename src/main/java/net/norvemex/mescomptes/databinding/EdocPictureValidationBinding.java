/*
 * Gives typed access to the views of the edoc_activity_picture_validation layout: a card, a
 * preview image, three text views, retake and validate buttons, and an included toolbar bound
 * through ToolbarBinding. The one-argument inflate delegates to the three-argument form with no
 * parent. That form inflates the layout and hands the root to bind, which resolves eight IDs in a
 * fixed order. bind either returns an instance with every field set or throws, naming the first
 * missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EdocPictureValidationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView edocValidationCardLayout;

  @NonNull
  public final TextView edocValidationDescriptionTextView;

  @NonNull
  public final ImageView edocValidationPreviewImageView;

  @NonNull
  public final Button edocValidationRetakePictureButton;

  @NonNull
  public final TextView edocValidationSubsubTitleTextView;

  @NonNull
  public final TextView edocValidationSubtitleTextView;

  /**
   * Holds a ToolbarBinding built from the included toolbar view rather than the bare view, so the
   * toolbar's own children are reached through that binding's fields.
   */
  @NonNull
  public final ToolbarBinding edocValidationToolbar;

  @NonNull
  public final Button edocValidationValidateButton;

  public EdocPictureValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView edocValidationCardLayout,
      @NonNull TextView edocValidationDescriptionTextView,
      @NonNull ImageView edocValidationPreviewImageView,
      @NonNull Button edocValidationRetakePictureButton,
      @NonNull TextView edocValidationSubsubTitleTextView,
      @NonNull TextView edocValidationSubtitleTextView, @NonNull ToolbarBinding edocValidationToolbar,
      @NonNull Button edocValidationValidateButton) {
    this.rootView = rootView;
    this.edocValidationCardLayout = edocValidationCardLayout;
    this.edocValidationDescriptionTextView = edocValidationDescriptionTextView;
    this.edocValidationPreviewImageView = edocValidationPreviewImageView;
    this.edocValidationRetakePictureButton = edocValidationRetakePictureButton;
    this.edocValidationSubsubTitleTextView = edocValidationSubsubTitleTextView;
    this.edocValidationSubtitleTextView = edocValidationSubtitleTextView;
    this.edocValidationToolbar = edocValidationToolbar;
    this.edocValidationValidateButton = edocValidationValidateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdocPictureValidationBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup; breaking out at the first null leaves id
    // naming that view. For example, if the card and description are found but the preview image
    // is not, the message names edocValidationPreviewImageView.
    missingId: {
      id = R.id.edocValidationCardLayout;
      CardView edocValidationCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (edocValidationCardLayout == null) {
        break missingId;
      }

      id = R.id.edocValidationDescriptionTextView;
      TextView edocValidationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (edocValidationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.edocValidationPreviewImageView;
      ImageView edocValidationPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (edocValidationPreviewImageView == null) {
        break missingId;
      }

      id = R.id.edocValidationRetakePictureButton;
      Button edocValidationRetakePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (edocValidationRetakePictureButton == null) {
        break missingId;
      }

      id = R.id.edocValidationSubsubTitleTextView;
      TextView edocValidationSubsubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (edocValidationSubsubTitleTextView == null) {
        break missingId;
      }

      id = R.id.edocValidationSubtitleTextView;
      TextView edocValidationSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (edocValidationSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.edocValidationToolbar;
      // The toolbar is first found as a plain View, since it only needs to exist here; its own
      // structure is handled by ToolbarBinding.bind on the next step.
      View edocValidationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (edocValidationToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the validate button is checked, so anything
      // ToolbarBinding.bind throws surfaces ahead of a missing validate button.
      ToolbarBinding binding_edocValidationToolbar = ToolbarBinding.bind(edocValidationToolbar);

      id = R.id.edocValidationValidateButton;
      Button edocValidationValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (edocValidationValidateButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout rather than searched for, so a root of another class
      // fails here with a ClassCastException.
      return new EdocPictureValidationBinding((ConstraintLayout) rootView,
          edocValidationCardLayout, edocValidationDescriptionTextView,
          edocValidationPreviewImageView, edocValidationRetakePictureButton,
          edocValidationSubsubTitleTextView, edocValidationSubtitleTextView,
          binding_edocValidationToolbar, edocValidationValidateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passing a null parent with attachToParent false means no layout parameters come from a parent
   * and nothing is attached; the caller places the returned root itself.
   */
  @NonNull
  public static EdocPictureValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdocPictureValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, so with attachToParent true the parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.edoc_activity_picture_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
