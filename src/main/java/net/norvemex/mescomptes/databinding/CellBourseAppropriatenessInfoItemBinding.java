/*
 * Binds a list cell made of a title and a message inside a LinearLayout. inflate loads the cell
 * against parent and calls bind, which checks the two text views and throws with the missing id's
 * name if either is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellBourseAppropriatenessInfoItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root itself here rather than looking up
   * a child.
   */
  public final LinearLayout containerLayout;

  public final TextView messageTextView;

  public final TextView titleTextView;

  public CellBourseAppropriatenessInfoItemBinding(LinearLayout rootView,
      LinearLayout containerLayout, TextView messageTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CellBourseAppropriatenessInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_bourse_appropriateness_info_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellBourseAppropriatenessInfoItemBinding bind(View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // If messageTextView is missing, this lookup never runs and the exception names
      // R.id.messageTextView.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CellBourseAppropriatenessInfoItemBinding((LinearLayout) rootView, containerLayout,
          messageTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
