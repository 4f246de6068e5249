/*
 * Binds the simple two-text row: inflate builds the view from DematLayouts.simpleLayout, and bind
 * finds its separator, title and subtitle, wrapping them with the root in final fields or throwing
 * a NullPointerException that names the first view not found.
 */
package fr.lorveto.demat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.demat.DematIds;
import fr.lorveto.demat.DematLayouts;

public final class DematSimpleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View separator;

  public final TextView subtitle;

  public final TextView title;

  public DematSimpleBinding(ConstraintLayout rootView, View separator,
      TextView title, TextView subtitle) {
    this.rootView = rootView;
    this.separator = separator;
    this.title = title;
    this.subtitle = subtitle;
  }

  public static DematSimpleBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run separator, title, subtitle; id always holds the one being searched, which is
      // what the error message reports after a break.
      id = DematIds.simpleSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = DematIds.simpleTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = DematIds.simpleSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new DematSimpleBinding((ConstraintLayout) rootView, separator, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DematSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters but the inflater does not attach; addView runs only when
    // attachToParent is true, so parent may be null only when it is false.
    View root = inflater.inflate(DematLayouts.simpleLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
