/*
 * Binds the activity_tips layout: a ConstraintLayout holding a header ImageView, an included
 * toolbar and a RecyclerView. inflate builds the tree, and bind resolves the three children by ID
 * in field order, wrapping the toolbar include with ToolbarBinding.bind. The first missing child
 * makes bind throw a NullPointerException naming its ID.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first, so if it is absent no other child is searched.
   */
  @NonNull
  public final ImageView headerImageView;

  /**
   * A ToolbarBinding built from the view under the includeToolbar ID rather than the raw view.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView tipsRecyclerView;

  public TipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerImageView,
      @NonNull ToolbarBinding includeToolbar, @NonNull RecyclerView tipsRecyclerView) {
    this.rootView = rootView;
    this.headerImageView = headerImageView;
    this.includeToolbar = includeToolbar;
    this.tipsRecyclerView = tipsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break it names the first missing view. For example,
    // with only the list absent, the message names tipsRecyclerView.
    missingId: {
      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The included view is the root for ToolbarBinding.bind, whose own lookups may throw if it
      // lacks their children.
      ToolbarBinding includeToolbarBinding = ToolbarBinding.bind(includeToolbar);

      id = R.id.tipsRecyclerView;
      RecyclerView tipsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tipsRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A non-ConstraintLayout root
      // fails here with ClassCastException.
      return new TipsBinding((ConstraintLayout) rootView, headerImageView,
          includeToolbarBinding, tipsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
