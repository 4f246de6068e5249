/*
 * Wraps the activity_demat_modify_family_activity layout, whose root is a ConstraintLayout, in
 * typed fields. inflate builds the layout and passes the root to bind. bind resolves six children
 * by id in declaration order, reuses the root itself for the constraintLayout field, and delegates
 * the included toolbar to ToolbarBinding.bind. Any absent child ends the lookups and becomes an
 * exception naming that child's id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class DematModifyFamilyBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout continueLayout;

  @NonNull
  public final Button disableSubscriptionButton;

  @NonNull
  public final RecyclerView onlineBankStatementRecyclerView;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button saveModificationButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Binding of the included toolbar layout, not a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  public DematModifyFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout continueLayout, @NonNull Button disableSubscriptionButton,
      @NonNull RecyclerView onlineBankStatementRecyclerView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Button saveModificationButton,
      @NonNull NestedScrollView scrollView, @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.continueLayout = continueLayout;
    this.disableSubscriptionButton = disableSubscriptionButton;
    this.onlineBankStatementRecyclerView = onlineBankStatementRecyclerView;
    this.constraintLayout = constraintLayout;
    this.saveModificationButton = saveModificationButton;
    this.scrollView = scrollView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DematModifyFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DematModifyFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is always the layout root that bind
    // needs. When attaching is requested, it happens next via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_demat_modify_family_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DematModifyFamilyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. If both disableSubscriptionButton and scrollView were
    // absent, the exception would name only disableSubscriptionButton, since it is searched first.
    missingId: {
      id = R.id.continueLayout;
      LinearLayout continueLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueLayout == null) {
        break missingId;
      }

      id = R.id.disableSubscriptionButton;
      Button disableSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (disableSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.onlineBankStatementRecyclerView;
      RecyclerView onlineBankStatementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (onlineBankStatementRecyclerView == null) {
        break missingId;
      }

      // No id is set for this step because the root is not searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.saveModificationButton;
      Button saveModificationButton = ViewBindings.findChildViewById(rootView, id);
      if (saveModificationButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Only reached once the toolbar container was found, so ToolbarBinding.bind never receives
      // null from this method.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      return new DematModifyFamilyBinding((ConstraintLayout) rootView, continueLayout,
          disableSubscriptionButton, onlineBankStatementRecyclerView, constraintLayout,
          saveModificationButton, scrollView, binding_toolbarContainer);
    }
    // id holds the last id assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
