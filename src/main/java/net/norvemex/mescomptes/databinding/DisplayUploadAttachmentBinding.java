/*
 * Binds the activity_display_upload_attachment layout: an image, a guideline block with a title
 * and a description, retry and validate buttons, and a toolbar that comes from an included layout.
 * bind resolves each child by ID in order. The included toolbar is found as a plain View and
 * handed to ToolbarBinding.bind, so its field holds a nested binding rather than a view. Any
 * missing ID stops the process with a NullPointerException that names the resource.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class DisplayUploadAttachmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomGuidelineDescription;

  @NonNull
  public final LinearLayout bottomGuidelineLinearLayout;

  @NonNull
  public final TextView bottomGuidelineTitle;

  @NonNull
  public final ImageView imageFile;

  /**
   * Nested binding for the included toolbar; its views are reached through this object, built from
   * the view found under includeToolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button validateButton;

  public DisplayUploadAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomGuidelineDescription,
      @NonNull LinearLayout bottomGuidelineLinearLayout, @NonNull TextView bottomGuidelineTitle,
      @NonNull ImageView imageFile, @NonNull ToolbarBinding toolbarInclude,
      @NonNull Button retryButton, @NonNull Button validateButton) {
    this.rootView = rootView;
    this.bottomGuidelineDescription = bottomGuidelineDescription;
    this.bottomGuidelineLinearLayout = bottomGuidelineLinearLayout;
    this.bottomGuidelineTitle = bottomGuidelineTitle;
    this.imageFile = imageFile;
    this.toolbarInclude = toolbarInclude;
    this.retryButton = retryButton;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayUploadAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayUploadAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is the layout root; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_display_upload_attachment, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayUploadAttachmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the error below.
    int id;
    missingId: {
      id = R.id.bottomGuidelineDescription;
      TextView bottomGuidelineDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuidelineDescription == null) {
        break missingId;
      }

      id = R.id.bottomGuidelineLinearLayout;
      LinearLayout bottomGuidelineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuidelineLinearLayout == null) {
        break missingId;
      }

      id = R.id.bottomGuidelineTitle;
      TextView bottomGuidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuidelineTitle == null) {
        break missingId;
      }

      id = R.id.imageFile;
      ImageView imageFile = ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
        break missingId;
      }

      // The ID searched is includeToolbar while the field is named toolbarInclude; the lookup must
      // use the ID set on the include in the layout.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarBinding.bind never receives null from this
      // method.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(includeToolbar);

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Cast without a type check: a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DisplayUploadAttachmentBinding((ConstraintLayout) rootView,
          bottomGuidelineDescription, bottomGuidelineLinearLayout, bottomGuidelineTitle, imageFile,
          toolbarBinding, retryButton, validateButton);
    }
    // id still holds the ID of the child that came back null, including includeToolbar if the
    // include itself was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
