/*
 * Binds one product sub-hub cell: a CardView with chevron and main images and title, description
 * and pill texts. inflate builds the cell from cell_product_subhub_element and passes it to bind,
 * which resolves five ids in a fixed order and throws a NullPointerException naming the first not
 * found. getRoot returns the CardView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ProductSubhubElementBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Found under chevronImageView, while the other fields use subHubItem-prefixed ids.
   */
  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * Required like the others; a layout without subHubItemPillTextView fails bind rather than
   * leaving this null.
   */
  @NonNull
  public final TextView pillTextView;

  @NonNull
  public final TextView titleTextView;

  public ProductSubhubElementBinding(@NonNull CardView rootView,
      @NonNull ImageView chevronImageView, @NonNull TextView descriptionTextView,
      @NonNull ImageView imageView, @NonNull TextView pillTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.pillTextView = pillTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSubhubElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the CardView take layout params from the
    // container while staying unattached unless attachToParent asks for it.
    View root = inflater.inflate(R.layout.cell_product_subhub_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSubhubElementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is chevron, description, image, pill, title; if only the title is missing, the
    // four earlier lookups pass and the message names subHubItemTitleTextView.
    missingId: {
      id = R.id.chevronImageView;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.subHubItemDescriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.subHubItemImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subHubItemPillTextView;
      TextView pillTextView = ViewBindings.findChildViewById(rootView, id);
      if (pillTextView == null) {
        break missingId;
      }

      id = R.id.subHubItemTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to pass.
      return new ProductSubhubElementBinding((CardView) rootView, chevronImageView,
          descriptionTextView, imageView, pillTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
