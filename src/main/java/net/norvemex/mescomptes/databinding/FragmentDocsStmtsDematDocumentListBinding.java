/*
 * Binds a document list screen whose LinearLayout root holds a ViewFlipper, an error FrameLayout,
 * a ComposeView and two included layouts. bind finds each child by ID in order. The roots of the
 * two included layouts are handed to their own binding classes, and the resulting nested bindings
 * become fields. inflate creates the screen and delegates to bind, which throws naming the first
 * missing ID.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * FragmentDocsStmtsDematDocumentListBinding.
 *
 * Binding class for layout fragment_docs_stmts_demat_document_list.xml.
 */
public final class FragmentDocsStmtsDematDocumentListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ViewFlipper documentViewFlipper;

  @NonNull
  public final FrameLayout errorContainerLayout;

  /**
   * Holds the nested binding built from the view found under R.id.includeDematList, not that view
   * itself.
   */
  @NonNull
  public final LayoutLastStatementsBinding includeDematList;

  @NonNull
  public final LayoutDematSearchListEmptyResultBinding includeDematListEmpty;

  @NonNull
  public final ComposeView yearsRangeFiltersComposeView;

  public FragmentDocsStmtsDematDocumentListBinding(@NonNull final LinearLayout root,
      @NonNull final ViewFlipper documentViewFlipper,
      @NonNull final FrameLayout errorContainerLayout,
      @NonNull final LayoutLastStatementsBinding includeDematList,
      @NonNull final LayoutDematSearchListEmptyResultBinding includeDematListEmpty,
      @NonNull final ComposeView yearsRangeFiltersComposeView) {
    this.root = root;
    this.documentViewFlipper = documentViewFlipper;
    this.errorContainerLayout = errorContainerLayout;
    this.includeDematList = includeDematList;
    this.includeDematListEmpty = includeDematListEmpty;
    this.yearsRangeFiltersComposeView = yearsRangeFiltersComposeView;
  }

  @NonNull
  public static FragmentDocsStmtsDematDocumentListBinding bind(@NonNull final View view) {
    var id = R.id.dematDocumentViewFlipper;
    final ViewFlipper dematDocumentViewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, R.id.dematDocumentViewFlipper);
    if (dematDocumentViewFlipper != null) {
      id = R.id.errorContainerLayout;
      final FrameLayout errorContainerLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.errorContainerLayout);
      if (errorContainerLayout != null) {
        id = R.id.includeDematList;
        // The included layout is looked up as a plain View because bind only needs its root before
        // passing it to LayoutLastStatementsBinding.bind.
        final View includeDematList = ViewBindings.findChildViewById(view, R.id.includeDematList);
        if (includeDematList != null) {
          // The nested binding is built right after its root is found and before the next lookup,
          // so it runs while id still holds R.id.includeDematList.
          final var binding = LayoutLastStatementsBinding.bind(includeDematList);
          id = R.id.includeDematListEmpty;
          final View includeDematListEmpty = ViewBindings.findChildViewById(view, R.id.includeDematListEmpty);
          if (includeDematListEmpty != null) {
            // The empty-result include follows the same pattern: it is found as a View, then bound
            // by LayoutDematSearchListEmptyResultBinding.
            final var emptyBinding = LayoutDematSearchListEmptyResultBinding.bind(includeDematListEmpty);
            id = R.id.yearsRangeFiltersComposeView;
            final ComposeView yearsRangeFiltersComposeView = (ComposeView) ViewBindings.findChildViewById(view,
                R.id.yearsRangeFiltersComposeView);
            if (yearsRangeFiltersComposeView != null) {
              // The arguments are the root cast to LinearLayout, the two direct views, the two
              // nested bindings and the ComposeView, in constructor order.
              return new FragmentDocsStmtsDematDocumentListBinding((LinearLayout) view, dematDocumentViewFlipper, errorContainerLayout, binding, emptyBinding, yearsRangeFiltersComposeView);
            }
          }
        }
      }
    }
    final var resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static FragmentDocsStmtsDematDocumentListBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, 
      final boolean attachToParent) {
    // false makes the inflater return the screen rather than parent; a true attachToParent needs a
    // non-null parent for addView.
    final var root = inflater.inflate(R.layout.fragment_docs_stmts_demat_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentDocsStmtsDematDocumentListBinding.bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
