/*
 * View binding for the image item layout. inflate creates the layout and hands its root to bind,
 * which looks up the icon ImageView and label TextView and wraps them with the FrameLayout root.
 */
package fr.lorveto.shared.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.SharedIdsThree;
import fr.lorveto.shared.android.SharedIdsTwo;

public final class ImageItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView iconView;

  public final TextView labelView;

  public ImageItemBinding(FrameLayout rootView, ImageView iconView,
      TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The addView below attaches it by hand, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(SharedIdsThree.imageItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageItemBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, which
    // the code after the block turns into a resource name for the exception.
    missingId: {
      id = SharedIdsTwo.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = SharedIdsTwo.label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The root view must itself be a FrameLayout, or this cast throws ClassCastException.
      return new ImageItemBinding((FrameLayout) rootView, iconView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
