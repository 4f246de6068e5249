/*
 * Binds one slider cell of the mobileo_slider_item_cell layout: a LinearLayout holding a
 * description text and a picture. inflate builds the cell against an optional parent and then
 * calls bind, which finds both children or throws for the first id missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for R.layout.mobileo_slider_item_cell
 */
public final class MobileoSliderItem implements ViewBinding {
  public final LinearLayout root;

  public final TextView description;

  public final ImageView picture;

  public MobileoSliderItem(LinearLayout root, TextView description, ImageView picture) {
    this.root = root;
    this.description = description;
    this.picture = picture;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static MobileoSliderItem inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params without adopting the view; attaching happens only when
    // attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.mobileo_slider_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MobileoSliderItem bind(View rootView) {
    int id;
    // The description is looked up before the picture, so when both are missing the message names
    // descriptionTextView.
    missingId: {
      id = R.id.descriptionTextView;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.pictureImageView;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      return new MobileoSliderItem((LinearLayout) rootView, description, picture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
