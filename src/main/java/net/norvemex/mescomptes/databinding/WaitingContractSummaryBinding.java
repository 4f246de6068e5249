/*
 * Binds a screen whose ConstraintLayout root holds a scroll view, a progress bar, a full-screen
 * FrameLayout loader and two included layouts. The includes are wrapped in their own bindings:
 * CosignmentBinding for the content and ToolbarBinding for the toolbar. inflate creates the view,
 * and bind resolves the ids in order, binding each include as soon as it is found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class WaitingContractSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the CosignmentBinding built from the included content view, not the view itself.
   */
  @NonNull
  public final CosignmentBinding contentInclude;

  @NonNull
  public final ScrollView contentScrollView;

  /**
   * Typed as FrameLayout; it is only located here, and nothing in this class shows or hides it.
   */
  @NonNull
  public final FrameLayout fullScreenLoader;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the ToolbarBinding built from the included toolbar view.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  public WaitingContractSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CosignmentBinding contentInclude, @NonNull ScrollView contentScrollView,
      @NonNull FrameLayout fullScreenLoader, @NonNull ProgressBar progressBar,
      @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.contentInclude = contentInclude;
    this.contentScrollView = contentScrollView;
    this.fullScreenLoader = fullScreenLoader;
    this.progressBar = progressBar;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingContractSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the returned root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingContractSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root passed to bind is always the inflated
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_waiting_contract_summary, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingContractSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The content include is checked first, so its nested bind runs before any other id here is
      // resolved. An exception from it leaves the scroll view, loader, progress bar and toolbar
      // unchecked.
      id = R.id.contentInclude;
      View contentInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentInclude == null) {
        break missingId;
      }
      CosignmentBinding binding_contentInclude = CosignmentBinding.bind(contentInclude);

      id = R.id.contentScrollView;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.fullScreenLoader;
      FrameLayout fullScreenLoader = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLoader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The toolbar is bound last. A failure in this nested bind discards the content binding
      // built earlier in this call.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // The constructor receives both nested bindings and the three plain views; the root cast
      // comes only after every lookup has succeeded.
      return new WaitingContractSummaryBinding((ConstraintLayout) rootView, binding_contentInclude,
          contentScrollView, fullScreenLoader, progressBar, binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
