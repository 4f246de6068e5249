/*
 * Gives typed access to the views of R.layout.activity_check_opposition. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id, wraps the three
 * included layouts in their own binding classes, and passes everything to the constructor. Callers
 * then reach views through the public final fields and place getRoot() in a window or parent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CheckOppositionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ErrorLayoutBinding includeErrorView;

  @NonNull
  public final StepContainerBinding includeStepTrainHeader;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Stores the references as given and checks nothing; only bind guarantees that each one was
   * found in the tree.
   */
  public CheckOppositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ErrorLayoutBinding includeErrorView,
      @NonNull StepContainerBinding includeStepTrainHeader, @NonNull ToolbarBinding includeToolbar,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.includeErrorView = includeErrorView;
    this.includeStepTrainHeader = includeStepTrainHeader;
    this.includeToolbar = includeToolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOppositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root afterwards, so parent only supplies
   * layout parameters during inflation. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static CheckOppositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_opposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOppositionBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so when a break leaves this labeled block, id still
    // names the first missing view in this order. For example, if the toolbar is absent, the
    // message names includeToolbar, not viewFlipper.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeErrorView;
      // Included layouts are fetched as a plain View and then bound by their own binding class,
      // which can throw for its own missing children.
      View includeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorView == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_includeErrorView = ErrorLayoutBinding.bind(includeErrorView);

      id = R.id.includeStepTrainHeader;
      View includeStepTrainHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeStepTrainHeader == null) {
        break missingId;
      }
      StepContainerBinding binding_includeStepTrainHeader = StepContainerBinding.bind(includeStepTrainHeader);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CheckOppositionBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_includeErrorView, binding_includeStepTrainHeader, binding_includeToolbar,
          viewFlipper);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
