/*
 * Binds an activity layout whose LinearLayout root holds a FrameLayout container plus two included
 * layouts, each wrapped in its own binding. Callers either inflate the layout resource through one
 * of the inflate methods or bind a view they already have. Both paths end in bind, which checks
 * the container, then the step header include, then the toolbar include.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class LivretAActivityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout fragmentContainer;

  public final StepTrainHeaderBinding includeStepTrainHeader;

  public final ToolbarBinding includeToolbar;

  public LivretAActivityBinding(LinearLayout rootView, FrameLayout fragmentContainer,
      StepTrainHeaderBinding includeStepTrainHeader, ToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.includeStepTrainHeader = includeStepTrainHeader;
    this.includeToolbar = includeToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LivretAActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeStepTrainHeader;
      View includeStepTrainHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeStepTrainHeader == null) {
        break missingId;
      }
      // The header's own bind runs here, so any view missing inside the header throws before the
      // toolbar id is even checked.
      StepTrainHeaderBinding binding_includeStepTrainHeader = StepTrainHeaderBinding.bind(includeStepTrainHeader);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      return new LivretAActivityBinding((LinearLayout) rootView, fragmentContainer,
          binding_includeStepTrainHeader, binding_includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the view detached and adds it to parent only when attachToParent is true; in that
   * case parent must not be null.
   */
  public static LivretAActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.livret_a_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Shortcut for use with no parent. It passes null and false, so the root is never attached and
   * addView is never called on null.
   */
  public static LivretAActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
