/*
 * Wraps the fragment launcher layout: a LinearLayout root holding a FrameLayout and an included
 * tab toolbar. inflate creates the tree and calls bind, which fetches both children by ID and
 * throws naming whichever ID is absent first.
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

public final class ActivityFragmentLauncherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabsToolbarBinding toolbarTabs;

  public ActivityFragmentLauncherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TabsToolbarBinding toolbarTabs) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbarTabs = toolbarTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only informs layout params until the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fragment_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentLauncherBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the ID whose lookup returned null, which the message after the block
    // reports.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTabs;
      View toolbarTabs = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTabs == null) {
        break missingId;
      }
      // The include is found as a View and bound by its own binding, which can throw for its own
      // missing children.
      TabsToolbarBinding binding_toolbarTabs = TabsToolbarBinding.bind(toolbarTabs);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityFragmentLauncherBinding((LinearLayout) rootView, fragmentContainer,
          binding_toolbarTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
