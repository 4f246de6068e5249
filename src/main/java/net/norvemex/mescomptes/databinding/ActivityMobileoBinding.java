/*
 * Binds the activity_mobileo layout: a ConstraintLayout root holding a FrameLayout, an included
 * step header bound through StepContainerBinding, and an included toolbar bound through
 * ToolbarBinding. All three children are required, and bind throws a NullPointerException naming
 * the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ActivityMobileoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Found under id include_step_train_header; the field name drops the include prefix.
   */
  @NonNull
  public final StepContainerBinding stepTrainHeader;

  /**
   * Found under id includeToolbar and stored as the ToolbarBinding built from it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityMobileoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull StepContainerBinding stepTrainHeader,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.stepTrainHeader = stepTrainHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the inflated ConstraintLayout rather than the
    // parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_mobileo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is container, then step header, then toolbar; the first absent one is the
    // one reported.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.include_step_train_header;
      View includeStepTrainHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeStepTrainHeader == null) {
        break missingId;
      }
      StepContainerBinding binding_stepTrainHeader = StepContainerBinding.bind(includeStepTrainHeader);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(includeToolbar);

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityMobileoBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_stepTrainHeader, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
