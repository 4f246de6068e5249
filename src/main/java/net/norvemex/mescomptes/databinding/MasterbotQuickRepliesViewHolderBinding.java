/*
 * Inflates or binds the masterbot_quick_replies_view_holder layout: a ConstraintLayout holding a
 * LinearLayout for quick replies, an image and a text view. inflate creates the tree and passes it
 * to bind. bind finds the three children by id and returns a binding with all references set, or
 * throws a NullPointerException naming the first id it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class MasterbotQuickRepliesViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a LinearLayout container. bind only checks that it exists and does not look at its
   * children.
   */
  @NonNull
  public final LinearLayout quickRepliesLayout;

  @NonNull
  public final ImageView viewHolderImageView;

  @NonNull
  public final TextView viewHolderTextView;

  public MasterbotQuickRepliesViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout quickRepliesLayout, @NonNull ImageView viewHolderImageView,
      @NonNull TextView viewHolderTextView) {
    this.rootView = rootView;
    this.quickRepliesLayout = quickRepliesLayout;
    this.viewHolderImageView = viewHolderImageView;
    this.viewHolderTextView = viewHolderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterbotQuickRepliesViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout parameters come from it, but nothing is attached here.
    // The explicit addView below attaches only on request, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.masterbot_quick_replies_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterbotQuickRepliesViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.masterbotQuickRepliesLinearLayout;
      LinearLayout quickRepliesLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickRepliesLayout == null) {
        break missingId;
      }

      id = R.id.masterbotQuickRepliesViewHolderImageView;
      ImageView viewHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderImageView == null) {
        break missingId;
      }

      id = R.id.masterbotQuickRepliesViewHolderTextView;
      TextView viewHolderTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what backs the NonNull
      // annotations on the fields.
      return new MasterbotQuickRepliesViewHolderBinding((ConstraintLayout) rootView,
          quickRepliesLayout, viewHolderImageView, viewHolderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
