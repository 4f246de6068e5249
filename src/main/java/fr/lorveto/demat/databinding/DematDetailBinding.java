/*
 * Binds the detail-row layout: inflate builds the view from DematLayouts.detailLayout and passes
 * it to bind, which finds five required children by id and stores them with the root in final
 * fields. A missing child makes bind throw a NullPointerException naming that child's resource, so
 * a returned binding always has every field set.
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

public final class DematDetailBinding implements ViewBinding {
  public final LinearLayout container;

  public final ConstraintLayout rootView;

  public final View separator;

  public final TextView title;

  public final TextView subtitle;

  public final TextView value;

  public DematDetailBinding(ConstraintLayout rootView, LinearLayout container,
      View separator, TextView title, TextView subtitle,
      TextView value) {
    this.rootView = rootView;
    this.container = container;
    this.separator = separator;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
  }

  /**
   * id is set before every lookup, so after a break the error names the first missing view,
   * checked in the order container, separator, title, subtitle, value.
   */
  public static DematDetailBinding bind(View rootView) {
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

      id = DematIds.detailValue;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here.
      return new DematDetailBinding((ConstraintLayout) rootView, container, separator, title,
          subtitle, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DematDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the view parent's layout
    // parameters; attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(DematLayouts.detailLayout, parent, false);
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
