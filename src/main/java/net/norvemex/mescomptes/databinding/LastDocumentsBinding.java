/*
 * Binds a recent-documents section under a ConstraintLayout root. It holds title and subtitle
 * TextViews, a RecyclerView inside its own list container, and an included empty-text layout
 * wrapped in an EmptyTextBinding. bind searches for the children under the root and builds the
 * nested binding as soon as its view is found. It throws with the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class LastDocumentsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding over the included layout; that layout's own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final EmptyTextBinding includeEmpty;

  /**
   * A ConstraintLayout distinct from rootView, found by id below it.
   */
  @NonNull
  public final ConstraintLayout lastDocumentsListContainer;

  @NonNull
  public final RecyclerView lastDocumentsRecyclerView;

  @NonNull
  public final TextView lastDocumentsSubtitleTextView;

  @NonNull
  public final TextView lastDocumentsTitleTextView;

  public LastDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyTextBinding includeEmpty,
      @NonNull ConstraintLayout lastDocumentsListContainer,
      @NonNull RecyclerView lastDocumentsRecyclerView,
      @NonNull TextView lastDocumentsSubtitleTextView,
      @NonNull TextView lastDocumentsTitleTextView) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.lastDocumentsListContainer = lastDocumentsListContainer;
    this.lastDocumentsRecyclerView = lastDocumentsRecyclerView;
    this.lastDocumentsSubtitleTextView = lastDocumentsSubtitleTextView;
    this.lastDocumentsTitleTextView = lastDocumentsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastDocumentsBinding bind(@NonNull View rootView) {
    // Holds the id of the current search. Because includeEmpty is searched first, an empty-text
    // layout missing its own views throws from EmptyTextBinding.bind before any list view is
    // checked.
    int id;
    missingId: {
      id = R.id.includeEmpty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      EmptyTextBinding binding_includeEmpty = EmptyTextBinding.bind(includeEmpty);

      id = R.id.lastDocumentsListContainer;
      ConstraintLayout lastDocumentsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastDocumentsListContainer == null) {
        break missingId;
      }

      id = R.id.lastDocumentsRecyclerView;
      // Typed as RecyclerView through the generic lookup. A different view class under this id
      // fails with ClassCastException at the assignment instead of reaching the missing-id path.
      RecyclerView lastDocumentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lastDocumentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.lastDocumentsSubtitleTextView;
      TextView lastDocumentsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastDocumentsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.lastDocumentsTitleTextView;
      TextView lastDocumentsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastDocumentsTitleTextView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is not checked until here, and it throws if the type
      // differs.
      return new LastDocumentsBinding((ConstraintLayout) rootView, binding_includeEmpty,
          lastDocumentsListContainer, lastDocumentsRecyclerView, lastDocumentsSubtitleTextView,
          lastDocumentsTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
