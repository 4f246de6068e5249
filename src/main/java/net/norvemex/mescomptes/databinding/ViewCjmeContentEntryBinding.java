/*
 * Binds a single content entry layout: a ConstraintLayout root holding a label, a description, an
 * arrow image and a plain View. inflate builds the entry under a given parent and calls bind,
 * which finds the four children in order and throws on the first missing one. The fields keep
 * references to them for the caller.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ViewCjmeContentEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found by the id ArrowImageView, which starts with a capital letter unlike the field name.
   */
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView labelTextView;

  /**
   * Typed as a plain View and found by the id view53.
   */
  @NonNull
  public final View separatorView;

  /**
   * Stores the references as given; bind calls this only once all four are found.
   */
  public ViewCjmeContentEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView descriptionTextView,
      @NonNull TextView labelTextView, @NonNull View separatorView) {
    this.root = rootView;
    this.arrowImageView = arrowImageView;
    this.descriptionTextView = descriptionTextView;
    this.labelTextView = labelTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only the three-argument inflate exists here, so a parent or null is always passed explicitly.
   */
  @NonNull
  public static ViewCjmeContentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the entry's own root as the returned view; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_cjmecontent_entry, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCjmeContentEntryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out with id holding the missing id, which the code below turns into
    // the message.
    missingId: {
      id = R.id.ArrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.view53;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ViewCjmeContentEntryBinding((ConstraintLayout) rootView, arrowImageView,
          descriptionTextView, labelTextView, separatorView);
    }
    // Names only the first missing id, e.g. labelTextView when it and view53 are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
