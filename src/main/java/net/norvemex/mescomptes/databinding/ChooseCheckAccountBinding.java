/*
 * Binds the activity_choose_check_account layout: a ConstraintLayout with included error and
 * toolbar layouts, a RecyclerView and a ViewFlipper. bind finds the included views under the
 * includeErrorView and includeToolbar IDs and wraps them in ErrorLayoutBinding and ToolbarBinding.
 * It exposes them as errorView and toolbar, then finds the list and the flipper. The first missing
 * child stops bind with a NullPointerException naming its ID.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ChooseCheckAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the includeErrorView ID, not errorView, so the field name does not match the
   * layout ID.
   */
  @NonNull
  public final ErrorLayoutBinding errorView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found as a child by ID, so it is a different view from rootView.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  public ChooseCheckAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorLayoutBinding errorView, @NonNull ToolbarBinding toolbar,
      @NonNull RecyclerView recyclerView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCheckAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned for bind. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_choose_check_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCheckAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break it holds the first missing ID. For example, if
    // the toolbar include is absent, the message names includeToolbar and the list is never
    // searched.
    missingId: {
      id = R.id.includeErrorView;
      View includeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorView == null) {
        break missingId;
      }
      // ErrorLayoutBinding.bind receives the included view as its root. Its own lookups therefore
      // start from that view, not from this layout's root.
      ErrorLayoutBinding errorView = ErrorLayoutBinding.bind(includeErrorView);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Casting the root comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all four children were found.
      return new ChooseCheckAccountBinding((ConstraintLayout) rootView, errorView, toolbar,
          recyclerView, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
