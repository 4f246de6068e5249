/*
 * Binds a preferences-marketing header cell: a title, a description and a sub-description inside a
 * ConstraintLayout. inflate builds the cell against an optional parent and hands it to bind. bind
 * requires all three text views and throws NullPointerException naming the first id it cannot
 * find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for R.layout.preferences_marketing_top_description_item_cellview
 */
public final class PreferencesMarketingTopDescription implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Filled from topDescription; the title has its own id, topDescriptionTitle.
   */
  public final TextView description;

  public final TextView titleText;

  public final TextView subDescription;

  public PreferencesMarketingTopDescription(ConstraintLayout root,
      TextView description, TextView titleText,
      TextView subDescription) {
    this.root = root;
    this.description = description;
    this.titleText = titleText;
    this.subDescription = subDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static PreferencesMarketingTopDescription inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives layout params only; the cell is added to the parent
    // below just when attachToParent is true.
    View root = inflater.inflate(R.layout.preferences_marketing_top_description_item_cellview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PreferencesMarketingTopDescription bind(View rootView) {
    int id;
    // Lookups run description, title, sub-description. With both the title and the sub-description
    // missing, the error names topDescriptionTitle and the last lookup never runs.
    missingId: {
      id = R.id.topDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.topDescriptionTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topSubDescription;
      TextView subDescription = ViewBindings.findChildViewById(rootView, id);
      if (subDescription == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new PreferencesMarketingTopDescription((ConstraintLayout) rootView, description,
          titleText, subDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
