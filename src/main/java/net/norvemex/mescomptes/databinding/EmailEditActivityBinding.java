/*
 * Binds an activity layout, R.layout.fiabilisation_email_edit_activity, made of a LinearLayout
 * root, a FragmentContainerView and two included layouts. bind finds each include as a plain View
 * and wraps it at once in its own binding through StepBinding.bind or ToolbarBinding.bind. The
 * parent binding therefore exposes nested binding objects instead of raw views for those two
 * parts.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EmailEditActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * This is a nested binding for the included step header. Its inner views are reached through
   * this object rather than through the root's fields.
   */
  @NonNull
  public final StepBinding includeStepTrainHeader;

  /**
   * This is the nested binding built from the included toolbar view.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  public EmailEditActivityBinding(@NonNull LinearLayout root,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull StepBinding includeStepTrainHeader, @NonNull ToolbarBinding includeToolbar) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.includeStepTrainHeader = includeStepTrainHeader;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmailEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when attachToParent is true.
    // For that case, parent must not be null.
    View root = inflater.inflate(R.layout.fiabilisation_email_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailEditActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
      if (fragmentContainer == null) {
        id = R.id.fragmentContainer;
        break missingId;
      }
      // The include is fetched as a View because only the nested binding's bind needs its concrete
      // type.
      View includeStepTrainHeader = ViewBindings.findChildViewById(rootView, R.id.includeStepTrainHeader);
      if (includeStepTrainHeader == null) {
        id = R.id.includeStepTrainHeader;
        break missingId;
      }
      // The nested bind runs as soon as the include is found and before includeToolbar is
      // searched. Anything it throws therefore surfaces ahead of a missing toolbar.
      StepBinding binding_includeStepTrainHeader = StepBinding.bind(includeStepTrainHeader);
      View includeToolbar = ViewBindings.findChildViewById(rootView, R.id.includeToolbar);
      if (includeToolbar == null) {
        id = R.id.includeToolbar;
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      // The root is cast to LinearLayout only after both nested bindings exist.
      return new EmailEditActivityBinding((LinearLayout) rootView, fragmentContainer,
          binding_includeStepTrainHeader, binding_includeToolbar);
    }
    // Turns the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
