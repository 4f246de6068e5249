/*
 * Binds a card-manager hub entry (arrow, title, description and a separator) whose views are
 * inflated straight into a caller's container. inflateInto adds the layout's views to the parent
 * and then binds the parent itself. As a result, getRoot returns that container rather than a view
 * of the layout's own. bind needs all four ids present and reports the first one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for R.layout.view_card_manager_hub_entry
 */
public final class CardManagerHubEntry implements ViewBinding {
  /**
   * Plain View and never cast, because inflateInto passes the parent container here rather than a
   * view from the layout.
   */
  public final View root;

  public final ImageView arrow;

  public final TextView description;

  public final TextView title;

  public final View separator;

  public CardManagerHubEntry(View root, ImageView arrow,
      TextView description, TextView title, View separator) {
    this.root = root;
    this.arrow = arrow;
    this.description = description;
    this.title = title;
    this.separator = separator;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static CardManagerHubEntry inflateInto(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked up front because the inflated views must go into a real container, and that same
    // container is then the view bound below.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call adds the views to parent instead of returning a detached tree, so bind searches
    // parent's children.
    inflater.inflate(R.layout.view_card_manager_hub_entry, parent);
    return bind(parent);
  }

  public static CardManagerHubEntry bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ArrowImageView;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any type carrying this id passes the check.
      id = R.id.view53;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new CardManagerHubEntry(rootView, arrow, description, title, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
