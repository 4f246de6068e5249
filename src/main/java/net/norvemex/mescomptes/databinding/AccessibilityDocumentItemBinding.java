/*
 * Wraps the item_accessibility_document layout, whose root is a CardView, and holds typed
 * references to its description text, PDF image and title views. inflate builds the view tree and
 * hands it to bind. bind looks up each child by id and returns a binding with every reference set,
 * or throws a NullPointerException naming the first id it could not find.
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

public final class AccessibilityDocumentItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Not a separate child view: bind stores the root, cast to CardView, in both this field and
   * rootView, so the two refer to one object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView pdfImageView;

  @NonNull
  public final TextView titleView;

  public AccessibilityDocumentItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull TextView descriptionView,
      @NonNull ImageView pdfImageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.descriptionView = descriptionView;
    this.pdfImageView = pdfImageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessibilityDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, because attaching is left to addView below. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_accessibility_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessibilityDocumentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with a
      // ClassCastException ahead of the missing-view checks.
      CardView cardView = (CardView) rootView;

      id = R.id.itemAccessibilityDocumentDescriptionTextView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.itemAccessibilityDocumentPdfImageView;
      ImageView pdfImageView = ViewBindings.findChildViewById(rootView, id);
      if (pdfImageView == null) {
        break missingId;
      }

      id = R.id.itemAccessibilityDocumentTitleTextView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new AccessibilityDocumentItemBinding((CardView) rootView, cardView, descriptionView,
          pdfImageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
