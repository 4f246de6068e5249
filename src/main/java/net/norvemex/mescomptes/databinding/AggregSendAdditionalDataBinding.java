/*
 * Typed handle to the views of the activity_aggreg_send_additional_data layout, built by inflate
 * or by bind on an already inflated root. bind looks up seven children in a fixed order and wraps
 * the included toolbar in ToolbarBinding. It throws a NullPointerException naming the first
 * missing id, so a returned instance always has every field set.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class AggregSendAdditionalDataBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The two Guidelines are bound like any other view and must be present in the layout, or bind
   * fails.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final LinearLayout questionsLayout;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LoadingButton validateButton;

  public AggregSendAdditionalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull Guideline leftGuideline,
      @NonNull LinearLayout questionsLayout, @NonNull Guideline rightGuideline,
      @NonNull TextView textView, @NonNull ToolbarBinding toolbar,
      @NonNull LoadingButton validateButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.leftGuideline = leftGuideline;
    this.questionsLayout = questionsLayout;
    this.rightGuideline = rightGuideline;
    this.textView = textView;
    this.toolbar = toolbar;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregSendAdditionalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregSendAdditionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind gets the new root; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_aggreg_send_additional_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregSendAdditionalDataBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so that the first missing one can be reported.
    int id;
    missingId: {
      // Field names differ from the ids (imageView1, left, right, textView12); the ids are what
      // the layout must contain.
      id = R.id.imageView1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.questionsLayout;
      LinearLayout questionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionsLayout == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind checks the toolbar's own children and may throw before validateButton
      // is looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.validateButton;
      LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new AggregSendAdditionalDataBinding((ConstraintLayout) rootView, imageView,
          leftGuideline, questionsLayout, rightGuideline, textView, binding_toolbar, validateButton);
    }
    // Example: a layout without validateButton passes every earlier lookup, breaks at the last
    // one, and the message names R.id.validateButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
