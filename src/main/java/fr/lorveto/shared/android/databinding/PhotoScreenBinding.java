/*
 * View binding for the photo screen layout. inflate creates the layout and passes its root to
 * bind, which finds the title TextView and the PhotoView and wraps them with the ConstraintLayout
 * root.
 */
package fr.lorveto.shared.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import fr.lorveto.shared.android.SharedIdsThree;
import fr.lorveto.shared.android.SharedIdsTwo;

public final class PhotoScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PhotoView photoView;

  public final TextView titleView;

  /**
   * The parameters come in the order title then photo, unlike the field declarations, so callers
   * of this constructor must pass the TextView before the PhotoView.
   */
  public PhotoScreenBinding(ConstraintLayout rootView, TextView titleView,
      PhotoView photoView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.photoView = photoView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PhotoScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(SharedIdsThree.photoScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhotoScreenBinding bind(View rootView) {
    int id;
    // The title is looked up first, so when both views are absent the exception names the title
    // id.
    missingId: {
      id = SharedIdsTwo.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = SharedIdsTwo.photo;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. Either missing
      // child ends in the NullPointerException below instead.
      return new PhotoScreenBinding((ConstraintLayout) rootView, titleView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
