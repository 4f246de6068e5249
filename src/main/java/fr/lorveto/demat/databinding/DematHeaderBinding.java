/*
 * Binds the header layout: inflate builds the view from DematLayouts.headerLayout, and bind looks
 * up its separator, container and title, throwing a NullPointerException that names the first one
 * missing.
 */
package fr.lorveto.demat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.demat.DematIds;
import fr.lorveto.demat.DematLayouts;

public final class DematHeaderBinding implements ViewBinding {
  public final LinearLayout container;

  public final ConstraintLayout rootView;

  public final View separator;

  public final TextView title;

  /**
   * The constructor takes separator before container, the reverse of the field order, so direct
   * callers must follow the parameter list.
   */
  public DematHeaderBinding(ConstraintLayout rootView, View separator,
      LinearLayout container, TextView title) {
    this.rootView = rootView;
    this.separator = separator;
    this.container = container;
    this.title = title;
  }

  public static DematHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // The separator is checked first, so when several views are missing the message names the
      // separator.
      id = DematIds.headerSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = DematIds.headerContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = DematIds.headerTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException for any other root type.
      return new DematHeaderBinding((ConstraintLayout) rootView, separator, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DematHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment to parent is done by hand, only when attachToParent is true, after inflation has
    // used parent for layout parameters.
    View root = inflater.inflate(DematLayouts.headerLayout, parent, false);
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
