/*
 * Binds the activity_saving_division_hub layout, a LinearLayout root with a FrameLayout
 * fragmentContainer and an included toolbar. bind finds both by id, wraps the toolbar in a
 * ToolbarBinding, and throws a NullPointerException naming the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SavingDivisionHubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding built from the layout id toolbarId.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public SavingDivisionHubBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingDivisionHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingDivisionHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams; attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_saving_division_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingDivisionHubBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbarId;
      View toolbarId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarId == null) {
        break missingId;
      }
      // The included subtree is wrapped in its own binding, so its views are reached through the
      // toolbar field.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbarId);

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new SavingDivisionHubBinding((LinearLayout) rootView, fragmentContainer, binding_toolbar);
    }
    // If the container is missing, id is R.id.fragmentContainer, since the toolbar id is never
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
