/*
 * Binds the check-row layout: inflate creates the view from DematLayouts.checkLayout and hands it
 * to bind, which looks up six required children by id and holds them, with the root, in final
 * fields. If any child is absent, bind throws rather than return a partly filled binding. The row
 * uses the same child ids as the detail row, plus a checkbox.
 */
package fr.lorveto.demat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.demat.DematIds;
import fr.lorveto.demat.DematLayouts;

public final class DematCheckBinding implements ViewBinding {
  public final CheckBox checkBox;

  public final LinearLayout container;

  public final ConstraintLayout rootView;

  public final View separator;

  public final TextView subtitle;

  public final TextView title;

  public final TextView value;

  public DematCheckBinding(ConstraintLayout rootView, LinearLayout container,
      View separator, TextView title, TextView subtitle,
      CheckBox checkBox, TextView value) {
    this.rootView = rootView;
    this.container = container;
    this.separator = separator;
    this.title = title;
    this.subtitle = subtitle;
    this.checkBox = checkBox;
    this.value = value;
  }

  /**
   * Each lookup stores its id before searching, so after a break out of the labelled block id
   * still names the first child not found, in the order container, separator, title, subtitle,
   * checkbox, value.
   */
  public static DematCheckBinding bind(View rootView) {
    int id;
    missingId: {
      id = DematIds.detailContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = DematIds.detailSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = DematIds.detailTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = DematIds.detailSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = DematIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = DematIds.detailValue;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws a ClassCastException
      // even when all children exist.
      return new DematCheckBinding((ConstraintLayout) rootView, container, separator, title,
          subtitle, checkBox, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DematCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters and does not attach; addView runs only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(DematLayouts.checkLayout, parent, false);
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
