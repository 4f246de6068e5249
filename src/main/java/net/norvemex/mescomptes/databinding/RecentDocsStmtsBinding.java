/*
 * Binds the fragment_docs_stmts_recent_list layout, whose root is a ViewFlipper, to a scroll
 * container, an error frame, a loading progress bar and two included sub-layouts wrapped in their
 * own binding types. inflate builds the tree detached, adds it to parent when asked, and calls
 * bind. bind resolves the children in a fixed order and throws a NullPointerException naming the
 * first missing id. The root is exposed twice, as rootView and as flipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class RecentDocsStmtsBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final NestedScrollView containerResult;

  /**
   * Refers to the same object as rootView; it is not looked up as a separate child.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final FrameLayout errorContainerLayout;

  @NonNull
  public final LastDocumentsBinding includeLastDocuments;

  @NonNull
  public final RequiredActionsBinding includeRequiredActions;

  @NonNull
  public final ProgressBar pbLoading;

  public RecentDocsStmtsBinding(@NonNull ViewFlipper rootView,
      @NonNull NestedScrollView containerResult, @NonNull ViewFlipper flipper,
      @NonNull FrameLayout errorContainerLayout, @NonNull LastDocumentsBinding includeLastDocuments,
      @NonNull RequiredActionsBinding includeRequiredActions, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.containerResult = containerResult;
    this.flipper = flipper;
    this.errorContainerLayout = errorContainerLayout;
    this.includeLastDocuments = includeLastDocuments;
    this.includeRequiredActions = includeRequiredActions;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentDocsStmtsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so the message after the block names the child that
    // was missing.
    int id;
    missingId: {
      id = R.id.containerResult;
      NestedScrollView containerResult = ViewBindings.findChildViewById(rootView, id);
      if (containerResult == null) {
        break missingId;
      }

      // The root view itself is the flipper
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.errorContainerLayout;
      FrameLayout errorContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerLayout == null) {
        break missingId;
      }

      id = R.id.includeLastDocuments;
      View includeLastDocuments = ViewBindings.findChildViewById(rootView, id);
      if (includeLastDocuments == null) {
        break missingId;
      }
      // The included view's root is wrapped by that layout's binding type right after it is found,
      // before the later lookups run; the same happens for includeRequiredActions.
      LastDocumentsBinding binding_includeLastDocuments = LastDocumentsBinding.bind(includeLastDocuments);

      id = R.id.includeRequiredActions;
      View includeRequiredActions = ViewBindings.findChildViewById(rootView, id);
      if (includeRequiredActions == null) {
        break missingId;
      }
      RequiredActionsBinding binding_includeRequiredActions = RequiredActionsBinding.bind(includeRequiredActions);

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // rootView is cast again here, and the earlier cast for flipper means a non-ViewFlipper root
      // fails with ClassCastException as soon as containerResult has been found.
      return new RecentDocsStmtsBinding((ViewFlipper) rootView, containerResult, flipper,
          errorContainerLayout, binding_includeLastDocuments, binding_includeRequiredActions,
          pbLoading);
    }
    // For example, if errorContainerLayout and pbLoading are both absent, errorContainerLayout is
    // looked up first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecentDocsStmtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ViewFlipper itself, which bind needs for
    // its casts; when attaching is requested, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_docs_stmts_recent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
