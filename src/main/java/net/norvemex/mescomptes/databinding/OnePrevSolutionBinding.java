/*
 * Binds the activity_one_prev_solution layout: a LinearLayout root with a FrameLayout fragment
 * container, a ViewFlipper and three included layouts, namely a step header, a toolbar and a form
 * progress header. bind looks up the container first, then each include, wrapping each found view
 * with StepBinding, ToolbarBinding or FormProgressBinding, and the flipper last. The constructor
 * is called only after all five succeed; otherwise the first missing ID is reported in a
 * NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Holds references to the views of the activity_one_prev_solution layout.
 */
public final class OnePrevSolutionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved first, so if it is absent the message names it even when other views are also
   * missing.
   */
  @NonNull
  public final FrameLayout onePrevSolutionFragmentContainer;

  /**
   * Wraps the included step header; fields for includes are bindings, so the header's inner views
   * are reached through this object, not directly.
   */
  @NonNull
  public final StepBinding onePrevSolutionIncludeStepTrainHeader;

  @NonNull
  public final ToolbarBinding onePrevSolutionIncludeToolbar;

  @NonNull
  public final FormProgressBinding onePrevSolutionProgressBarHeader;

  @NonNull
  public final ViewFlipper viewFlipper;

  public OnePrevSolutionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout onePrevSolutionFragmentContainer,
      @NonNull StepBinding onePrevSolutionIncludeStepTrainHeader,
      @NonNull ToolbarBinding onePrevSolutionIncludeToolbar,
      @NonNull FormProgressBinding onePrevSolutionProgressBarHeader,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.onePrevSolutionFragmentContainer = onePrevSolutionFragmentContainer;
    this.onePrevSolutionIncludeStepTrainHeader = onePrevSolutionIncludeStepTrainHeader;
    this.onePrevSolutionIncludeToolbar = onePrevSolutionIncludeToolbar;
    this.onePrevSolutionProgressBarHeader = onePrevSolutionProgressBarHeader;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnePrevSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params; attaching happens through parent.addView
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static OnePrevSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_prev_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnePrevSolutionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.onePrevSolutionFragmentContainer;
      FrameLayout onePrevSolutionFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (onePrevSolutionFragmentContainer == null) {
        break missingId;
      }

      id = R.id.onePrevSolutionIncludeStepTrainHeader;
      View onePrevSolutionIncludeStepTrainHeader = ViewBindings.findChildViewById(rootView, id);
      if (onePrevSolutionIncludeStepTrainHeader == null) {
        break missingId;
      }
      StepBinding binding_onePrevSolutionIncludeStepTrainHeader = StepBinding.bind(onePrevSolutionIncludeStepTrainHeader);

      id = R.id.onePrevSolutionIncludeToolbar;
      View onePrevSolutionIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (onePrevSolutionIncludeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_onePrevSolutionIncludeToolbar = ToolbarBinding.bind(onePrevSolutionIncludeToolbar);

      id = R.id.onePrevSolutionProgressBarHeader;
      View onePrevSolutionProgressBarHeader = ViewBindings.findChildViewById(rootView, id);
      if (onePrevSolutionProgressBarHeader == null) {
        break missingId;
      }
      // Like the other two includes, the progress header's bind may throw from within for its own
      // missing children, bypassing the missingId path here.
      FormProgressBinding binding_onePrevSolutionProgressBarHeader = FormProgressBinding.bind(onePrevSolutionProgressBarHeader);

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // All five lookups passed; the cast requires the root to be a LinearLayout.
      return new OnePrevSolutionBinding((LinearLayout) rootView, onePrevSolutionFragmentContainer,
          binding_onePrevSolutionIncludeStepTrainHeader, binding_onePrevSolutionIncludeToolbar,
          binding_onePrevSolutionProgressBarHeader, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
